/*
 * Holds a date-time range for one search field. Apart from the field name and the exclusivity
 * flags, it mirrors DateRangeTerm, but its bounds are DateTime values.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class DateTimeRangeTerm extends
  Struct<DateTimeRangeTerm> {
  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String field;

  /**
   * Despite the name beginDate, this bound and endDate are DateTime values in the NORVORA_DATETIME
   * domain, not plain dates.
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_DATETIME",
    mandatory = false,
    base = "NORVORA_DATETIME")
  public DateTime beginDate;

  @DomainDefinitionAnnotation(
    main = "NORVORA_DATETIME",
    mandatory = false,
    base = "NORVORA_DATETIME")
  public DateTime endDate;

  /**
   * As in DateRangeTerm, the three exclusivity flags are separate booleans that this struct never
   * reconciles with each other.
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

  public DateTimeRangeTerm() {
    field = "";
    beginDate = DateTime.kZeroDateTime;
    endDate = DateTime.kZeroDateTime;
    isExclusive = false;
    isExclusiveBegin = false;
    isExclusiveEnd = false;
  }

  private static final long serialVersionUID = -556608100L;
}
