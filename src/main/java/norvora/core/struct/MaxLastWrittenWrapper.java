/*
 * Carries one public date-time value on the shared struct base, with no behaviour of its own.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
* DTO for last written time.
*/
public final class MaxLastWrittenWrapper extends Struct<MaxLastWrittenWrapper> {

  /**
   * Initialised inline to DateTime.kZeroDateTime because the class declares no constructor, so a
   * new instance never holds null here.
   */
  @DomainDefinitionAnnotation(main = "SYNC_DATETIME", mandatory=false, base="SYNC_DATETIME")
  public DateTime maxLastWritten = DateTime.kZeroDateTime;

  private static final long serialVersionUID = -1672866949L;

}
