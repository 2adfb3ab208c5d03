/*
 * Describes one search request. It names the search service and carries a hit limit and an
 * unbounded flag, free query text with its default field, and lists of fields and terms.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class NorvoraQuery extends Struct<NorvoraQuery> {
  /**
   * maxHits is a long in the MAX_NUMBER_OF_HITS domain and starts at 0. This struct does not
   * relate it to isUnbounded.
   */
  @DomainDefinitionAnnotation(
    main = "MAX_NUMBER_OF_HITS",
    mandatory = false,
    base = "MAX_NUMBER_OF_HITS")
  public long maxHits;

  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false,
    base = "BOOLEAN_TYPE")
  public boolean isUnbounded;

  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String searchServiceId;

  @DomainDefinitionAnnotation(
    main = "QUERY_TEXT",
    mandatory = false,
    base = "QUERY_TEXT")
  public String text;

  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String defaultFieldInText;

  public NorvoraFieldList fields;

  public NorvoraTermList terms;

  /**
   * Both nested lists are created here, so fields and terms are never null on a freshly built
   * query.
   */
  public NorvoraQuery() {
    maxHits = 0L;
    isUnbounded = false;
    searchServiceId = "";
    text = "";
    defaultFieldInText = "";
    fields = new NorvoraFieldList();
    terms = new NorvoraTermList();
  }

  private static final long serialVersionUID = -785870318L;
}
