/*
 * Brings search service indexes up to date with database rows changed since each service's latest
 * last-written time. sync and rmiSync process every service returned by readAll. syncIndex and
 * rmiSyncIndex with a key handle just that service, unless the key or its id is null or empty, in
 * which case they also handle every service. Each service is processed in order: run the pull
 * mapper when the service uses one, then read the service row with the lock flag set, skipping it
 * if the row is locked. It then fixes a lower time bound, reads the changed rows through
 * PersistReadMultiOperation, and finally removes the service's sync gaps if any were found.
 */
package norvora.core.impl;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.fact.SearchServiceRowFactory;
import norvora.core.impl.pullmapper.PullMapper;
import norvora.core.impl.pullmapper.util.MapperType;
import norvora.core.impl.util.SearchServiceManager;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.struct.SearchServerSyncKey;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceDtlsList;
import norvora.core.struct.SearchServiceKey;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordLockedException;
import norvora.util.resources.StringUtil;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;

/**
 *
 * Synchronizes search service indexes with rows changed in the database
 */
public class DoGSSSync extends norvora.core.base.DoGSSSync {

  /**
   * Calls syncIndex()
   * @throws InformationalException
   * @throws AppException
   */
  @Override
  public void sync() throws AppException, InformationalException {

    syncIndex(null);
  }

  @Override
  public void rmiSync() throws AppException, InformationalException {
    syncIndex(null);
  }

  @Override
  public void syncIndex(SearchServiceKey serviceId)
      throws AppException, InformationalException {

    norvora.core.intf.SearchService searchServObj = SearchServiceFactory.newInstance();
    if ((serviceId == null) || (StringUtil.isNullOrEmpty(serviceId.searchServiceId))) {
      SearchServiceDtlsList allSearchServices = searchServObj.readAll();
      for (int i = 0; i < allSearchServices.dtls.size(); i++) {
        SearchServiceDtls currentService = allSearchServices.dtls
            .item(i);
        SearchServiceKey ssKey = new SearchServiceKey();
        ssKey.searchServiceId = currentService.searchServiceId;
        syncIndex(searchServObj, ssKey);
      }
    } else {
      syncIndex(searchServObj, serviceId);
    }
  }

  private void syncIndex(norvora.core.intf.SearchService searchServObj,
      SearchServiceKey serviceId) throws AppException,
      InformationalException {

    // Only the id is filled in here. That is enough for usesPullMapper before the full row is
    // read, and it supplies the id for the locked-record warning.
    SearchServiceDtls currentService = new SearchServiceDtls();
    currentService.searchServiceId = serviceId.searchServiceId;

    if (MapperType.usesPullMapper(currentService)) {
      try {
        // Any failure of the pull mapper is logged and swallowed, so the index sync still goes
        // ahead.
        PullMapper.runPullMapper();
      } catch (Exception e) {
        GSSLogger.error(e);
      }
    }

    try {
      // A locked record skips only this service. In the all-services loop, the remaining services
      // are still synced.
      currentService = searchServObj.read(serviceId, true);
    } catch (RecordLockedException e) {
      GSSLogger.warning(new LocalisableString(GSSTRACE.SEARCHSERVICE_LOCKED)
          .arg(currentService.searchServiceId).getMessage());
      return;
    }

    NotFoundIndicator gapsNotFound = new NotFoundIndicator();
    // Besides returning the time, this sets gapsNotFound, which later decides whether sync gaps
    // are removed.
    DateTime maxLastwritten = SearchServiceManager.getMaxLastWritten(
      currentService.searchServiceId, gapsNotFound);

    // Get the optimize flag
    boolean optimizeSync = SearchServiceManager.getOptimizeSync(currentService.searchServiceId);

    // A null or zero time is replaced by a fixed default date, so the changed-rows query always
    // has a lower bound.
    if (maxLastwritten == null || maxLastwritten.equals(DateTime.kZeroDateTime)) {
      maxLastwritten = DateTime.getDateTime("20070101");
    }

    norvora.core.intf.SearchServiceRow ssrowObj = SearchServiceRowFactory.newInstance();
    SearchServerSyncKey syncKey = new SearchServerSyncKey();
    syncKey.searchServiceId = currentService.searchServiceId;
    syncKey.datetime = maxLastwritten;

    PersistReadMultiOperation readmultiOp = new PersistReadMultiOperation(
      currentService.searchServiceId, true);

    // The optimize flag picks between the getRowsChangedSince and getRowsChangedSinceExclusive
    // reads, with the same key and operation.
    if (optimizeSync) {
      ssrowObj.getRowsChangedSince(syncKey, readmultiOp);
    } else {
      ssrowObj.getRowsChangedSinceExclusive(syncKey, readmultiOp);
    }

    // Now we can remove the sync gaps for the service
    if (!gapsNotFound.isNotFound()) {
      // Gaps are removed only after the changed rows have been read. If that read throws, the gaps
      // stay for a later sync.
      SearchServiceManager.removeSyncGapsForService(currentService.searchServiceId);
    }

  }

  /**
   * Calls syncIndex
   *
   * @param serviceId
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void rmiSyncIndex(SearchServiceKey serviceId) throws AppException,
      InformationalException {

    syncIndex(serviceId);
  }

}
