/*
 * Registers every stored search service in memory and, outside batch mode, schedules one repeating
 * index-sync timer per service. The static batch flag is shared by all instances and must be set
 * through setBatchMode before doStartup runs; it skips the interval lookup and every timer step.
 * For each service, doStartup reads the record through read(key, true), validates it, creates the
 * service with its analyzer and loads its data. The startup-complete flag is set false if a record
 * is locked, and true only after the whole loop ends.
 */
package norvora.core.impl;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.impl.connector.ConnectorUtils;
import norvora.core.impl.util.SearchServiceManager;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceDtlsList;
import norvora.core.struct.SearchServiceKey;
import norvora.message.GSSSEARCHSERVER;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordLockedException;
import norvora.util.resources.Configuration;
import norvora.util.timer.TimerTask;
import norvora.util.transaction.TimerInfo;
import norvora.util.type.DateTime;

/**
 * Triggers SearchServer sync for all search services when the
 * application server starts up.
 *
 */
public class StartupSearchServer extends norvora.core.base.StartupSearchServer {

  /**
   * Once set to true it is never reset, so the process stays in batch mode for every later
   * doStartup call.
   */
  private static volatile boolean stBatchMode = false; // Set via setBatchMode

  public static void setBatchMode() {

    stBatchMode = true;
  }

  private static final String kSearchServiceTimer = "SearchServiceTimer";

  private static final String kDisableRestart =  "norvora.internal.gss.timer.disabled";



  /**
   * {@inheritDoc}
   */
  @Override
  public void doStartup() throws AppException, InformationalException {

    // Default sync interval, kept when the property is missing, empty or not a valid long.
    long interval = 20000;

    if (!stBatchMode) {
      final String strInterval = Configuration
        .getProperty("norvora.searchserver.sync.interval");

      if (strInterval != null && strInterval.length() > 0) {
        try {
          // For example, "30000" gives 30000, while "abc" logs a warning and leaves the default of
          // 20000.
          interval = Long.parseLong(strInterval);
        } catch (final NumberFormatException nfe) {
          GSSLogger.warning(new LocalisableString(
              GSSTRACE.STARTUP_SS_INTERVAL_NOT_VALID).arg(strInterval).arg(
              "norvora.searchserver.sync.interval")
              .getMessage());
        }
      } else {
        GSSLogger.infoAlways(new LocalisableString(
            GSSTRACE.STARTUP_SS_INTERVAL_NOT_PRESENT).getMessage());
      }
      // Clears the timer that uses the bare base name before the per-service timers are set up.
      TimerInfo.cancel(kSearchServiceTimer);
    }

    // get all the SearchServices
    final norvora.core.intf.SearchService searchServObj = SearchServiceFactory
        .newInstance();
    final SearchServiceDtlsList allSearchServices = SearchServiceFactory
        .newInstance().readAll();

    for (int i = 0; i < allSearchServices.dtls.size(); i++) {
      SearchServiceDtls currentSearchServiceDtls = allSearchServices.dtls
          .item(i);
      SearchServiceKey ssKey = new SearchServiceKey();
      ssKey.searchServiceId = currentSearchServiceDtls.searchServiceId;
      try {
        // A RecordLockedException marks startup as incomplete and throws, so no later service is
        // registered or scheduled.
        currentSearchServiceDtls = searchServObj.read(ssKey, true);
      } catch (final RecordLockedException rle1) {
        GSSLogger.error(new LocalisableString(
            GSSTRACE.STARTUP_SS_FAILED).arg(currentSearchServiceDtls.searchServiceId).getMessage());
        SearchServiceManager.setStartupComplete(false);
        throw new AppException(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_LOCKED);
      }

      SearchServiceManager.validate(ssKey.searchServiceId);

      SearchServiceManager.createService(
          currentSearchServiceDtls.searchServiceId,
          currentSearchServiceDtls.analyzer);

      SearchServiceManager.initSearchServiceData(currentSearchServiceDtls);

      if (!stBatchMode) {
        // read the timer disabled flag once for this service
        final boolean doNotRestartTimer = Configuration
          .getBooleanProperty(kDisableRestart);

        // Timer names are the base name plus the service id, so id 5 gives "SearchServiceTimer5".
        // Cancelling first means a repeated startup does not add a second timer for the same
        // service.
        TimerInfo.cancel(kSearchServiceTimer
            + currentSearchServiceDtls.searchServiceId);
        final TimerTask task = new TimerTask();
        task.timerName = kSearchServiceTimer
            + currentSearchServiceDtls.searchServiceId;
        task.argument = ssKey;

        String ssVendor = ConnectorUtils.getOverriddenSearchServerVendor();
        // By default the RMI mechanism is used
        if(ssVendor == null || ssVendor.trim().length()==0){
          // A null or blank override falls back to "ITD". The comparison below ignores case, so
          // "itd" also selects rmiSyncIndex.
          ssVendor = "ITD";
        }
        if("ITD".equalsIgnoreCase(ssVendor)){
          task.methodName = "norvora.core.intf.DoGSSSync.rmiSyncIndex";
        }
        else{
          // Other vendors' connectors sync directly, bypassing RMI
          task.methodName = "norvora.core.intf.DoGSSSync.syncIndex";
        }

        // When restart is disabled, the timer cancelled above stays cancelled, and this service
        // gets no sync timer.
        if (doNotRestartTimer) {

          TimerInfo.kTimerLogger.debug("Timer restart disabled : " + task);
        } else {
          // The first run is offset by addTime(0, 0, 10) from now, and later runs repeat at the
          // interval parsed above.
          final DateTime startDateTime = DateTime
              .getCurrentDateTime().addTime(0, 0, 10);
          TimerInfo.startTask(startDateTime, interval, task);
        }

      }
    }
    // Reached only when every service has been processed without an exception.
    SearchServiceManager.setStartupComplete(true);
  }

}
