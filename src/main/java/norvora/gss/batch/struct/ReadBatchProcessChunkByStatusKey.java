/*
 * Argument to the GSSBatchProcessChunk search and read-by-status methods, holding an instance ID
 * and a chunk status code, both empty strings by default.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ReadBatchProcessChunkByStatusKey extends
  Struct<ReadBatchProcessChunkByStatusKey> {

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_INSTANCE_ID", mandatory = false, base = "BATCH_PROCESS_INSTANCE_ID")
  public String instanceID = "";

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_CHUNK_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String status = "";

  private static final long serialVersionUID = -552084634L;
}
