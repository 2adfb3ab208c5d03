package norvora.core.impl.timer.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * EJB home inteface for timer bean.
 */
public interface EjbSyncTimerHome extends EJBHome {

  /**
   * Creates the timer bean.
   *
   * @return The timer - <code>EjbSyncTimer</code>.
   * @throws CreateException Error creaing timer
   * @throws RemoteException Error getting timer
   */
  public abstract EjbSyncTimer create() throws CreateException, RemoteException;

}
