// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.resources;

import java.text.SimpleDateFormat;

/** Logging at the level set by norvora.trace.level (0 off .. 3 ultra verbose). */
public final class Trace {

  public static final int kTraceOn = 1;

  public static final int kTraceVerbose = 2;

  public static final int kTraceUltraVerbose = 3;

  public static final Logger kTopLevelLogger = new Logger("norvora");

  private Trace() {
  }

  public static boolean atLeast(final int level) {
    final Integer configured = Configuration.getIntProperty("norvora.trace.level");
    return (configured == null ? kTraceOn : configured) >= level;
  }

  /** A named logger writing to standard error. */
  public static final class Logger {

    private final String name;

    public Logger(final String name) {
      this.name = name;
    }

    private void log(final String level, final Object message, final Throwable e) {
      final String time = new SimpleDateFormat("HH:mm:ss.SSS").format(new java.util.Date());
      System.err.println(time + " " + level + " [" + name + "] " + message);
      if (e != null) {
        e.printStackTrace();
      }
    }

    public void info(final Object message) {
      log("INFO", message, null);
    }

    public void debug(final Object message) {
      if (atLeast(kTraceUltraVerbose)) {
        log("DEBUG", message, null);
      }
    }

    public void debug(final Object message, final Throwable e) {
      if (atLeast(kTraceUltraVerbose)) {
        log("DEBUG", message, e);
      }
    }

    public void warn(final Object message) {
      log("WARN", message, message instanceof Throwable ? (Throwable) message : null);
    }

    public void warn(final Object message, final Throwable e) {
      log("WARN", message, e);
    }

    public void error(final Object message) {
      log("ERROR", message, message instanceof Throwable ? (Throwable) message : null);
    }

    public void error(final Object message, final Throwable e) {
      log("ERROR", message, e);
    }
  }
}
