/*
 * Describes one field of a search service: its own id, the owning service id, and name, type,
 * entity name and analyzer name as strings, plus three boolean flags. All fields are public and
 * mutable. The constructor sets every string to empty and every flag to false. For the flags this
 * matches Java's default, but for the strings it replaces the default of null.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class SearchServiceFieldDtls extends Struct<SearchServiceFieldDtls> {

  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base = "SEARCH_SERVICE_STRING")
  public String srchServiceFldId;

  /**
   * Has the same name and domain as SearchServiceDtls.searchServiceId.
   */
  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base = "SEARCH_SERVICE_STRING")
  public String searchServiceId;

  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base = "SEARCH_SERVICE_STRING")
  public String name;

  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean             indexed;

  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base = "SEARCH_SERVICE_STRING")
  public String type;

  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean             stored;

  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base = "SEARCH_SERVICE_STRING")
  public String entityName;

  /**
   * Annotated with WM_BOOLEAN, whereas indexed and stored use BOOLEAN_TYPE, so the three flags are
   * not declared alike.
   */
  @DomainDefinitionAnnotation(main = "WM_BOOLEAN", mandatory = false, base = "WM_BOOLEAN")
  public boolean             untokenized;

  @DomainDefinitionAnnotation(main = "ANALYZER_CLASS_NAME", mandatory = false, base = "ANALYZER_CLASS_NAME")
  public String analyzerName;

  public SearchServiceFieldDtls () {
    srchServiceFldId = "";
    searchServiceId = "";
    name = "";
    indexed = false;
    type = "";
    stored = false;
    entityName = "";
    untokenized = false;
    // The strings are set explicitly because Java would otherwise leave them null. The booleans
    // would already be false.
    analyzerName = "";
  }

  private static final long serialVersionUID = 1873411174L;

}
