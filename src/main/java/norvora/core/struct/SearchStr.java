/*
 * Wraps a single name string under the SEARCH_SERVICE_STRING domain.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class SearchStr extends Struct<SearchStr> {

  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base = "SEARCH_SERVICE_STRING")
  public String name;

  /**
   * Starts the name empty instead of null.
   */
  public SearchStr () {
    name = "";
  }

  private static final long serialVersionUID = -1726826593L;

}
