package norvora.message;

import norvora.util.message.CatEntry;
import norvora.util.message.MessageCatalog;

/**
 * Strongly-typed catalog class for catalog "norvora.message.GSSQueryValidation"
 */
public final class GSSQUERYVALIDATION {

  // The message catalog for this class.
  private static final MessageCatalog kCat = 
    new MessageCatalog("norvora.message.GSSQueryValidation");

  /**
   * Invalid query.
   */
  public static final CatEntry ERR_SS_BAD_QUERY = kCat.entry("ERR_SS_BAD_QUERY");
  /**
   * Search term for field "{i1}" in query parameter "{1}" is blank.
   */
  public static final CatEntry ERR_SS_BAD_QUERY_EMPTY_TERM = kCat.entry("ERR_SS_BAD_QUERY_EMPTY_TERM");
  /**
   * Field {1} has more than one token field, with one them being {2} {#10}Query parameter: "{3}"
   */
  public static final CatEntry ERR_SS_BAD_QUERY_MULTIPLE_TERM_TOKEN_FIELD = kCat.entry("ERR_SS_BAD_QUERY_MULTIPLE_TERM_TOKEN_FIELD");
  /**
   * InputParams has no Query Parameters.
   */
  public static final CatEntry ERR_SS_BAD_QUERY_NO_FIELDS = kCat.entry("ERR_SS_BAD_QUERY_NO_FIELDS");
  /**
   * Query {1} has no terms. This is not allowed unless flag "MATCH ALL" is set for this query.
   */
  public static final CatEntry ERR_SS_BAD_QUERY_NO_TERMS = kCat.entry("ERR_SS_BAD_QUERY_NO_TERMS");
  /**
   * Query {1} has no valid terms: {2}. The configured analyzers removed all terms.
   */
  public static final CatEntry ERR_SS_BAD_QUERY_NO_VALID_TERMS = kCat.entry("ERR_SS_BAD_QUERY_NO_VALID_TERMS");
  /**
   * Unindexed field {1} cannot be used for searching.
   */
  public static final CatEntry ERR_SS_BAD_QUERY_UNINDEXED_FIELD = kCat.entry("ERR_SS_BAD_QUERY_UNINDEXED_FIELD");
  /**
   * Field {1} is not known to the search server.
   */
  public static final CatEntry ERR_SS_BAD_QUERY_UNKNOWN_FIELD = kCat.entry("ERR_SS_BAD_QUERY_UNKNOWN_FIELD");
  /**
   * Field {1} specified for returning with search results doesn't exist.
   */
  public static final CatEntry ERR_SS_BAD_QUERY_UNKNOWN_RETURN_FIELD = kCat.entry("ERR_SS_BAD_QUERY_UNKNOWN_RETURN_FIELD");
  /**
   * Query {1} contains a wildcard token for unstored/untokenized field "{2}".
   */
  public static final CatEntry ERR_SS_BAD_QUERY_UNTOKENIZED_WILDCARD = kCat.entry("ERR_SS_BAD_QUERY_UNTOKENIZED_WILDCARD");
}
