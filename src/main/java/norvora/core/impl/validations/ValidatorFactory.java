package norvora.core.impl.validations;

import norvora.core.intf.SearchService;
import norvora.core.intf.SearchServiceField;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class ValidatorFactory {

  /**
   * Create an IValidator impl for the given class type.
   *
   * @param clazz
   * @param serviceId
   * @return The IValidator impl to use.
   */
  public IValidator create(final Class<?> clazz, final String serviceId)
    throws AppException, InformationalException {

    // Matching uses Class equality, so only these exact interface objects are recognised. Any
    // other class returns null, and callers must check for that.
    IValidator validator = null;

    if (clazz.equals(SearchService.class)) {

      validator = new SearchServiceValidator(serviceId);

      // code can be added here for further implementations of field for
      // example if we want to introduce another type of field we could use a
      // different validator
    } else if (clazz.equals(SearchServiceField.class)) {

      validator = new SearchServiceFieldValidator(serviceId);
    }

    return validator;
  }
}
