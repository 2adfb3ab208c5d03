/*
 * Subset of a chunk row holding the details blob and the status code, and the return type of
 * GSSBatchProcessChunk.readBatchProcessChunkDetails. Unset fields default to the empty blob and
 * the empty string.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

public final class BatchProcessChunkDetails extends
  Struct<BatchProcessChunkDetails> {

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_CHUNK_DETAILS", mandatory = false, base = "BATCH_PROCESS_CHUNK_DETAILS")
  public Blob details = Blob.kEmptyBlob;

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_CHUNK_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String status = "";

  private static final long serialVersionUID = -1120500671L;
}
