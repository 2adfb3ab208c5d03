/*
 * Rejects a standard term whose value is shorter than the configured minimum length, reading the
 * setting afresh on every call.
 */
package norvora.core.impl.validations.term;

import norvora.core.struct.StandardTerm;
import norvora.message.GSSSEARCHSERVER;
import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;

public class StandardTermValidator {

  public void validate(final StandardTerm term) throws AppException {

    final String tVal = term.value;

    // get common setting
    final String termMinLen =
      Configuration.getProperty("norvora.searchserver.term.min.length");
    int minLen = 0;

    // An unset property leaves the minimum at 0, so no value fails; a non-numeric setting makes
    // Integer.valueOf throw NumberFormatException.
    if (termMinLen != null) {
      minLen = Integer.valueOf(termMinLen).intValue();
    }

    // A null value is never rejected.
    if (tVal != null && tVal.length() < minLen) {

      final AppException ae =
        new AppException(GSSSEARCHSERVER.ERR_SEARCH_TERM_MIN_LENGTH);
      ae.arg(minLen);
      throw ae;
    }

  }
}
