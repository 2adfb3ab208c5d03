// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.invoke;

import java.rmi.Remote;
import java.rmi.RemoteException;

import norvora.util.exception.SvrRemoteException;

/** A Method served over RMI-IIOP. */
public interface RMIMethod extends Method, Remote {

  @Override
  Object invoke(String methodName, Object[] args) throws RemoteException, SvrRemoteException;

  @Override
  Object invoke(String methodName, Object[] args, String user, Object context)
    throws RemoteException, SvrRemoteException;
}
