/*
 * Holds a date range for one search field: the field name, a begin and an end date, and three
 * exclusivity flags. It is a plain Struct with public fields that callers fill in directly.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

public final class DateRangeTerm extends Struct<DateRangeTerm> {
  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String field;

  @DomainDefinitionAnnotation(
    main = "NORVORA_DATE",
    mandatory = false,
    base = "NORVORA_DATE")
  public Date beginDate;

  @DomainDefinitionAnnotation(
    main = "NORVORA_DATE",
    mandatory = false,
    base = "NORVORA_DATE")
  public Date endDate;

  /**
   * Exclusivity is spread over three independent flags. Nothing in this struct ties them together
   * or checks that beginDate comes before endDate, so any code that reads the term decides how
   * they combine.
   */
  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false,
    base = "BOOLEAN_TYPE")
  public boolean isExclusive;

  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false,
    base = "BOOLEAN_TYPE")
  public boolean isExclusiveBegin;

  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false,
    base = "BOOLEAN_TYPE")
  public boolean isExclusiveEnd;

  /**
   * Every field gets a default here, so a freshly built term is fully populated before any field
   * is set.
   */
  public DateRangeTerm() {
    field = "";
    beginDate = Date.kZeroDate;
    endDate = Date.kZeroDate;
    isExclusive = false;
    isExclusiveBegin = false;
    isExclusiveEnd = false;
  }

  private static final long serialVersionUID = -897574235L;
}
