package norvora.gss.batch.impl;

import norvora.core.impl.DataBaseSearchExtractor;
import norvora.core.impl.SearchService;
import norvora.core.impl.SearchServiceMapperForStreaming;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.struct.SearchServiceKey;
import norvora.gss.batch.fact.GSSBatchProcessChunkFactory;
import norvora.gss.batch.fact.GSSBatchProcessFactory;
import norvora.gss.batch.struct.BatchProcessChunkUpdateStatusAndResult;
import norvora.gss.batch.struct.BatchProcessStreamKey;
import norvora.gss.batch.struct.BatchProcessingID;
import norvora.gss.batch.struct.BatchProcessingIDList;
import norvora.gss.batch.struct.BatchProcessingSkippedRecord;
import norvora.gss.batch.struct.BatchProcessingSkippedRecordList;
import norvora.gss.batch.struct.ChunkMainParameters;
import norvora.gss.batch.struct.GSSBatchProcessChunkDtls;
import norvora.gss.batch.struct.GSSBatchProcessChunkDtlsList;
import norvora.gss.batch.struct.GSSBatchProcessChunkKey;
import norvora.gss.batch.struct.GSSBatchProcessDtls;
import norvora.gss.batch.struct.GSSBatchProcessKey;
import norvora.gss.batch.struct.ModifyBatchProcessChunkCountDetails;
import norvora.gss.batch.struct.ReadBatchProcessChunkByStatusKey;
import norvora.gss.batch.struct.RemoveChunksByInstanceIDKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Runs a batch process in chunks: the chunk main writes the keys of the
 * records to process as chunks (GSSBatchProcess, GSSBatchProcessChunk; the
 * layout of KeyHandler), and a stream processes each unprocessed chunk in a
 * transaction of its own. Several streams, in other processes, may share the
 * chunks of one instance.
 */
public class BatchStreamHelper {

  /** When the batch process started. */
  private DateTime startTime = DateTime.getCurrentDateTime();

  /**
   * Takes the start time of the batch process.
   */
  public void setStartTime() {
    startTime = DateTime.getCurrentDateTime();
  }

  /**
   * Writes the chunks of a batch process instance and, unless told not to,
   * streams them; then lets the batch main finish and report.
   *
   * @param instanceID the batch process instance.
   * @param generalPurposeParam not used.
   * @param batchMain the batch process's own extra processing and report.
   * @param batchProcessingIDList the record IDs, or null to have the mapper
   * give the keys of every source row of the search service.
   * @param chunkMainParameters chunk size, first chunk key and stream options.
   * @param batchStream processes each record.
   * @param key the search service.
   * @param mapper the service's streaming mapper.
   * @param mapperNames the search services' mapper names, kept in the facade
   * scope of every transaction.
   */
  public void runChunkMain(final String instanceID,
    final Object generalPurposeParam, final BatchMain batchMain,
    final BatchProcessingIDList batchProcessingIDList,
    final ChunkMainParameters chunkMainParameters,
    final BatchStream batchStream, final SearchServiceKey key,
    final SearchServiceMapperForStreaming mapper,
    final Map<String, String> mapperNames) throws AppException,
    InformationalException {

    GSSLogger.infoAlways(new LocalisableString(
      GSSBPOBATCHSTREAMHELPER.INF_CHUNKING_START).arg(instanceID).getMessage());

    // Start the instance afresh.
    final RemoveChunksByInstanceIDKey removeKey = new RemoveChunksByInstanceIDKey();
    removeKey.instanceID = instanceID;
    // Rerunning an instanceID discards its old chunks and process row, so nothing left by an
    // earlier run is processed again.
    GSSBatchProcessChunkFactory.newInstance().removeAllChunksByInstanceID(removeKey);
    final GSSBatchProcessKey processKey = new GSSBatchProcessKey();
    processKey.instanceID = instanceID;
    final NotFoundIndicator nfi = new NotFoundIndicator();
    // The indicator turns a missing row into a flag rather than an exception; the row is removed
    // only when it exists.
    GSSBatchProcessFactory.newInstance().read(nfi, processKey, true);
    if (!nfi.isNotFound()) {
      GSSBatchProcessFactory.newInstance().remove(processKey);
    }
    final GSSBatchProcessDtls processDtls = new GSSBatchProcessDtls();
    processDtls.instanceID = instanceID;
    processDtls.startDateTime = startTime;
    processDtls.baseChunkKey = chunkMainParameters.startChunkKey;
    GSSBatchProcessFactory.newInstance().insert(processDtls);

    // Write the keys as chunks.
    final KeyHandler keyHandler = new KeyHandler(chunkMainParameters.chunkSize,
      instanceID, chunkMainParameters.startChunkKey);
    // With no IDs, the mapper's extract writes its keys through the extractor's key handler.
    if (batchProcessingIDList == null) {
      DataBaseSearchExtractor.setKeyHandler(keyHandler);
      try {
        mapper.mapToStagingDb(key);
      } finally {
        // Cleared in finally so that a failing mapper does not leave later extractions writing
        // into this instance's chunks.
        DataBaseSearchExtractor.setKeyHandler(null);
      }
    } else {
      for (final BatchProcessingID id : batchProcessingIDList.dtls) {
        // Each ID becomes the 8-byte long that runStream reads back with getLong.
        keyHandler.addKey(ByteBuffer.allocate(8).putLong(id.recordID).array());
      }
    }
    // Writes any keys still held, so the chunk count below includes the last partial chunk.
    keyHandler.flush();
    final ModifyBatchProcessChunkCountDetails count = new ModifyBatchProcessChunkCountDetails();
    count.numberOfChunks = keyHandler.getChunkCount();
    // processDtls is also given the count because it is the record passed to sendBatchReport.
    processDtls.numberOfChunks = count.numberOfChunks;
    GSSBatchProcessFactory.newInstance().modifyBatchProcessChunkCount(processKey, count);
    GSSLogger.infoAlways(new LocalisableString(
      GSSBPOBATCHSTREAMHELPER.INF_WRITING_CHUNK).arg(count.numberOfChunks)
      .arg(instanceID).getMessage());
    // let streams in other processes see the chunks
    newTransaction(mapperNames);

    final BatchProcessStreamKey streamKey = new BatchProcessStreamKey();
    streamKey.instanceID = instanceID;
    // With dontRunStream, streams in other processes do the work; the wait loop below can still
    // run.
    if (!chunkMainParameters.dontRunStream) {
      runStream(streamKey, batchStream, mapper, mapperNames);
    }
    final ReadBatchProcessChunkByStatusKey statusKey = new ReadBatchProcessChunkByStatusKey();
    statusKey.instanceID = instanceID;
    GSSBatchProcessChunkDtlsList unprocessed = GSSBatchProcessChunkFactory
      .newInstance().readUnProcessedBatchProcessChunk(statusKey);
    // No count bounds this loop. It ends only when no chunk is unprocessed, the option is off, or
    // the thread is interrupted.
    while (chunkMainParameters.processUnProcessedChunks && !unprocessed.dtls.isEmpty()) {
      // chunks that other streams hold, or left unprocessed
      GSSLogger.infoAlways(new LocalisableString(
        GSSBPOBATCHSTREAMHELPER.INF_HANDLING_UNPROC).arg(unprocessed.dtls.size())
        .arg(instanceID).getMessage());
      // Commits before the sleep so this transaction is not held open while waiting.
      newTransaction(mapperNames);
      try {
        Thread.sleep(chunkMainParameters.unProcessedChunkReadWait);
      } catch (final InterruptedException e) {
        // Keeps the interrupt flag set and stops waiting; the report still runs with the chunks
        // unprocessed at that point.
        Thread.currentThread().interrupt();
        break;
      }
      runStream(streamKey, batchStream, mapper, mapperNames);
      unprocessed = GSSBatchProcessChunkFactory.newInstance()
        .readUnProcessedBatchProcessChunk(statusKey);
    }
    batchMain.doExtraProcessing(streamKey, processDtls.parameters);
    // The unprocessed list is the last one read: after the loop, or right after the stream if the
    // loop did not run.
    batchMain.sendBatchReport(instanceID, processDtls, GSSBatchProcessChunkFactory
      .newInstance().readProcessedBatchProcessChunk(statusKey), unprocessed);
  }

  /**
   * Processes the unprocessed chunks of an instance, one chunk a
   * transaction, until none is left.
   *
   * @param streamKey the batch process instance.
   * @param batchStream processes each record.
   * @param mapper the service's streaming mapper.
   * @param mapperNames the search services' mapper names, kept in the facade
   * scope of every transaction.
   */
  public void runStream(final BatchProcessStreamKey streamKey,
    final BatchStream batchStream, final SearchServiceMapperForStreaming mapper,
    final Map<String, String> mapperNames) throws AppException,
    InformationalException {

    GSSLogger.infoAlways(new LocalisableString(
      GSSBPOBATCHSTREAMHELPER.INF_RUNNING_STREAM).arg(streamKey.instanceID)
      .getMessage());
    final ReadBatchProcessChunkByStatusKey statusKey = new ReadBatchProcessChunkByStatusKey();
    statusKey.instanceID = streamKey.instanceID;
    // One chunk per pass. The commit at the end of the pass releases the locks on the rest, so
    // other streams can take chunks between passes.
    for (;;) {
      // locks the unprocessed chunks until this transaction ends
      final GSSBatchProcessChunkDtlsList chunks = GSSBatchProcessChunkFactory
        .newInstance().searchUnProcessedBatchProcessChunk(statusKey);
      if (chunks.dtls.isEmpty()) {
        break;
      }
      final GSSBatchProcessChunkDtls chunk = chunks.dtls.get(0);
      GSSLogger.infoAlways(new LocalisableString(
        GSSBPOBATCHSTREAMHELPER.INF_READING_CHUNK).arg(chunk.batchProcessChunkID)
        .arg(streamKey.instanceID).getMessage());
      final BatchProcessingSkippedRecordList skipped = new BatchProcessingSkippedRecordList();
      // Layout: a long count n, then n long record IDs. For count 2 with IDs 7 and 9 the chunk is
      // 24 bytes.
      final ByteBuffer keys = ByteBuffer.wrap(chunk.details.copyBytes());
      // A count of 0 or less processes no records, but the chunk is still marked processed.
      for (long i = keys.getLong(); i > 0; i--) {
        final BatchProcessingID id = new BatchProcessingID();
        id.recordID = keys.getLong();
        // Only AppException skips a record. Any other exception leaves this chunk's status
        // unchanged.
        final BatchProcessingSkippedRecord skippedRecord = processRecord(batchStream, id);
        if (skippedRecord != null) {
          skipped.dtls.add(skippedRecord);
        }
      }
      batchStream.processSkippedCases(skipped);
      final String result = batchStream.getChunkResult(skipped.dtls.size());
      final GSSBatchProcessChunkKey chunkKey = new GSSBatchProcessChunkKey();
      chunkKey.batchProcessChunkID = chunk.batchProcessChunkID;
      chunkKey.instanceID = chunk.instanceID;
      final BatchProcessChunkUpdateStatusAndResult status = new BatchProcessChunkUpdateStatusAndResult();
      status.status = GSSBatchProcessChunk.kChunkStatusProcessed;
      // A null result is stored as an empty string.
      status.resultSummary = result == null ? "" : result;
      GSSBatchProcessChunkFactory.newInstance().modifyStatusAndResult(chunkKey, status);
      // Commits this chunk as processed and ends its transaction before the next chunk is read.
      newTransaction(mapperNames);
    }
  }

  /**
   * Processes one record; an application error skips it.
   */
  private BatchProcessingSkippedRecord processRecord(final BatchStream batchStream,
    final BatchProcessingID id) throws InformationalException {

    try {
      return batchStream.processRecord(id, null);
    } catch (final AppException e) {
      GSSLogger.warning(new LocalisableString(
        GSSBPOBATCHSTREAMHELPER.INF_CASE_SKIPPED).arg(id.recordID)
        .arg(e.getMessage()));
      final BatchProcessingSkippedRecord skippedRecord = new BatchProcessingSkippedRecord();
      skippedRecord.recordID = id.recordID;
      skippedRecord.errorMessage = e.getMessage();
      // Marks the skip as caused by an application error.
      skippedRecord.applicationErrorInd = true;
      return skippedRecord;
    }
  }

  /**
   * Commits the work so far and begins a new transaction, with the mapper
   * names in its facade scope.
   */
  private static void newTransaction(final Map<String, String> mapperNames)
    throws AppException, InformationalException {

    TransactionInfo.getInfo().commit();
    TransactionInfo.getInfo().begin();
    // The facade scope belongs to one transaction, so the mapper names must be set again after
    // every begin.
    TransactionInfo.setFacadeScopeObject(SearchService.kSearchServiceFacadeScopeId,
      mapperNames);
  }
}
