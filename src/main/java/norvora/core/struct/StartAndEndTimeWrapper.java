/*
 * Pairs two date-times. startTime is annotated NORVORA_DATETIME and endTime SYNC_DATETIME, so the
 * two ends carry different domains.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class StartAndEndTimeWrapper extends Struct<StartAndEndTimeWrapper> {

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime                   startTime;

  @DomainDefinitionAnnotation(main = "SYNC_DATETIME", mandatory = false, base = "SYNC_DATETIME")
  public DateTime                   endTime;

  /**
   * Both ends start at DateTime.kZeroDateTime, so a new instance has equal start and end until a
   * caller sets them.
   */
  public StartAndEndTimeWrapper () {
    startTime = DateTime.kZeroDateTime;
    endTime = DateTime.kZeroDateTime;
  }

  private static final long serialVersionUID = -710013781L;

}
