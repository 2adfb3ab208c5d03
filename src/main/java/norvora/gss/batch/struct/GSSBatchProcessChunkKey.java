/*
 * Composite key for one chunk, made of the chunk ID and the batch instance ID. The chunk ID uses
 * the INTERNAL_ID base domain, as GSSBatchProcessDtls.baseChunkKey does.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class GSSBatchProcessChunkKey extends
  Struct<GSSBatchProcessChunkKey> {

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_CHUNK_ID", mandatory = false, base = "INTERNAL_ID")
  public long batchProcessChunkID = 0L;

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_INSTANCE_ID", mandatory = false, base = "BATCH_PROCESS_INSTANCE_ID")
  public String instanceID = "";

  private static final long serialVersionUID = 137040931L;
}
