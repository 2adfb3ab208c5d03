/*
 * Carries a search service id together with a start and an end date-time, both in the
 * NORVORA_DATETIME domain. Nothing in the struct orders or validates the two times.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class SearchSvcRowByRangeKey extends Struct<SearchSvcRowByRangeKey> {

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime startTime;

  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base = "SEARCH_SERVICE_STRING")
  public String                     searchServiceId;

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime endTime;

  /**
   * Both ends default to DateTime.kZeroDateTime. A new key therefore has startTime equal to
   * endTime until a caller sets them.
   */
  public SearchSvcRowByRangeKey () {
    startTime = DateTime.kZeroDateTime;
    searchServiceId = "";
    endTime = DateTime.kZeroDateTime;
  }

  private static final long serialVersionUID = -1590212411L;

}
