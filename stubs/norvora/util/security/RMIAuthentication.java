// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.security;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.rmi.PortableRemoteObject;

/** The server's authentication object, bound beside the method home. */
public class RMIAuthentication extends PortableRemoteObject implements Remote {

  public RMIAuthentication() throws RemoteException {
  }
}
