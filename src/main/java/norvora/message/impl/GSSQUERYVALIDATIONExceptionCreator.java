/*
 * Creates AppException objects for GSSQUERYVALIDATION catalog entries, with one static method per
 * entry. Methods with no parameters wrap the entry alone, while the field-name methods also append
 * that name with arg.
 */
package norvora.message.impl;

import norvora.message.GSSQUERYVALIDATION;
import norvora.util.exception.AppException;

public final class GSSQUERYVALIDATIONExceptionCreator {
  
  private GSSQUERYVALIDATIONExceptionCreator() {
  
  }
  
  /**
   * No arg call is made here, so the resulting exception carries only the entry.
   */
  public static AppException ERR_SS_BAD_QUERY() {
  
    return new AppException(GSSQUERYVALIDATION.ERR_SS_BAD_QUERY);
  }
  
  public static AppException ERR_SS_BAD_QUERY_NO_TERMS() {
  
    return new AppException(GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_NO_TERMS);
  }
  
  public static AppException ERR_SS_BAD_QUERY_NO_VALID_TERMS() {
  
    return new AppException(GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_NO_VALID_TERMS);
  }
  
  /**
   * UNKNOWN_FIELD, UNINDEXED_FIELD and UNKNOWN_RETURN_FIELD each use their own entry, so a caller
   * picks the method that matches the check that failed. All three take just the field name.
   */
  public static AppException ERR_SS_BAD_QUERY_UNKNOWN_FIELD(
      final String fieldName) {
  
    return new AppException(GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_UNKNOWN_FIELD)
        .arg(fieldName);
  }
  
  public static AppException ERR_SS_BAD_QUERY_UNINDEXED_FIELD(
      final String fieldName) {
  
    return new AppException(
        GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_UNINDEXED_FIELD).arg(fieldName);
  }
  
  public static AppException ERR_SS_BAD_QUERY_NO_FIELDS() {
  
    return new AppException(GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_NO_FIELDS);
  }
  
  public static AppException ERR_SS_BAD_QUERY_UNKNOWN_RETURN_FIELD(
      final String fieldName) {
  
    return new AppException(
        GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_UNKNOWN_RETURN_FIELD)
        .arg(fieldName);
  }
  
  public static AppException ERR_SS_BAD_QUERY_UNTOKENIZED_WILDCARD() {
  
    return new AppException(
        GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_UNTOKENIZED_WILDCARD);
  }
  
  public static AppException ERR_SS_BAD_QUERY_EMPTY_TERM() {
  
    return new AppException(GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_EMPTY_TERM);
  }
  
  /**
   * This is the last of the no-argument methods. As with ERR_SS_BAD_QUERY, a new exception is
   * returned on each call and the caller must throw it.
   */
  public static AppException ERR_SS_BAD_QUERY_MULTIPLE_TERM_TOKEN_FIELD() {
  
    return new AppException(
        GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_MULTIPLE_TERM_TOKEN_FIELD);
  }
}
