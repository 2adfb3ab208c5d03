package norvora.core.impl.timer.ejb;

import norvora.core.impl.timer.ISSTask;
import norvora.core.impl.timer.ISSTimer;

import java.util.Date;

import javax.ejb.EJBLocalObject;

/**
 * Inteface for EJB timer local interface.
 */
public interface EjbSyncTimerLocal extends EJBLocalObject, ISSTimer {

  /**
   * Initialise a timer.
   *
   * @param firstDate The date to start the first timeout
   * @param timeout the time between starting timeouts in milliseconds
   * @param timerName the name of the timer
   */
  public abstract void initializeTimer(Date firstDate, long timeout,
      String timerName);

  /**
   * Starts the timer at specified frequency, running the supplied
   * task.
   *
   * @param interval the time between starting the task in milliseconds.
   * @param task the task to run
   *
   */
  public abstract void start(final long interval, ISSTask task);

  /**
   * Stops the timer identified by name.
   *
   * @param timerName Name of timer to stop
   *
   */
  @Override
  public abstract void stop(String timerName);

}
