/*
 * Full row for the GSSBatchChunkKey entity: the instance ID that GSSBatchChunkKeyKey addresses,
 * plus a nextKey long that starts at 0.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class GSSBatchChunkKeyDtls extends Struct<GSSBatchChunkKeyDtls> {

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_INSTANCE_ID", mandatory = false, base = "BATCH_PROCESS_INSTANCE_ID")
  public String instanceID = "";

  @DomainDefinitionAnnotation(main = "BATCH_CHUNK_NEXTKEY", mandatory = false, base = "BATCH_CHUNK_NEXTKEY")
  public long nextKey = 0L;

  private static final long serialVersionUID = -276632772L;
}
