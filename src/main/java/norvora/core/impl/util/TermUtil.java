package norvora.core.impl.util;

import norvora.core.struct.NorvoraTerm;
import norvora.message.GSSSEARCHSERVER;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;

/**
 * Utilities for working with terms.
 * 
 */
public final class TermUtil {

  /**
   * Private constructor to prevent instantiation.
   */
  private TermUtil() {
    // nothing
  }

  /**
   * Gets the field name from the data stored within the given term.
   * 
   * @param term
   *          term that contains the field name
   * @return the field name from the term
   * @throws AppRuntimeException
   *           if the term type is unknown
   */
  public static String getTermFieldName(final NorvoraTerm term) {

    String result = null;

    // termType must not be null. Each type reads the field from its own sub-structure, and any
    // other value, including a different letter case, throws an unchecked exception.
    if (term.termType.equals("date")) {
      result = term.dtTerm.field;
    } else if (term.termType.equals("datetime")) {
      result = term.dateTimeTerm.field;
    } else if (term.termType.equals("date_range")) {
      result = term.dateRangeTerm.field;
    } else if (term.termType.equals("dtimerange")) {
      result = term.dateTimeRangeTerm.field;
    } else if (term.termType.equals("standard")) {
      result = term.stdTerm.field;
    } else {
      throw new AppRuntimeException(new AppException(
        GSSSEARCHSERVER.ERR_SEARCH_UNKNOWN_TERM_TYPE));
    }

    return result;
  }

}
