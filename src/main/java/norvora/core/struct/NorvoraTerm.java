/*
 * One query term. The termType and occurs codes come from the CODETABLE_CODE domain, and the term
 * holds one instance of each of the five term structs.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class NorvoraTerm extends Struct<NorvoraTerm> {
  @DomainDefinitionAnnotation(
    main = "CODETABLE_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String termType;

  @DomainDefinitionAnnotation(
    main = "CODETABLE_CODE",
    mandatory = false,
    base = "CODETABLE_CODE")
  public String occurs;

  public DateRangeTerm dateRangeTerm;

  public DateTimeRangeTerm dateTimeRangeTerm;

  public DateTimeTerm dateTimeTerm;

  public DateTerm dtTerm;

  public StandardTerm stdTerm;

  /**
   * The constructor builds all five sub-terms, so each one is present on a new term whichever of
   * them a caller fills in.
   */
  public NorvoraTerm() {
    termType = "";
    occurs = "";
    dateRangeTerm = new DateRangeTerm();
    dateTimeRangeTerm = new DateTimeRangeTerm();
    dateTimeTerm = new DateTimeTerm();
    dtTerm = new DateTerm();
    stdTerm = new StandardTerm();
  }

  private static final long serialVersionUID = -803534404L;
}
