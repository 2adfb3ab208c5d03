/*
 * Wraps one lastWritten date-time with the same name and domain as the field on
 * SearchServiceRowDtls.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class SearchServiceRowIndex extends Struct<SearchServiceRowIndex> {

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime lastWritten;

  /**
   * Defaults to DateTime.kZeroDateTime, so the field is never null on a new instance.
   */
  public SearchServiceRowIndex () {
    lastWritten = DateTime.kZeroDateTime;
  }

  private static final long serialVersionUID = -1672866949L;

}
