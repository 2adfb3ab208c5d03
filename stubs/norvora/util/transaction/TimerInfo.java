// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.transaction;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import norvora.util.invoke.LocalMethod;
import norvora.util.resources.Trace;
import norvora.util.timer.TimerTask;
import norvora.util.type.DateTime;

/** Runs timer tasks in-process, each call in its own transaction. */
public final class TimerInfo {

  public static final Trace.Logger kTimerLogger = new Trace.Logger("norvora.timer");

  private static final Map<String, Timer> stTimers = new HashMap<String, Timer>();

  private TimerInfo() {
  }

  /** Calls task.methodName(task.argument) at first and then every interval ms. */
  public static synchronized void startTask(final DateTime first, final long interval,
    final TimerTask task) {
    cancel(task.timerName);
    final Timer timer = new Timer(task.timerName, true);
    timer.schedule(new java.util.TimerTask() {
      @Override
      public void run() {
        kTimerLogger.info("Timer fired: " + task);
        try {
          new LocalMethod().invoke(task.methodName, new Object[] {task.argument });
        } catch (final Exception e) {
          kTimerLogger.error("Timer task failed: " + task, e);
        }
      }
    }, new java.util.Date(first.asLong()), interval);
    stTimers.put(task.timerName, timer);
  }

  public static synchronized void cancel(final String timerName) {
    final Timer timer = stTimers.remove(timerName);
    if (timer != null) {
      timer.cancel();
    }
  }
}
