package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Key structure for the RemoveChunksByInstanceID
 * batch processing job.
 *
 */
public final class RemoveChunksByInstanceIDKey extends Struct<RemoveChunksByInstanceIDKey> {

  /**
   * Contains the batch process instance ID to remove chunks for.
   */
  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_INSTANCE_ID", mandatory = false, base = "BATCH_PROCESS_INSTANCE_ID")
  public String instanceID = "";

  private static final long serialVersionUID = -1726826593L;

}
