package norvora.core.impl.timer.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * EJB home inteface for timer bean.
 */
public interface EjbSyncTimerLocalHome extends EJBLocalHome {

  /**
   * Creates the timer bean.
   *
   * @return The timer - <code>EjbSyncTimerLocal</code>.
   * @throws CreateException Error creating timer
   */
  public abstract EjbSyncTimerLocal create() throws CreateException;

}
