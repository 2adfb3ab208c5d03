package norvora.core.impl.validations;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.intf.SearchService;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceKey;
import norvora.message.GSSSEARCHSERVER;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Checks one search service record, which is read once in the constructor.
 */
public class SearchServiceValidator implements IValidator {

  /** The search service to validate. */
  private SearchServiceDtls ssDtls = new SearchServiceDtls();

  private final String serviceId;

  /**
   * Default search service validator.
   *
   * Reads properties out of SearchServiceDtls into class variable for use in
   * main validate call.
   */
  public SearchServiceValidator(final String serviceId)
    throws AppException, InformationalException {

    final SearchService ss = SearchServiceFactory.newInstance();

    final SearchServiceKey key = new SearchServiceKey();
    key.searchServiceId = serviceId;

    // Any exception from read propagates out of the constructor, so no validator is created in
    // that case.
    this.ssDtls = ss.read(key);

    this.serviceId = serviceId;
  }

  /**
   * Validate search service properties.<br><br>
   *
   * Validations to perform:
   * <ol>
   * <li>extkeyname not blank</li>
   * </ol>
   *
   * {@inheritDoc}
   */
  @Override
  public boolean validate(final CheckResults checkResults) {

    boolean valid = true;

    // Null and "" both count as blank, and a value of only whitespace passes. Adds at most one
    // entry.
    if (this.ssDtls.extKeyName == null || "".equals(this.ssDtls.extKeyName)) {
      checkResults.add(GSSSEARCHSERVER.ERR_VALIDATION_INVALID_EXTKEYNAME,
        "extKeyName", serviceId);
      valid = false;
    }

    return valid;
  }

}
