package norvora.core.impl.validations;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.intf.SearchService;
import norvora.core.struct.SearchServiceFieldDtls;
import norvora.core.struct.SearchServiceFieldDtlsList;
import norvora.message.GSSSEARCHSERVER;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Checks every field configured for one search service and records one result entry per blank
 * attribute.
 */
public class SearchServiceFieldValidator implements IValidator {

  /** The fields to validate. */
  private final SearchServiceFieldDtlsList fields;

  private final String serviceId;

  /**
   * Default search service field validator.
   *
   * Reads the fields of the given service into a class variable for use in
   * main validate call.
   */
  public SearchServiceFieldValidator(final String serviceId)
    throws AppException, InformationalException {

    final SearchService ss = SearchServiceFactory.newInstance();

    // The fields are read only here. validate works on this list and never calls getFields again.
    this.fields = ss.getFields(serviceId);

    this.serviceId = serviceId;
  }

  /**
   * Validate search service field properties.<br><br>
   *
   * Validations to perform:
   * <ol>
   * <li>entityName not blank</li>
   * <li>name not blank</li>
   * <li>type not blank</li>
   * </ol>
   *
   * Validation performed for each field in the fields DTL list
   *
   * {@inheritDoc}
   */
  @Override
  public boolean validate(final CheckResults checkResults) {

    boolean valid = true;

    int i = this.fields.dtls.size();

    // a service without fields is not valid
    if (i == 0) {
      // Returns false without adding any entry, so checkResults.empty() alone cannot detect this
      // failure.
      return false;
    }

    // Walks from the last field to the first, so entries appear in reverse field order. Checking
    // continues after a failure, so one field can add up to three entries.
    while (--i >= 0) {
      final SearchServiceFieldDtls field =
        this.fields.dtls.item(i);

      // Null and "" both count as blank. A value of only whitespace passes.
      if (field.entityName == null || "".equals(field.entityName)) {
        checkResults.add(
          GSSSEARCHSERVER.ERR_VALIDATION_INVALID_FIELD, "entityName",
          this.serviceId);
        valid = false;
      }

      if (field.name == null || "".equals(field.name)) {
        checkResults.add(
          GSSSEARCHSERVER.ERR_VALIDATION_INVALID_FIELD, "name",
          this.serviceId);
        valid = false;
      }

      if (field.type == null || "".equals(field.type)) {
        checkResults.add(
          GSSSEARCHSERVER.ERR_VALIDATION_INVALID_FIELD, "type",
          this.serviceId);
        valid = false;
      }
    }

    return valid;
  }

}
