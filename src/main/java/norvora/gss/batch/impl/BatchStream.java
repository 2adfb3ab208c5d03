/*
 * Declares a stream's work: processRecord handles one record by its ID, processSkippedCases
 * handles the skipped list, and getChunkResult turns a skipped count into text.
 */
package norvora.gss.batch.impl;

import norvora.gss.batch.struct.BatchProcessingID;
import norvora.gss.batch.struct.BatchProcessingSkippedRecord;
import norvora.gss.batch.struct.BatchProcessingSkippedRecordList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * ExtractorStream returns null from processRecord and getChunkResult, and posts its bulk operation
 * in processSkippedCases.
 */
public interface BatchStream {
  // Process individual record
  public BatchProcessingSkippedRecord processRecord(final BatchProcessingID id, final Object record)
    throws AppException, InformationalException;
  
  // Process skipped cases
  public void processSkippedCases(final BatchProcessingSkippedRecordList srl)
    throws AppException, InformationalException;
  
  /**
   * Gets a chunk result.
   */
  public String getChunkResult(final int skippedCasesCount)
      throws AppException, InformationalException;
}
