package norvora.core.impl.util.logging;

import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.resources.Trace;

/**
 * Helper class to perform logging across the GSS code base
 */
public final class GSSLogger {

  /**
   * All members are static, so the private constructor keeps this class from being instantiated.
   */
  private GSSLogger() {

  }

  /**
   * Log information at the 'ultra verbose' level.
   * @param message The message to log.
   */
  public static void infoIfUltraVerboseOn(final String message) {

    // The message reaches the top-level logger only when ultraVerboseOn() holds. Otherwise the
    // call does nothing.
    if (ultraVerboseOn()) {
      Trace.kTopLevelLogger.info(message);

    }
  }

  /**
   * Log information at the 'verbose' level.
   * @param message The message to log.
   */
  public static void infoIfVerboseOn(final String message) {

    // The message reaches the top-level logger only when verboseOn() holds. Otherwise the call
    // does nothing.
    if (verboseOn()) {
      Trace.kTopLevelLogger.info(message);

    }
  }

  /**
   * Log information and is always output to the console.
   * @param message The message to log.
   */
  public static void infoAlways(final String message) {

    // No trace-level check here. Any filtering is left to the top-level logger itself.
    Trace.kTopLevelLogger.info(message);
  }

  /**
   * Log information at the 'debug' level.
   * @param message The message to log.
   */
  public static void debug(final String message) {

    Trace.kTopLevelLogger.debug(message);
  }

  /**
   * Log information at the 'debug' level.
   * @param message The message to log.
   * @param e The exception to log
   */
  public static void debug(final String message, final Exception e) {

    Trace.kTopLevelLogger.debug(message, e);
  }

  /**
   * Log information at the 'error' level.
   * @param message The message to log.
   */
  public static void error(final String message) {

    Trace.kTopLevelLogger.error(message);
  }

  /**
   * Log information at the 'error' level.
   * @param message The message to log.
   * @param e The exception to log
   */
  public static void error(final String message, final Exception e) {

    Trace.kTopLevelLogger.error(message, e);
  }

  /**
   * Log an exception at the 'error' level.
   *
   * @param e The exception to log
   */
  public static void error(final Exception e) {

    Trace.kTopLevelLogger.error(e);
  }

  /**
   * Log information at the 'warning' level.
   * @param message The message to log.
   */
  public static void warning(final String message) {

    Trace.kTopLevelLogger.warn(message);
  }

  /**
   * Log information at the 'warning' level.
   * @param message The message to log.
   * @param e The exception to log
   */
  public static void warning(final String message, final Exception e) {

    Trace.kTopLevelLogger.warn(message, e);
  }

  /**
   * Log the specified exception at the 'warning' level.
   * @param e The exception to log.
   */
  public static void warning(final Exception e) {

    Trace.kTopLevelLogger.warn(e);
  }

  /**
   * Helper for checking if trace is set to 'verbose' mode.
   *
   * @return {@code true} if the trace is verbose, {@code false}
   * otherwise.
   */
  private static boolean verboseOn() {

    // Gates every infoIfVerboseOn call, so changing the threshold changes which of those messages
    // are written.
    return (Trace.atLeast(Trace.kTraceVerbose));
  }

  /**
   * Helper for checking if trace is set to 'ultra verbose' mode.
   *
   * @return {@code true} if the trace is ultra verbose, {@code false}
   * otherwise.
   */
  private static boolean ultraVerboseOn() {

    return (Trace.atLeast(Trace.kTraceUltraVerbose));
  }

  /**
   * These overloads resolve the catalogue entry or localisable string to text and forward it to
   * the String overload at the same level. A null message throws NullPointerException before
   * anything is logged.
   */
  public static void debug(final CatEntry message) {

    debug(message.getMessageText());
  }

  public static void error(final CatEntry message, final Exception e) {

    // The exception is passed on unchanged, along with the resolved text.
    error(message.getMessageText(), e);
  }

  public static void warning(final LocalisableString message) {

    warning(message.getMessage());
  }

  public static void warning(final CatEntry message) {

    warning(message.getMessageText());
  }

}
