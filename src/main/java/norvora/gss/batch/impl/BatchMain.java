/*
 * Declares the two operations a batch main process provides: doExtraProcessing, which runs further
 * work for one stream over a blob of batch records and returns a result, and sendBatchReport.
 */
package norvora.gss.batch.impl;

import norvora.gss.batch.struct.BatchProcessStreamKey;
import norvora.gss.batch.struct.BatchProcessingResult;
import norvora.gss.batch.struct.GSSBatchProcessChunkDtlsList;
import norvora.gss.batch.struct.GSSBatchProcessDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Blob;

public interface BatchMain {

  /**
   * Performs extra processing for a stream on the given batch records.
   */
  public BatchProcessingResult doExtraProcessing(final BatchProcessStreamKey streamKey,
    final Blob bpRecordsBlob) throws AppException, InformationalException;
  
  /**
   * Takes the processed and unprocessed chunk lists together with the job details, so a report can
   * cover the chunks left undone as well as the finished ones.
   */
  public void sendBatchReport(final String instanceName,
      final GSSBatchProcessDtls gdtls, final GSSBatchProcessChunkDtlsList processedChunks,
      final GSSBatchProcessChunkDtlsList unprocessedChunks) throws AppException,
      InformationalException;

}
