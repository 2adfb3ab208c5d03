package norvora.core.impl.admin;

import norvora.core.impl.util.RMIServer;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.message.GSSSEARCHSERVER;
import norvora.util.exception.AppException;

/**
 * Starts the RMI server and then runs the startup process.
 */
public final class StartSearchServer {

  private StartSearchServer() {

    // Does nothing
  }

  /**
   * Main method for starting the Search Server RMI server.
   * 
   * @param args
   *          Arguments passed on to the RMI server
   */
  public static void main(final String[] args) {

    try {
      // The RMI server is started first. Startup runs only if RMIServer.main returns without
      // throwing.
      RMIServer.main(args);

      norvora.core.impl.admin.RunStartupProcess.runStartup();
    } catch (final AppException app) {
      // An AppException from either step is logged, and main then returns normally.
      GSSLogger.error(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_STARTUP_EXEC.toString(), app);
    }

  }

}
