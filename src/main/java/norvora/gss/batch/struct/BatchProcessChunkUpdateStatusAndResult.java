/*
 * Update payload for GSSBatchProcessChunk.modifyStatusAndResult, holding the two chunk columns
 * that call changes: a status code and a result summary, both empty strings by default.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class BatchProcessChunkUpdateStatusAndResult extends
  Struct<BatchProcessChunkUpdateStatusAndResult> {

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_CHUNK_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String status = "";

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_CHUNK_RESULT_SUMMARY", mandatory = false, base = "BATCH_PROCESS_CHUNK_RESULT_SUMMARY")
  public String resultSummary = "";

  private static final long serialVersionUID = -552084634L;
}
