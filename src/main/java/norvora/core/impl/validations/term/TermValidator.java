/*
 * Routes a term by its type string to a type-specific check; only "standard" is validated, and a
 * null type throws NullPointerException.
 */
package norvora.core.impl.validations.term;

import norvora.core.struct.NorvoraTerm;
import norvora.util.exception.AppException;

public final class TermValidator {

  private TermValidator() {

  }

  public static void validate(final NorvoraTerm term) throws AppException {

    final String type = term.termType;

    if (type.equals("standard")) {

      new StandardTermValidator().validate(term.stdTerm);
    }

  }
}
