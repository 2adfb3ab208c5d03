/*
 * Pairs a date-time with a search service id; both are public and are changed only by callers
 * after construction.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class SearchServerSyncKey extends Struct<SearchServerSyncKey> {

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory=false, base = "NORVORA_DATETIME")
  public DateTime                   datetime;

  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base="SEARCH_SERVICE_STRING")
  public String                     searchServiceId;

  /**
   * Defaults the time to DateTime.kZeroDateTime and the id to empty, so neither field starts null.
   */
  public SearchServerSyncKey () {
    datetime = DateTime.kZeroDateTime;
    searchServiceId = "";
  }

  private static final long serialVersionUID = -552116734L;

}
