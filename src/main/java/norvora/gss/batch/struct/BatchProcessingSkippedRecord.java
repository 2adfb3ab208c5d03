/*
 * Holds one record ID together with an error message, an application-error indicator and a stack
 * trace. The message and the trace share the INFORMATIONAL_MESSAGE domain and start empty, and the
 * indicator starts false.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class BatchProcessingSkippedRecord extends
  Struct<BatchProcessingSkippedRecord> {

  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long recordID = 0L;

  @DomainDefinitionAnnotation(main = "INFORMATIONAL_MESSAGE", mandatory = false, base = "INFORMATIONAL_MESSAGE")
  public String errorMessage = "";

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean applicationErrorInd = false;

  @DomainDefinitionAnnotation(main = "INFORMATIONAL_MESSAGE", mandatory = false, base = "INFORMATIONAL_MESSAGE")
  public String stackTrace = "";

  private static final long serialVersionUID = 2110169211L;
}
