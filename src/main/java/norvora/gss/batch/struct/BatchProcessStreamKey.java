/*
 * Pairs a batch instance ID with a processing date; both start empty (the empty string and
 * Date.kZeroDate) until the caller sets them.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public final class BatchProcessStreamKey extends Struct<BatchProcessStreamKey> {

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_INSTANCE_ID", mandatory = false, base = "BATCH_PROCESS_INSTANCE_ID")
  public String instanceID = "";

  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date processingDate = Date.kZeroDate;

  private static final long serialVersionUID = 68931129L;
}
