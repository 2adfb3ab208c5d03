// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.invoke;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** Hands out RMIMethod objects. */
public interface RMIMethodHome extends Remote {

  RMIMethod create() throws RemoteException;
}
