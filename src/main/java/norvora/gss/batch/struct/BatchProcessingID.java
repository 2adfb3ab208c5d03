/*
 * Wraps one record ID in the INTERNAL_ID domain, defaulting to 0 when it is not set;
 * BatchProcessingIDList holds these.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class BatchProcessingID extends Struct<BatchProcessingID> {

  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long recordID = 0L;

  private static final long serialVersionUID = 999795048L;
}
