/*
 * Describes one row of a search service in seven public fields: its row id, the service id, an
 * extKey string, the indexString text, a last-written time and two flags. The constructor gives
 * each field a non-null default.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class SearchServiceRowDtls extends Struct<SearchServiceRowDtls> {

  @DomainDefinitionAnnotation(main = "OBJ_ROW_ID", mandatory = false, base = "OBJ_ROW_ID")
  public String objRowId;

  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base = "SEARCH_SERVICE_STRING")
  public String searchServiceId;

  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base = "SEARCH_SERVICE_STRING")
  public String extKey;

  @DomainDefinitionAnnotation(main = "WM_BOOLEAN", mandatory = false, base = "WM_BOOLEAN")
  public boolean             deleted;

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime lastWritten;

  /**
   * Uses the SEARCH_INDEX_STRING domain, the same one SearchSrvcRowExtDtls.indexStringExt uses.
   */
  @DomainDefinitionAnnotation(main = "SEARCH_INDEX_STRING", mandatory = false, base = "SEARCH_INDEX_STRING")
  public String indexString;

  /**
   * A second WM_BOOLEAN flag that, like deleted, starts false.
   */
  @DomainDefinitionAnnotation(main = "WM_BOOLEAN", mandatory = false, base = "WM_BOOLEAN")
  public boolean             extended;

  /**
   * lastWritten defaults to DateTime.kZeroDateTime, the same start value as
   * SearchServiceRowIndex.lastWritten, and all strings default to empty.
   */
  public SearchServiceRowDtls () {
    objRowId = "";
    searchServiceId = "";
    extKey = "";
    deleted = false;
    lastWritten = DateTime.kZeroDateTime;
    indexString = "";
    extended = false;
  }

  private static final long serialVersionUID = -35252841L;

}
