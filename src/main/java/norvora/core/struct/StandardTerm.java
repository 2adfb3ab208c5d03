/*
 * Describes one search term as a field name, a value and an isPrefixSearch flag, all public and
 * mutable.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class StandardTerm extends Struct<StandardTerm> {

  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base = "SEARCH_SERVICE_STRING")
  public String field;

  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base = "SEARCH_SERVICE_STRING")
  public String value;

  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean             isPrefixSearch;

  /**
   * A new term has an empty field and value. isPrefixSearch stays false until a caller sets it.
   */
  public StandardTerm () {
    field = "";
    value = "";
    isPrefixSearch = false;
  }

  private static final long serialVersionUID = -1225916666L;

}
