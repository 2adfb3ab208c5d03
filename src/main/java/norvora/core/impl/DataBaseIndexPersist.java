/*
 * Updates and persists the search index for one search service or for all of them.
 * persistIndex(SearchServiceKey), reached from main through the batch invoker, creates the startup
 * helper and calls the per-id method. That method logs timing around one of two paths: online,
 * which runs startup and then updates the index, or offline, which runs under a temporarily forced
 * file configuration. Both paths then record a last-written time.
 */
package norvora.core.impl;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.fact.SearchServiceRowFactory;
import norvora.core.impl.infwrapper.InvokeWrapper;
import norvora.core.impl.util.GSSTime;
import norvora.core.impl.util.SearchServiceManager;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceDtlsList;
import norvora.core.struct.SearchServiceKey;
import norvora.luceneadaptor.SearchAdaptor;
import norvora.luceneadaptor.indexmanager.docmanager.DocumentManager;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Configuration;
import norvora.util.type.DateTime;

import java.io.IOException;

public class DataBaseIndexPersist extends norvora.core.base.DataBaseIndexPersist {

  /**
   * Chooses the online or offline path in persistIndex(String); being static and volatile, one
   * value is shared by every instance and thread. It starts as online, and main sets it to
   * offline.
   */
  private static volatile boolean stPersistOnLine = true;

  /**
   * Set only by persistIndex(SearchServiceKey); the online path calls doStartup on it, so that
   * entry point must have run on this object first.
   */
  private StartupSearchServer startupProcess;

  /**
   * Command-line entry: forces the offline path, takes an optional service id from the first
   * argument, and invokes the key method by its interface method name.
   */
  public static void main(String[] args) {
    SearchServiceKey key = new SearchServiceKey();
    stPersistOnLine = false;
    // With no argument the key's id keeps its constructed value; the key method persists every
    // service when that id is null or empty.
    if (args.length != 0) {
      key.searchServiceId = args[0];
    }
    InvokeWrapper.invokeBatchMethod(
      "norvora.core.intf.DataBaseIndexPersist.persistIndex", key);

  }

  /**
   * persist index for the specified SearchServiceId.
   * 
   **/
  public final void persistIndex(final String searchServiceId) 
      throws AppException, InformationalException{

    DateTime startDateTime = DateTime.getCurrentDateTime();
    GSSLogger.infoAlways(new LocalisableString(
      GSSTRACE.INDEX_PERSIST_FOR_SEARCHSERVICE_START_TIME)
      .arg(searchServiceId).arg(startDateTime).getMessage());
    // Online runs server startup before updating the index; offline skips startup and uses
    // temporary file-based settings instead.
    if (stPersistOnLine) {
      this.startupProcess.doStartup();
      this.persistIndexOnline(searchServiceId);
    } else {
      this.persistIndexOffLine(searchServiceId);
    }

    DateTime endDateTime = DateTime.getCurrentDateTime();
    GSSLogger.infoAlways(new LocalisableString(
      GSSTRACE.INDEX_PERSIST_FOR_SEARCHSERVICE_FINISH_TIME)
      .arg(searchServiceId).arg(endDateTime).getMessage());

    // The difference of the two asLong values; for example, start 1000 and end 4500 log 3500.
    long elapsedTimeInMilliseconds = endDateTime.asLong()
        - startDateTime.asLong();
    GSSLogger.infoAlways(new LocalisableString(
      GSSTRACE.INDEX_PERSIST_FOR_SEARCHSERVICE_TOTAL_TIME)
      .arg(searchServiceId).arg(elapsedTimeInMilliseconds).getMessage());

  }

  /**
   * persist index for the specified SearchServiceId.
   * 
   **/
  public final void persistIndexOnline(final String searchServiceId) 
      throws AppException, InformationalException {

    SearchAdaptor adaptor = SearchServiceManager
      .createService(searchServiceId);
    // The index update comes before the timestamp, so the recorded last-written time follows the
    // write.
    adaptor.updateDbIndex();
    
    norvora.core.intf.SearchService srv = SearchServiceFactory.newInstance();
    SearchServiceKey key = new SearchServiceKey();
    key.searchServiceId = searchServiceId;
    // File-type document storage keeps the last-written time in a file; otherwise it is set on the
    // search service through the key. A failed file write surfaces as an unchecked
    // AppRuntimeException.
    if (DocumentManager.isFileType()) {
      try {
        SearchServiceManager.setLastWrittenTimeStampToFile(searchServiceId,
          GSSTime.getTime());
      } catch (IOException e) {
        throw new AppRuntimeException(e);
      }
    } else {
      srv.setDbLastWritten(key, GSSTime.getTime());
    }

  }

  /**
   * persist index for the specified SearchServiceId.
   * 
   **/
  public final void persistIndexOffLine(final String searchServiceId) 
      throws AppException, InformationalException {

    // The old values are captured so that the finally block restores them even if indexing throws;
    // otherwise later work in the process would keep FILE and a merge factor of 2.
    String oldDirType = Configuration
      .getProperty("norvora.searchserver.directory.type");
    String oldMergeFactor = Configuration
      .getProperty("norvora.searchserver.luceneadaptor.searcher.pool.mergefactor");
    Configuration.setProperty("norvora.searchserver.directory.type", "FILE");
    Configuration.setProperty("norvora.searchserver.luceneadaptor.searcher.pool.mergefactor","2");

    try {

      SearchAdaptor adaptor = SearchServiceManager
        .createService(searchServiceId);

      // The operation is built for this service id and given to readmulti with a matching key
      // before the index update.
      PersistReadMultiOperation op = new PersistReadMultiOperation(
          searchServiceId);
      norvora.core.intf.SearchServiceRow row = SearchServiceRowFactory.newInstance();
      SearchServiceKey key = new SearchServiceKey();
      key.searchServiceId = searchServiceId;
      row.readmulti(key, op);

      adaptor.updateDbIndex();

      norvora.core.intf.SearchService srv = SearchServiceFactory.newInstance();
      if (DocumentManager.isFileType()) {
        try {
          SearchServiceManager.setLastWrittenTimeStampToFile(searchServiceId,
            GSSTime.getTime());
        } catch (IOException e) {
          throw new AppRuntimeException(e);
        }
      } else {
        srv.setDbLastWritten(key, GSSTime.getTime());
      }

    } finally {
      Configuration.setProperty("norvora.searchserver.directory.type",
        oldDirType);
      Configuration.setProperty(
        "norvora.searchserver.luceneadaptor.searcher.pool.mergefactor", oldMergeFactor);
    }

  }

  /**
   * persist indexes for all search services
   * 
   */
  public final void persistIndex(norvora.core.intf.SearchService searchServObj)

      throws AppException, InformationalException {

    // Persists each service from readAll in list order through persistIndex(String), so the online
    // or offline choice applies to all of them; an empty list does nothing.
    SearchServiceDtlsList allSearchServices = searchServObj.readAll();
    SearchServiceDtls currentSearchServiceDtls;

    for (int i = 0; i < allSearchServices.dtls.size(); i++) {
      currentSearchServiceDtls = allSearchServices.dtls
        .item(i);
      this.persistIndex(currentSearchServiceDtls.searchServiceId);
    }
  }

  @Override
  public final void persistIndex(SearchServiceKey key)
      throws AppException, InformationalException{
    this.startupProcess = new StartupSearchServer();
    norvora.core.intf.SearchService searchServObj = SearchServiceFactory.newInstance();
    String id = key.searchServiceId;
    StartupSearchServer.setBatchMode();
    // A null or empty id means every service; any other value persists only that one.
    if (id != null && id.length() > 0) {
      this.persistIndex(id);
    } else {
      persistIndex(searchServObj);
    }
  }

  public static void setPersistOnLine(boolean isPersistOnLine) {

    stPersistOnLine = isPersistOnLine;

  }

  public static boolean isPersistOnLine() {

    return (stPersistOnLine);

  }
}
