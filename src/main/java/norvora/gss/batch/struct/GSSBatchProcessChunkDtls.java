/*
 * Full chunk row used by GSSBatchProcessChunk insert, read and search. batchProcessChunkID and
 * instanceID together match GSSBatchProcessChunkKey; details and status are the fields
 * BatchProcessChunkDetails returns; status and resultSummary are the fields modifyStatusAndResult
 * changes.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

public final class GSSBatchProcessChunkDtls extends
  Struct<GSSBatchProcessChunkDtls> {

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_CHUNK_ID", mandatory = false, base = "INTERNAL_ID")
  public long batchProcessChunkID = 0L;

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_INSTANCE_ID", mandatory = false, base = "BATCH_PROCESS_INSTANCE_ID")
  public String instanceID = "";

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_CHUNK_DETAILS", mandatory = false, base = "BATCH_PROCESS_CHUNK_DETAILS")
  public Blob details = Blob.kEmptyBlob;

  /**
   * A code-table code in the BATCH_PROCESS_CHUNK_STATUS domain, the same domain
   * ReadBatchProcessChunkByStatusKey.status uses.
   */
  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_CHUNK_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String status = "";

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_CHUNK_RESULT_SUMMARY", mandatory = false, base = "BATCH_PROCESS_CHUNK_RESULT_SUMMARY")
  public String resultSummary = "";

  private static final long serialVersionUID = 338284476L;
}
