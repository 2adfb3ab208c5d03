/*
 * Wraps a single processing date that defaults to Date.kZeroDate, so an unset value is the zero
 * date rather than null.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public final class BatchProcessingDate extends Struct<BatchProcessingDate> {

  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public Date processingDate = Date.kZeroDate;

  private static final long serialVersionUID = -247027001L;
}
