/*
 * Starts the search server by calling its doStartup method remotely, through the method handle
 * returned by SearchServiceConnector, with an empty argument array. It logs the start time, finish
 * time and elapsed time of that call. Both remote exception types are logged and end the JVM with
 * status 1. An AppException is passed up to the caller, and main only logs it.
 */
package norvora.core.impl.admin;

import norvora.core.impl.SearchServiceConnector;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.SvrRemoteException;
import norvora.util.invoke.Method;
import norvora.util.type.DateTime;

import java.rmi.RemoteException;

/**
 * Utility class which triggers the SearchServer startup process.
 */
public final class RunStartupProcess {

  private RunStartupProcess() {

    // Does nothing
  }

  /**
   * Runs the startup process, logging any application exception.
   * 
   * @param arguments
   *          Not used.
   */
  public static void main(final String[] arguments) {

    try {
      runStartup();
    } catch (final AppException app) {
      GSSLogger.error(app);
    }

  }

  /**
   * Connects to the relevant search server and calls doStartup method in Norvora Server
   * @throws AppException
   */
  public static void runStartup() throws AppException {

    final Method ssMethod = SearchServiceConnector.getSearchServerMethod();
    final Object[] oa = new Object[0];
    try {
      final DateTime startDateTime = DateTime.getCurrentDateTime();
      GSSLogger.infoAlways(new LocalisableString(
          GSSTRACE.INDEX_SYNCHRONIZATION_START_TIME)
          .arg(startDateTime).getMessage());
      // The named method is invoked with no arguments; the empty string and null are passed
      // through to invoke as given.
      ssMethod.invoke("norvora.core.intf.StartupSearchServer.doStartup", oa,
          "", null);

      final DateTime endDateTime = DateTime.getCurrentDateTime();
      GSSLogger.infoAlways(new LocalisableString(
          GSSTRACE.INDEX_SYNCHRONIZATION_FINISH_TIME)
          .arg(endDateTime).getMessage());
      // The difference of the two asLong values, so 1000 and 4500 give 3500.
      final long elapsedTimeInMilliseconds = endDateTime.asLong() - startDateTime.asLong();
      GSSLogger.infoAlways(new LocalisableString(
          GSSTRACE.INDEX_SYNCHRONIZATION_TOTAL_TIME)
          .arg(elapsedTimeInMilliseconds).getMessage());
      GSSLogger.infoAlways(GSSTRACE.SEARCH_SERVER_STARTUP_COMPLETE.toString());
    } catch (final SvrRemoteException sre) {
      GSSLogger.error(sre);
      // Ends the whole JVM with a nonzero status instead of returning to the caller.
      System.exit(1);
    } catch (final RemoteException re) {
      GSSLogger.error(re);
      System.exit(1);
    }

  }

}
