// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.invoke;

import java.rmi.RemoteException;

import norvora.util.exception.SvrRemoteException;

/** Calls a facade method "pkg.intf.Iface.method" by name. */
public interface Method {

  Object invoke(String methodName, Object[] args) throws RemoteException, SvrRemoteException;

  Object invoke(String methodName, Object[] args, String user, Object context)
    throws RemoteException, SvrRemoteException;
}
