package norvora.core.impl.timer;

import norvora.core.impl.util.logging.GSSLogger;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implementation of ISSTimer using a java.util.Timer.
 */
public class RmiTimer implements ISSTimer {
  /*
   * The task to run.
   */
  private ISSTask task;

  /*
   * The java timer.
   */
  private Timer timer;

  /**
   * Starts a timer with the supplied frequency and the supplied task
   * to run.
   *
   * @param interval the time between starting the task in milliseconds.
   * @param pTask the task to be run
   */
  @Override
  public final void start(final long interval, final ISSTask pTask) {
    // Each call replaces the stored task and creates a new timer; stop cancels only the most
    // recent one.
    task = pTask;

    timer = new Timer();
    // The first run is immediate because the start date is now. After that it repeats with a fixed
    // delay of interval milliseconds.
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        // An exception escaping a TimerTask kills the Timer thread and cancels every later run, so
        // runtime failures are only logged.
        try {
          task.run();
        } catch (RuntimeException e) {
          GSSLogger.error(e);
        }
      }
    }, new Date(), interval);
  }

  /**
   * Stop the timer with the supplied name.
   *
   * @param timerName Name of timer to stop
   */
  @Override
  public final void stop(final String timerName) {
    // Guards against stop being called before start. timerName is not consulted.
    if (timer != null) {
      timer.cancel();
    }
  }
}
