/*
 * Primary key for GSSBatchChunkKey operations, made of the batch instance ID alone and empty by
 * default.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class GSSBatchChunkKeyKey extends Struct<GSSBatchChunkKeyKey> {

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_INSTANCE_ID", mandatory = false, base = "BATCH_PROCESS_INSTANCE_ID")
  public String instanceID = "";

  private static final long serialVersionUID = -1726826593L;
}
