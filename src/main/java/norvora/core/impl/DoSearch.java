/*
 * Runs a query against a search service's SearchAdaptor and returns its results. If service
 * startup is not complete, it either fails because auto-startup is disabled or runs startup first.
 * It then finds the adaptor for the query and fails if there is none. preFlightQueryCheck checks
 * the terms and return fields against the service's field metadata and throws an AppException on
 * the first problem. An anonymous SearchMetadata supplies the max-hit settings from configuration
 * and tokenization per field. Adaptor failures are mapped: a full reader pool becomes a congestion
 * AppException, an empty index gives empty results, and an invalid query becomes a bad-query
 * AppException.
 */
package norvora.core.impl;

import norvora.core.fact.StartupSearchServerFactory;
import norvora.core.impl.util.SearchServiceManager;
import norvora.core.impl.util.TermUtil;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.impl.validations.term.TermValidator;
import norvora.core.struct.NorvoraQuery;
import norvora.core.struct.NorvoraTerm;
import norvora.core.struct.SearchServerResults;
import norvora.core.struct.SearchServiceFieldDtls;
import norvora.core.struct.SearchServiceFieldDtlsList;
import norvora.luceneadaptor.Constants;
import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.luceneadaptor.IndexEmpty;
import norvora.luceneadaptor.InvalidQuery;
import norvora.luceneadaptor.SearchAdaptor;
import norvora.luceneadaptor.SearchMetadata;
import norvora.luceneadaptor.readerpool.MaxPoolSizeReached;
import norvora.message.GSSQUERYVALIDATION;
import norvora.message.GSSSEARCHSERVER;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.resources.Configuration;

import java.util.Collections;
import java.util.List;

/**
 *
 * Overriden to handle lucene queries
 */
public class DoSearch extends norvora.core.base.DoSearch {

  /**
   * Overriden to handle lucene queries
   */
  @Override
  public SearchServerResults search(NorvoraQuery query) throws AppException,
      InformationalException {

    // Confirm that all search services have been started if auto-startup hasn't been
    // disabled.
    if (!SearchServiceManager.isStartupComplete()) {
      // Checked only while startup is incomplete. With this property true, no query can run until
      // startup has been done elsewhere.
      boolean autoStartupDisabled = Configuration.getBooleanProperty("norvora.searchserver.autostartup.disabled");
      if (autoStartupDisabled) {
        throw new AppException(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_NOT_STARTED);
      }
      norvora.core.intf.StartupSearchServer startupObj = StartupSearchServerFactory.newInstance();
      // Startup runs in line with the query, before the adaptor lookup, so the first query may
      // wait on it.
      startupObj.doStartup();
    }

    // Get the helper object.
    SearchAdaptor service = SearchServiceManager.getService(query);

    if (service == null) {
      AppException ex = new AppException(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_NOT_FOUND).arg(query.searchServiceId);
      GSSLogger.infoAlways(ex.getMessage());
      throw ex;
    }

    // Validation runs before any adaptor call, so malformed queries fail with message-catalogue
    // AppExceptions instead of adaptor exceptions.
    preFlightQueryCheck(query);

    SearchMetadata metadata = new SearchMetadata() {
      @Override
      public long getMaxHits() {
        // Configuration is read on each call. When the property is unset,
        // Constants.kDefaultMaxHits is used.
        Integer maxHits = Configuration.getIntProperty("norvora.searchserver.maxhits");
        if(maxHits == null) {
          maxHits = Constants.kDefaultMaxHits;
        }
        return maxHits.longValue();
      }

      @Override
      public boolean isMaxHitsUnbounded() {
        // Treated as false when the property is unset.
        return Configuration.getBooleanProperty("norvora.searchserver.maxhitsunbounded",
          false);
      }

      @Override
      public boolean isFieldTokenized(String fieldName) {
        // Fields are looked up on every call and matched by exact case, and the first match wins.
        // A field unknown to the service throws a NorvoraSearchFault that wraps an AppException.
        SearchServiceFieldDtlsList fields = SearchServiceManager.getFieldsForService(query.searchServiceId);
        for (SearchServiceFieldDtls fieldDtls : fields.dtls.items()) {
          if (fieldDtls.name.equals(fieldName)) {
            return !fieldDtls.untokenized;
          }
        }
        throw new NorvoraSearchFault(new AppException(GSSSEARCHSERVER.ERR_SEARCH_UNKNOWN_FIELD)
            .arg(fieldName));
      }
    };

    SearchServerResults results;
    try {
      results = service.search(query, metadata);
    }catch (MaxPoolSizeReached e) {
        GSSLogger.infoAlways(
          new LocalisableString(GSSTRACE.DOSEARCH_MAX_POOL_SIZE).arg(query.searchServiceId).getMessage());
        throw new AppException(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_CONGESTION, e);
    } catch (IndexEmpty e) {
      // An empty index gives an empty result set, not an error.
      results = new SearchServerResults();
      GSSLogger.infoAlways(
        new LocalisableString(GSSTRACE.DOSEARCH_SEARCH_INDEX_EMPTY).arg(query.searchServiceId).getMessage());
    } catch (InvalidQuery e) {
      // The InvalidQuery's localized message becomes the argument of the bad-query message.
      throw new AppException(GSSQUERYVALIDATION.ERR_SS_BAD_QUERY, e).arg(e.getLocalizedMessage());
    }

    return results;
  }

  // Checks the query coming in and gives a useful exception or two instead
  // of propagating the natural lucene exceptions
  private void preFlightQueryCheck(NorvoraQuery query) throws AppException {

    SearchServiceFieldDtlsList fields = SearchServiceManager.getFieldsForService(query.searchServiceId);

    // A query needs terms or non-empty text. Text alone with no terms passes this check and skips
    // the term loop.
    if (query.terms.dtls.isEmpty()
        && (query.text == null || query.text.length() == 0)) {
      throwBadQueryException(
        GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_NO_TERMS, null);
    }

    for (int i = 0; i < query.terms.dtls.size(); i++) {
      NorvoraTerm currentTerm = query.terms.dtls.item(i);

      // Some fields can have multiple names that represent them,
      // check for the presence of any valid name in the search fields
      TermValidator.validate(currentTerm);
      // Runs after TermValidator has accepted the term. A null name means no usable field name,
      // and the query is rejected.
      String fieldName = TermUtil.getTermFieldName(currentTerm);

      if (fieldName == null) {
        throwBadQueryException(
          GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_NO_VALID_TERMS, null);
      } else {
        // Only one name is checked per term, so the matching array has exactly one slot.
        String[] fieldNames = {fieldName};
        // Check the field against the service's known fields
        SearchServiceFieldDtls[] matchingFields = this.getMatchingFields(fieldNames, fields);
        for (int j = 0; j < fieldNames.length; j++) {
          // The field must exist in the service and be indexed. A missing field and an unindexed
          // field raise different messages.
          if (matchingFields[j] == null) {
            throwBadQueryException(
              GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_UNKNOWN_FIELD,
              Collections.singletonList(fieldNames[j]));
          } else if (!matchingFields[j].indexed) {
            throwBadQueryException(
              GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_UNINDEXED_FIELD,
              Collections.singletonList(fieldNames[j]));
          }
        }
      }
    }

    // Check for return fields

    if (query.fields.dtls.isEmpty()) {
      // At least one return field is required.
      throwBadQueryException(
        GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_NO_FIELDS, null);
    }

    for (int i = 0; i < query.fields.dtls.size(); i++) {
      SearchServiceFieldDtls matchingField = this.getMatchingField(
        query.fields.dtls.item(i).name, fields);
      // Return fields are matched ignoring case and must be stored. Otherwise the
      // unknown-return-field message names the requested field.
      if (matchingField == null || !matchingField.stored) {
        throwBadQueryException(
          GSSQUERYVALIDATION.ERR_SS_BAD_QUERY_UNKNOWN_RETURN_FIELD, Collections
              .singletonList(query.fields.dtls.item(i).name));
      }
    }
  }

  // Logs and throws an AppException using the reason and any parameters
  // the reason takes.
  private void throwBadQueryException(CatEntry reason, List<String> params)
      throws AppException {

    // Always throws, so code after a call in preFlightQueryCheck runs only when that check passed.
    GSSLogger.warning(reason);
    AppException ex = new AppException(reason);
    if (params != null) {
      for (String param : params) {
        ex.arg(param);
      }
    }
    throw ex;
  }

  //Finds Norvora representations of the fields with the given names
  // @param names A list of field names being fetched
  // @param fields The set of fields that are to be searched
  // @return The corresponding Norvora fields representation with details
  // from the metadata, or null if the field requested did not exist in
  // the search fields
  private SearchServiceFieldDtls[] getMatchingFields(String[] names,
                                                     SearchServiceFieldDtlsList fields) {

    // Slots with no matching field stay null. For example, names {"age"} with fields
    // {"name","age"} gives [ageField] through exact-case equals, unlike getMatchingField.
    SearchServiceFieldDtls[] result = new SearchServiceFieldDtls[names.length];

    int fieldsFound = 0;
    for (int i = 0; i < fields.dtls.size(); i++) {
      String currentFieldName = fields.dtls.item(i).name;
      for (int j = 0; j < names.length; j++) {
        if (currentFieldName.equals(names[j])) {
          result[fieldsFound] = fields.dtls.item(i);
          fieldsFound++;
        }
      }
    }
    return result;
  }

  private SearchServiceFieldDtls getMatchingField(String name,
                                                  SearchServiceFieldDtlsList fields) {

    // Matching ignores case. When several fields match, the last one in the list wins, and none
    // found returns null.
    SearchServiceFieldDtls result = null;

    for (int i = 0; i < fields.dtls.size(); i++) {
      String currentFieldName = fields.dtls.item(i).name;
      if (currentFieldName.equalsIgnoreCase(name)) {
        result = fields.dtls.item(i);
      }
    }

    return result;
  }
}
