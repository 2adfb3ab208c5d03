package norvora.core.impl.timer.ejb;

import norvora.core.impl.timer.ISSTask;
import norvora.core.impl.timer.ISSTimer;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.message.GSSTRACE;
import norvora.util.exception.LocalisableString;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.ejb.TimedObject;
import javax.ejb.Timer;
import javax.ejb.TimerService;

/**
 * EJB implementation of the SSTimerBean.
 */
public class EjbSyncTimerBean implements SessionBean, TimedObject, ISSTimer,
    Externalizable {

  private static final long serialVersionUID = 1L;

  // __________________________________________________________________________
  /**
   * Default Constructor
   */
  public EjbSyncTimerBean() {
    super();
  }

  // __________________________________________________________________________
  /**
   * Implements ejbCreate of session bean interface.
   *
   */
  public void ejbCreate() {
    // Do Nothing
  }

  // __________________________________________________________________________
  /**
   * Implements ejbActivate of session bean interface.
   *
   */
  public void ejbActivate() {
    // Do Nothing
  }

  // __________________________________________________________________________
  /**
   * Implements ejbPassivate of session bean interface.
   *
   */
  public void ejbPassivate() {
    // Do Nothing
  }

  // __________________________________________________________________________
  /**
   * Implements ejbRemove of session bean interface.
   *
   */
  public void ejbRemove() {
    // Do Nothing
  }

  // __________________________________________________________________________

  /**
   * {@inheritDoc}
   */
  @Override
  public void readExternal(ObjectInput in)
      throws IOException, ClassNotFoundException {
    // Do Nothing
  }

  // __________________________________________________________________________

  /**
   * {@inheritDoc}
   */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // Do Nothing
  }

  // __________________________________________________________________________
  /**
   * The session ejb context.
   */
  private javax.ejb.SessionContext sessionContext = null;

  /**
   * The task for this timer, for every pooled instance that it may fire on.
   */
  private static volatile ISSTask stTask = null;

  /**
   * The name of our timer
   */
  private static final String kSearchServiceTimer = "SearchServiceTimer"; //$NON-NLS-1$

  // __________________________________________________________________________
  /**
   * Implements setSessionContext of session bean interface.
   *
   * @param ctx Context
   */
  public void setSessionContext(javax.ejb.SessionContext ctx) {
    sessionContext = ctx;

  }

  // __________________________________________________________________________

  /**
   * Creates a timer in the bean's timer service.
   *
   * @param firstDate The date to start the first timeout
   * @param timeout the time between starting timeouts in milliseconds
   * @param timerName the name of the timer
   */
  public void initializeTimer(Date firstDate, long timeout, String timerName) {

    TimerService ts = sessionContext.getTimerService();
    // The first timeout is at firstDate, then one every timeout milliseconds. timerName is stored
    // as the timer info, which is what stop matches on.
    ts.createTimer(firstDate, timeout, timerName);

  }

  // __________________________________________________________________________

  /**
   * {@inheritDoc}
   */
  @Override
  public void ejbTimeout(Timer timer) {

    try {

      // A container timer can fire when stTask is null, for example in a class loader where start
      // never ran. Such a timer is cancelled rather than left firing with nothing to do.
      if (stTask != null) {
        stTask.run();
      } else {
        timer.cancel();
      }

    } catch (Exception e) {
      // Exceptions are logged and swallowed so ejbTimeout completes normally and the timer keeps
      // its schedule.
      GSSLogger.error(e);
    }
  }

  // __________________________________________________________________________

  /**
   * {@inheritDoc}
   */
  @Override
  public void stop(String timerName) {

    TimerService ts = sessionContext.getTimerService();

    Collection timers = ts.getTimers();

    for (Iterator it = timers.iterator(); it.hasNext();) {
      Timer currentTimer = (Timer) it.next();
      // Every timer whose info equals the name is cancelled. One call therefore stops all timers
      // created by repeated starts.
      if (currentTimer.getInfo().equals(timerName)) {
        currentTimer.cancel();

      }
    }

  }

  // __________________________________________________________________________

  /**
   * {@inheritDoc}
   */
  @Override
  public void start(long interval, ISSTask pTask) {
    // Start date is now
    Date firstDate = new Date();

    // Static, because the container may deliver the timeout to a different pooled instance than
    // the one that ran start. Volatile, so that instance sees the new value.
    stTask = pTask;

    // Each start adds another container timer under the same fixed name rather than replacing an
    // existing one.
    initializeTimer(firstDate, interval, kSearchServiceTimer);

    GSSLogger.infoAlways(
        new LocalisableString(GSSTRACE.EJB_TIMER_INTERVAL).arg(interval)
            .getMessage());
  }
}
