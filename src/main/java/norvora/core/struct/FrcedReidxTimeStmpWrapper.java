/*
 * Wraps a single DateTime, frcedReidxTimeStmp, in a Struct so that the one timestamp can be passed
 * where a struct is expected.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class FrcedReidxTimeStmpWrapper extends
  Struct<FrcedReidxTimeStmpWrapper> {
  @DomainDefinitionAnnotation(
    main = "NORVORA_DATETIME",
    mandatory = false,
    base = "NORVORA_DATETIME")
  public DateTime frcedReidxTimeStmp;

  public FrcedReidxTimeStmpWrapper() {
    frcedReidxTimeStmp = DateTime.kZeroDateTime;
  }

  private static final long serialVersionUID = -1672866949L;
}
