/*
 * Pairs one search field name with a single DateTime value, the DateTime counterpart of DateTerm.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class DateTimeTerm extends Struct<DateTimeTerm> {
  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String field;

  @DomainDefinitionAnnotation(
    main = "NORVORA_DATETIME",
    mandatory = false,
    base = "NORVORA_DATETIME")
  public DateTime value;

  /**
   * The value starts at DateTime.kZeroDateTime, so the field is set before callers assign a real
   * time.
   */
  public DateTimeTerm() {
    field = "";
    value = DateTime.kZeroDateTime;
  }

  private static final long serialVersionUID = 2012165273L;
}
