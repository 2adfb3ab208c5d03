/*
 * Full row for the GSSBatchProcess entity, keyed by instanceID as in GSSBatchProcessKey, with the
 * parameters blob, the start time, the chunk count and the base chunk key. Only numberOfChunks can
 * be changed in place, through modifyBatchProcessChunkCount.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class GSSBatchProcessDtls extends Struct<GSSBatchProcessDtls> {

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_INSTANCE_ID", mandatory = false, base = "BATCH_PROCESS_INSTANCE_ID")
  public String instanceID = "";

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_PARAM", mandatory = false, base = "BATCH_PROCESS_PARAM")
  public Blob parameters = Blob.kEmptyBlob;

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime startDateTime = DateTime.kZeroDateTime;

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_NUMBER_OF_CHUNKS", mandatory = false, base = "BATCH_PROCESS_NUMBER_OF_CHUNKS")
  public int numberOfChunks = 0;

  /**
   * Shares the BATCH_PROCESS_CHUNK_ID domain with the chunk rows' batchProcessChunkID and defaults
   * to 0.
   */
  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_CHUNK_ID", mandatory = false, base = "INTERNAL_ID")
  public long baseChunkKey = 0L;

  private static final long serialVersionUID = 2042693107L;
}
