package norvora.core.impl.validations;

/**
 *
 * Interface for validating search attributes.
 */
public interface IValidator {

  /**
   * Perform validations on search attributes
   *
   * @return {@code true} if valid, {@code false} otherwise.
   *
   */
  public boolean validate(CheckResults checkResults);

}
