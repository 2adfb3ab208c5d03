/*
 * Extracts search index data for a single search service, or for every service the controller has
 * registered, and logs the start time, finish time and elapsed time of each run. For each service
 * it publishes a map from the service id to its mapper name in transaction facade scope. It then
 * either runs only the stream of an existing batch process, or runs a chunked batch followed by
 * the stream through BatchStreamHelper. A chunk run then resets the force-reindex state and
 * commits, then begins a new transaction. When index persistence is set up, or the directory type
 * is JDBC or FILE, a separate thread then invokes persistIndex for the service. main turns the
 * command-line arguments into a key and the static stream-only flag, and addKey forwards row keys
 * to the static KeyHandler when one has been set.
 */
package norvora.core.impl;

import norvora.core.fact.SearchControllerFactory;
import norvora.core.fact.SearchServiceFactory;
import norvora.core.impl.infwrapper.InvokeWrapper;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchStr;
import norvora.core.struct.SearchStrList;
import norvora.gss.batch.fact.GSSBatchProcessFactory;
import norvora.gss.batch.impl.BatchMain;
import norvora.gss.batch.impl.BatchStream;
import norvora.gss.batch.impl.BatchStreamHelper;
import norvora.gss.batch.impl.ExtractorBatchMain;
import norvora.gss.batch.impl.ExtractorStream;
import norvora.gss.batch.impl.KeyHandler;
import norvora.gss.batch.intf.GSSBatchProcess;
import norvora.gss.batch.struct.BatchProcessStreamKey;
import norvora.gss.batch.struct.BatchProcessingID;
import norvora.gss.batch.struct.BatchProcessingIDList;
import norvora.gss.batch.struct.ChunkMainParameters;
import norvora.gss.batch.struct.GSSBatchProcessKey;
import norvora.luceneadaptor.GssConfiguration;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Configuration;
import norvora.util.transaction.SQLQueryCacheAdmin;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * Overridden to handle batch and stream processing of dbSearchExtractor
 */
public class DataBaseSearchExtractor extends
    norvora.core.base.DataBaseSearchExtractor {

  /**
   * Shared by every instance and thread. It stays null until setKeyHandler is called, and while it
   * is null addKey drops every key.
   */
  private static KeyHandler stKeyHandler;

  /**
   * Set only by main, and only when the second argument is exactly "-stream". Once it is true,
   * every extract call in this JVM skips the chunk phase.
   */
  private static boolean stIsStreamOnly;

  /**
   * Overridden to handle batch and stream processing of dbSearchExtractor
   */
  public final void extract(norvora.core.intf.SearchController controller,
      norvora.core.intf.SearchService serviceObj, String serviceId) throws AppException,
      InformationalException {

    // Taken per service, so the elapsed time logged later covers this service's chunk and stream
    // work only.
    DateTime startDateTime = DateTime.getCurrentDateTime();
    GSSLogger.infoAlways(
      new LocalisableString(GSSTRACE.EXTRACT_FOR_SEARCHSERVICE_START_TIME)
          .arg(serviceId).arg(startDateTime).getMessage());

    SearchServiceKey key = new SearchServiceKey();
    key.searchServiceId = serviceId;

    // Holds a single entry for this service. The same map goes to the batch run and into facade
    // scope under kSearchServiceFacadeScopeId, so code running in this transaction can find the
    // mapper name.
    Map<String, String> serviceToMapperNameMap = new HashMap<String, String>();
    serviceToMapperNameMap.put(serviceId, serviceObj.getMapperName(key));

    TransactionInfo.setFacadeScopeObject(
      SearchService.kSearchServiceFacadeScopeId, serviceToMapperNameMap);

    SearchServiceMapperForStreaming mapper = new SearchServiceMapperForStreaming();

    // Stream only, so just run the stream, not the chunk
    if (stIsStreamOnly) {
      // The stream-only path returns here. It skips the force-reindex reset, the commit and begin,
      // the finish-time logs and the persistence thread.
      doStreamOnly(key, serviceObj, mapper, serviceToMapperNameMap);
      return;
    }

    // Default pattern of run chunk followed by stream
    try {
      // If the chunk or stream phase throws, the finally block still commits and begins before the
      // exception propagates. The force-reindex updates and the persistence thread are then
      // skipped.
      doChunkAndStream(key, serviceObj, mapper, serviceToMapperNameMap);
      // there are no further changes to be picked up via a sync,
      // we can reset our force-reindex flag.
      serviceObj.readForceReindex(key, true);
      // The map is cleared from facade scope before setForceReindex runs, so that call no longer
      // sees this service's mapper name.
      TransactionInfo.setFacadeScopeObject(
        SearchService.kSearchServiceFacadeScopeId, null);
      serviceObj.setForceReindex(serviceId);
    } finally {
      // Commit before doing anything else to allow IndexPersistThread
      // to see the search service row to be persisted.
      TransactionInfo.getInfo().commit();
      // A fresh transaction is opened so that the rest of this method and the caller keep working
      // inside an open transaction.
      TransactionInfo.getInfo().begin();
    }

    DateTime endDateTime = DateTime.getCurrentDateTime();
    GSSLogger.infoAlways(
      new LocalisableString(GSSTRACE.EXTRACT_FOR_SEARCHSERVICE_FINISH_TIME)
          .arg(serviceId).arg(endDateTime).getMessage());

    // A plain difference of the two asLong values. For example, a start of 1000 and an end of 4500
    // log 3500.
    long elapsedTimeInMilliseconds = endDateTime.asLong() - startDateTime.asLong();
    GSSLogger.infoAlways(
      new LocalisableString(GSSTRACE.EXTRACT_FOR_SEARCHSERVICE_TOTAL_TIME)
          .arg(serviceId).arg(elapsedTimeInMilliseconds).getMessage());

    // Set up the persistance thread
    String indexType = Configuration.getProperty("norvora.searchserver.directory.type");
    // The comparisons are case-sensitive, so "jdbc" does not match. An unset property fails both
    // equals checks and leaves only the persistence-setup test.
    if(GssConfiguration.isIndexPersistenceSetup() || "JDBC".equals(indexType)|| "FILE".equals(indexType) ){
      // Switched off before the thread starts, so the flag is already set when persistIndex runs.
      DataBaseIndexPersist.setPersistOnLine(false);
      // The thread is never joined, so extract returns while persistence may still be running.
      // Each call that reaches this point starts one such thread for its service.
      new Thread(new IndexPersistThread(key)).start();
    }

  }

  /**
   * Do run chunk followed by the stream
   *
   * @param key
   * @param serviceObj
   * @param mapper
   * @param serviceToMapperNameMap
   */
  private void doChunkAndStream(SearchServiceKey key,
      norvora.core.intf.SearchService serviceObj, SearchServiceMapperForStreaming mapper,
      Map<String, String> serviceToMapperNameMap) throws AppException,
      InformationalException {

    BatchStreamHelper batchStreamHelper = new BatchStreamHelper();

    ChunkMainParameters chunkMainParameters = new ChunkMainParameters();
    batchStreamHelper.setStartTime();
    // Fixed settings for the chunk run: chunks of 500 starting at chunk key 1, with unprocessed
    // chunks picked up and the stream left enabled after the chunks.
    chunkMainParameters.chunkSize = 500;
    chunkMainParameters.dontRunStream = false;
    chunkMainParameters.processUnProcessedChunks = true;
    chunkMainParameters.startChunkKey = 1;
    chunkMainParameters.unProcessedChunkReadWait = 1000;

    // For example, service "Person" gives "GSSExtract.Person". doStreamOnly builds the same id, so
    // it looks up the batch process under the name a chunk run uses.
    String instanceID = getInstanceID(key.searchServiceId);

    Object generalPurposeParam = null;

    BatchMain extractorBatchMain = new ExtractorBatchMain();

    BatchStream extractorStream = getExtractorStream(key, mapper);

    // Both this list and the general-purpose parameter are passed as null to runChunkMain.
    BatchProcessingIDList batchProcessingIDList = null;

    batchStreamHelper.runChunkMain(instanceID, generalPurposeParam,
      extractorBatchMain, batchProcessingIDList, chunkMainParameters,
      extractorStream, key, mapper, serviceToMapperNameMap);
  }

  /**
   * Get the instance id
   *
   * @param serviceId
   * @return the batch instance id for the search service
   */
  private String getInstanceID(String serviceId) {

    return "GSSExtract." + serviceId;
  }

  /**
   * Do the stream, not the chunk
   *
   * @param key
   * @param serviceObj
   * @param mapper
   * @param serviceToMapperNameMap
   */
  private void doStreamOnly(SearchServiceKey key,
      norvora.core.intf.SearchService serviceObj, SearchServiceMapperForStreaming mapper,
      Map<String, String> serviceToMapperNameMap) throws AppException,
      InformationalException {

    String instanceID = getInstanceID(key.searchServiceId);

    GSSBatchProcess batchProcessObj = GSSBatchProcessFactory.newInstance();

    GSSBatchProcessKey batchProcessKey = new GSSBatchProcessKey();
    batchProcessKey.instanceID = instanceID;

    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    // Fills nfIndicator instead of throwing when no batch process record exists for the instance
    // id.
    batchProcessObj.read(nfIndicator, batchProcessKey, false);

    // When no record is found, nothing runs and no error is raised, so a stream-only run for an
    // unknown service does nothing silently.
    if (!nfIndicator.isNotFound()) {
      BatchStreamHelper batchStreamHelper = new BatchStreamHelper();

      BatchStream extractorStream = getExtractorStream(key, mapper);

      BatchProcessStreamKey batchProcessStreamKey = new BatchProcessStreamKey();
      batchProcessStreamKey.instanceID = instanceID;

      batchStreamHelper.runStream(batchProcessStreamKey, extractorStream,
        mapper, serviceToMapperNameMap);
    }
  }

  /**
   * Get the extractor stream
   *
   * @param serviceId
   * @param mapper
   * @return the extractor stream
   */
  private BatchStream getExtractorStream(SearchServiceKey serviceId,
      SearchServiceMapperForStreaming mapper) {

    // Builds a new stream on every call, bound to this service key and the shared mapper.
    return new ExtractorStream(serviceId, mapper);
  }

  /**
   * Get the batchProcessingIDList
   *
   * @param longsList
   * @return Batch processing id list
   */
  private BatchProcessingIDList getBatchProcessingIDList(List<Long> longsList) {

    // Makes one BatchProcessingID per Long, in list order. An empty input gives an empty list.
    BatchProcessingIDList result = new BatchProcessingIDList();

    for (Long currentId : longsList) {
      BatchProcessingID batchProcessingID = new BatchProcessingID();
      batchProcessingID.recordID = currentId;

      result.dtls.add(batchProcessingID);
    }

    return result;
  }

  public final void extract(norvora.core.intf.SearchController controller,
      norvora.core.intf.SearchService serviceObj) throws AppException, InformationalException {

    // Each registered service goes through the single-service extract in turn, which commits
    // separately each time. An exception from one service ends the loop for the rest.
    SearchStrList services = controller.getAllServices();
    for (int i = 0; i < services.dtls.size(); i++) {
      SearchStr str = services.dtls.get(i);
      String id = str.name;
      extract(controller, serviceObj, id);
    }
  }

  @Override
  public final void extract(SearchServiceKey serviceKey)
      throws AppException, InformationalException {

    norvora.core.intf.SearchController controller = SearchControllerFactory.newInstance();
    norvora.core.intf.SearchService serviceObj = SearchServiceFactory.newInstance();
    // The registrar is initialised before any service lookup that the extract overloads rely on.
    controller.initializeRegistrar();
    String id = serviceKey.searchServiceId;
    // A null or empty id means that every registered service is extracted.
    if (id != null && id.length() > 0) {
      extract(controller, serviceObj, serviceKey.searchServiceId);
    } else {
      extract(controller, serviceObj);
    }

  }

  /**
   * Command line entry point
   *
   * @param args
   */
  public static void main(String[] args) {
    SearchServiceKey key = new SearchServiceKey();
    // With no arguments the key id stays unset, so every service is extracted. The "-stream" flag
    // is only read when a service id comes first.
    if (args.length != 0) {
      key.searchServiceId = args[0];

      if (args.length > 1 && (args[1].equals("-stream"))) {
        stIsStreamOnly = true;
      }
    }

    // Disable SQL query cache
    SQLQueryCacheAdmin.disableSQLQueryCache();

    DateTime startDateTime = DateTime.getCurrentDateTime();
    GSSLogger.infoAlways(
      new LocalisableString(GSSTRACE.EXTRACT_START_TIME).arg(startDateTime)
          .getMessage());

    // Dispatches to extract(SearchServiceKey) by interface method name. The timings logged around
    // this call span all the services processed.
    InvokeWrapper.invokeBatchMethod(
      "norvora.core.intf.DataBaseSearchExtractor.extract", key);

    DateTime endDateTime = DateTime.getCurrentDateTime();
    GSSLogger.infoAlways(
      new LocalisableString(GSSTRACE.EXTRACT_FINISH_TIME).arg(endDateTime)
          .getMessage());

    long elapsedTimeInMilliseconds = endDateTime.asLong() - startDateTime.asLong();
    GSSLogger.infoAlways(
      new LocalisableString(GSSTRACE.EXTRACT_TOTAL_TIME).arg(
        elapsedTimeInMilliseconds).getMessage());

  }

  /**
   * Passes the row key to the key handler, if one is set.
   */
  static void addKey(byte[] rowKey) throws AppException,
      InformationalException {

    if (stKeyHandler != null) {
      stKeyHandler.addKey(rowKey);
    }
  }

  /**
   * Sets the keyhandler.
   */
  public static void setKeyHandler(KeyHandler keyHandler) {

    stKeyHandler = keyHandler;
  }

  static final class IndexPersistThread implements Runnable {

    /**
     * Assigned in the constructor and read on the new thread when run executes.
     */
    private volatile SearchServiceKey key;

    public IndexPersistThread(SearchServiceKey ssKey) {
      this.key = ssKey;
    }

    @Override
    public void run() {

      InvokeWrapper.invokeBatchMethod(
        "norvora.core.intf.DataBaseIndexPersist.persistIndex", key);

    }
  }

}
