package norvora.core.impl;

import norvora.core.fact.DoSearchFactory;
import norvora.core.impl.connector.Connector;
import norvora.core.impl.connector.ConnectorUtils;
import norvora.core.impl.connector.WebsphereConnector;
import norvora.core.impl.util.SearchServiceManager;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.struct.NorvoraQuery;
import norvora.core.struct.SearchServerResults;
import norvora.luceneadaptor.indexmanager.IndexManagerFactory;
import norvora.message.GSSSEARCHSERVER;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.SvrRemoteException;
import norvora.util.invoke.Method;
import norvora.util.transaction.TransactionInfo;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.NamingException;
import javax.security.auth.login.FailedLoginException;

/**
 * Used to call the Search Server.
 * 
 */
public final class SearchServiceConnector {

  /**
   * Holds only static methods, so it is never instantiated.
   */
  private SearchServiceConnector() {
    // prevent instantiation
  }

  // Static variables for testing only
  private static boolean stTestMode = false;

  /**
   * Stays null until doTestStartup assigns it. A test-mode search uses this object instead of the
   * remote search server.
   */
  private static norvora.core.intf.DoSearch stTestSearchMethod = null;

  /**
   * Returns a {@link Method} object invocation proxy for the search server.
   * 
   * @param None
   * @return Method invocation proxy for the Search Server
   * @throws AppRuntimeException Cannot determine the application server vendor
   * or cannot find JNDI name, or failed login.
   */
  public static Method getSearchServerMethod() throws AppRuntimeException {

    // Initialize our resulting method.
    Method adaptor = null;

    // Every failure is logged and swallowed here, so adaptor stays null. The check below then
    // turns each case into one AppRuntimeException for the caller.
    try {
      // Decide if we are running the Search Server in WebLogic or WebSphere
      // using properties or deduced from the JNDI name for searching.
      Connector connector = ConnectorUtils.getConnectorImplementation();

      // Get the correct Method call interface for the detected environment.
      adaptor = connector.getMethodObject();

    } catch (RemoteException e) {
      // We cannot find the remote object, so log it.
      GSSLogger.error(new LocalisableString(
          GSSSEARCHSERVER.ERR_SS_CONNECTOR_REMOTE_EXCEPTION).getMessage("en_US")); //$NON-NLS-N$

      e.printStackTrace();

    } catch (NamingException e) {
      GSSLogger.error(new LocalisableString(
          GSSSEARCHSERVER.ERR_SS_CONNECTOR_NAMING_EXCEPTION).getMessage("en_US")); //$NON-NLS-1$

      e.printStackTrace();
    } catch (CreateException e) {
      GSSLogger.error(new LocalisableString(
          GSSSEARCHSERVER.ERR_SS_CONNECTOR_CREATE_EXCEPTION).getMessage("en_US")); //$NON-NLS-1$

      e.printStackTrace();
    } catch (FailedLoginException e) {

      GSSLogger.error(new LocalisableString(
          GSSSEARCHSERVER.ERR_SS_CONNECTOR_FAILEDLOGIN_EXCEPTION).getMessage("en_US")); //$NON-NLS-1$

      e.printStackTrace();
    } catch (Exception e) {
      GSSLogger.error(e);

      e.printStackTrace();
    }

    // If we could not get the search server Method call then throw an exception
    if (adaptor == null) {

      // This message is logged for any failure above, and also when getMethodObject returned null
      // without throwing.
      GSSLogger.error(new LocalisableString(
          GSSSEARCHSERVER.ERR_UNKNOWN_APPSERVER_VENDOR).arg(
          ConnectorUtils.getOverriddenSearchServerVendor()).getMessage());

      // Could not connect so throw an exception as it will be used.
      throw new AppRuntimeException(
          GSSSEARCHSERVER.ERR_SEARCH_SERVICE_CONNECT);
    }

    return adaptor;
  }

  /**
   * Call the search server and return results.
   * 
   * @param norvoraQuery Query including index key(s) and XPath(s).
   * @return SearchServiceResults results, which includes hits and record
   * identifiers of the row that was found
   * @throws AppRuntimeException Retrieving Search Server.
   */
  public static SearchServerResults search(NorvoraQuery norvoraQuery)
      throws AppRuntimeException {

    SearchServerResults searchResults = null;

    // Test mode skips the connector and the transaction-info backup. Any exception, checked or
    // not, reaches the caller wrapped in AppRuntimeException.
    if (stTestMode) {

      try {
        searchResults = stTestSearchMethod.search(norvoraQuery);
      } catch (Exception e) {
        // Wrap any exception in our AppRuntimeException for now.
        throw new AppRuntimeException(e);
      }
    } else {

      GSSLogger.infoIfUltraVerboseOn(GSSTRACE.CONNECTOR_SEARCHING.toString());

      // The connector is looked up again on every search, with nothing cached here. A connect
      // failure is thrown before the backup below, so no restore is needed for it.
      Method searchMethod = getSearchServerMethod();

      Object[] methodArguments = new Object[1];
      methodArguments[0] = norvoraQuery;

      // The backup sits inside the try, so the finally restore runs after success and after every
      // exception. That includes runtime exceptions, which are passed on unchanged.
      try {
        // Store the norvora transaction info for restoring later as those details
        // will either be sent over the wire if the facade is a remote facade,
        // or is not transferred if the facade is a local one.
        // However this is performed regardless as we do not know if this is the
        // case.
        TransactionInfo.backUpTransactionInfo();

        // Call the search server via the appropriate interface.
        searchResults = (SearchServerResults) searchMethod.invoke(
            "norvora.core.intf.DoSearch.search", methodArguments); //$NON-NLS-N$

      } catch (RemoteException e) {
        // Both remote exception types go through HandleRemoteException, so callers see the
        // application exception inside an AppRuntimeException.
        throw new AppRuntimeException(HandleRemoteException.getAppException(e));
      } catch (SvrRemoteException e) {
        throw new AppRuntimeException(HandleRemoteException.getAppException(e));
      } finally {
        // Always restore the Norvora transaction info object.
        // It may or may not have been replaced.
        TransactionInfo.restoreTransactionInfo();
      }
    }

    return searchResults;

  }

  /**
   * This method returns a boolean indicating whether or not the app is running
   * in WebSphere.
   * 
   * @param None
   * @return True if running in WAS
   */
  public static boolean searchServerRunningInWAS() {

    // This only asks a new WebsphereConnector whether it applies; no search server method is
    // obtained.
    boolean isWas = false;

    // Create a new instance of the WebSphere searchServiceConnector
    WebsphereConnector searchServiceConnector = new WebsphereConnector();

    // Return true if the WebSphere connector applies
    isWas = searchServiceConnector.isCorrectConnector();

    return isWas;
  }

  /**
   * Set up test mode for searches.
   * 
   * The mode is on for the life of this application startup without exception.
   */
  public static void setTestMode() {

    // Nothing resets this static flag, so every later search in this class loader takes the test
    // path.
    stTestMode = true;
  }

  /**
   * Start up the search server so searches can be performed with test data.
   * 
   * If the search index already has data in it, then it is destroyed and
   * recreated as the data may get out of synch.
   * 
   * @throws InformationalException Problem starting the services.
   * @throws AppException General problem starting the services.
   */
  public static void doTestStartup() throws AppException,
      InformationalException {

    StartupSearchServer startupProcess = new StartupSearchServer();

    // Signal recreation of search index.
    setTestMode();
    // Test mode is set before startup, so a search issued during startup already takes the test
    // path.
    StartupSearchServer.setBatchMode();

    // Clear all memoised methods.
    // The DoSearchCanonicalMapper must be created using smart getter/setter
    // memoised methods. The DoSearchDatabaseAccess implementation, if in use,
    // may have the need to use memoised methods to read the database.
    SearchServiceManager.clearStaticsForTesting();
    // Cached statics are cleared before doStartup, so startup rebuilds them rather than reusing
    // stale ones.
    IndexManagerFactory.clearStaticsForTesting();

    // Perform the startup.
    startupProcess.doStartup();

    // Memoise the DoSearch business object now for testing.
    stTestSearchMethod = DoSearchFactory.newInstance();
  }

}
