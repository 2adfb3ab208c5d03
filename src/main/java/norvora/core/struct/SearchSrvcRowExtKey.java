/*
 * Pairs a row id with an int extension number. SearchSrvcRowExtDtls carries the same two fields
 * under the same domains.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class SearchSrvcRowExtKey extends Struct<SearchSrvcRowExtKey> {

  @DomainDefinitionAnnotation(main = "OBJ_ROW_ID", mandatory = false, base = "OBJ_ROW_ID")
  public String objRowId;

  @DomainDefinitionAnnotation(main = "INDEX_EXT_NUMBER", mandatory = false, base = "INDEX_EXT_NUMBER")
  public int extensionID;

  /**
   * A new key has an empty id and extension number 0, the same defaults SearchSrvcRowExtDtls uses.
   */
  public SearchSrvcRowExtKey () {
    objRowId = "";
    extensionID = 0;
  }

  private static final long serialVersionUID = -1172083502L;

}
