// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.invoke;

import java.rmi.RemoteException;

import javax.rmi.PortableRemoteObject;

import norvora.util.exception.SvrRemoteException;

/** The server's RMIMethodHome: each created method runs calls in this JVM. */
public class RMIMethodHomeImpl extends PortableRemoteObject implements RMIMethodHome {

  public RMIMethodHomeImpl() throws RemoteException {
  }

  @Override
  public RMIMethod create() throws RemoteException {
    return new Impl();
  }

  /** A remote method object that dispatches in the server. */
  static final class Impl extends PortableRemoteObject implements RMIMethod {

    Impl() throws RemoteException {
    }

    @Override
    public Object invoke(final String methodName, final Object[] args)
      throws RemoteException, SvrRemoteException {
      return new LocalMethod().invoke(methodName, args);
    }

    @Override
    public Object invoke(final String methodName, final Object[] args, final String user,
      final Object context) throws RemoteException, SvrRemoteException {
      return invoke(methodName, args);
    }
  }
}
