package norvora.gss.batch.impl;

import norvora.core.impl.util.logging.GSSLogger;
import norvora.gss.batch.struct.BatchProcessStreamKey;
import norvora.gss.batch.struct.BatchProcessingResult;
import norvora.gss.batch.struct.GSSBatchProcessChunkDtlsList;
import norvora.gss.batch.struct.GSSBatchProcessDtls;
import norvora.util.exception.LocalisableString;
import norvora.util.type.Blob;

/**
 * The batch main of the search extractor: its streams stage every row, so
 * there is no extra processing, and the report is logged.
 */
public class ExtractorBatchMain implements BatchMain {

  @Override
  public BatchProcessingResult doExtraProcessing(
    final BatchProcessStreamKey streamKey, final Blob bpRecordsBlob) {

    // There is nothing more to process, so this returns an empty result.
    return new BatchProcessingResult();
  }

  @Override
  public void sendBatchReport(final String instanceName,
    final GSSBatchProcessDtls gdtls,
    final GSSBatchProcessChunkDtlsList processedChunks,
    final GSSBatchProcessChunkDtlsList unprocessedChunks) {

    // The whole report is one log line: instance name, processed chunk count and unprocessed chunk
    // count.
    GSSLogger.infoAlways(new LocalisableString(
      GSSBPOBATCHSTREAMHELPER.INF_STORING_PROC_RESULTS).arg(instanceName)
      .arg(processedChunks.dtls.size()).arg(unprocessedChunks.dtls.size())
      .getMessage());
  }
}
