/*
 * Pairs one search field name with a single Date value, the single-date counterpart of
 * DateRangeTerm.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public final class DateTerm extends Struct<DateTerm> {
  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String field;

  @DomainDefinitionAnnotation(
    main = "NORVORA_DATE",
    mandatory = false,
    base = "NORVORA_DATE")
  public Date value;

  /**
   * Both fields get defaults here, so a new term has each field set before callers fill it in.
   */
  public DateTerm() {
    field = "";
    value = Date.kZeroDate;
  }

  private static final long serialVersionUID = 68931129L;
}
