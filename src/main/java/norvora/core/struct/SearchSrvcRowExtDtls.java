/*
 * Holds one extension record for a row: its objRowId, an int extensionID, the indexStringExt text
 * and a deleted flag.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class SearchSrvcRowExtDtls extends Struct<SearchSrvcRowExtDtls> {

  @DomainDefinitionAnnotation(main = "OBJ_ROW_ID", mandatory = false, base = "OBJ_ROW_ID")
  public String objRowId;

  @DomainDefinitionAnnotation(main = "SEARCH_INDEX_STRING", mandatory = false, base = "SEARCH_INDEX_STRING")
  public String indexStringExt;

  /**
   * Together with objRowId, forms the pair that SearchSrvcRowExtKey carries.
   */
  @DomainDefinitionAnnotation(main = "INDEX_EXT_NUMBER", mandatory = false, base = "INDEX_EXT_NUMBER")
  public int extensionID;

  @DomainDefinitionAnnotation(main = "WM_BOOLEAN", mandatory = false, base = "WM_BOOLEAN")
  public boolean             deleted;

  /**
   * Calls super() explicitly, which Java would insert anyway. It then sets the strings to empty,
   * the number to 0 and the flag to false.
   */
  public SearchSrvcRowExtDtls () {
    super();
    objRowId = "";
    indexStringExt = "";
    extensionID = 0;
    deleted = false;
  }

  private static final long serialVersionUID = 74724811L;

}
