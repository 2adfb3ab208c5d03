package norvora.core.impl.util;

import norvora.core.fact.SearchServiceFieldFactory;
import norvora.core.intf.SearchServiceField;
import norvora.core.struct.NorvoraField;
import norvora.core.struct.NorvoraFieldList;
import norvora.core.struct.NorvoraQuery;
import norvora.core.struct.NorvoraTerm;
import norvora.core.struct.NorvoraTermList;
import norvora.core.struct.DateRangeTerm;
import norvora.core.struct.DateTerm;
import norvora.core.struct.DateTimeRangeTerm;
import norvora.core.struct.DateTimeTerm;
import norvora.core.struct.SearchServiceFieldDtlsList;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.StandardTerm;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.util.HashMap;

/**
 * This is a wrapper class created around the NorvoraQuery structure to assist in
 * the creation of valid queries. it enforces consistent behaviour relative to
 * the use of the attributes of the struct.
 * 
 * 
 */
public class QueryBuilder {

  /**
   * Dictionary read only by setTerms. The one-argument constructor installs an empty map; the
   * two-argument one stores whatever map is passed, including null.
   */
  private HashMap<String, String> dict;

  /** Contains the query object. */
  private NorvoraQuery theQuery;

  /**
   * Initialises the query using the search service id provided.
   * 
   * @param searchServiceName
   *          A <code>String</code> id of the service e.g.
   *          CPRModifiedCasesInfo
   */
  public QueryBuilder(String searchServiceName) {
    // init must run before any add or set method, since they all write into theQuery and its terms
    // and fields lists. init does not touch dict, so the two constructors can set the dictionary
    // before or after it.
    init(searchServiceName);
    setDictionary(new HashMap<String, String>());
  }

  /**
   * Initialises the query using the search service id and a dictionary used
   * when converting key objects to terms.
   * 
   * @param searchServiceName
   *          A <code>String</code> id of the service e.g.
   *          CPRModifiedCasesInfo
   * @param dictionary
   *          the dictionary used when converting key objects to terms
   */
  public QueryBuilder(String searchServiceName,
    HashMap<String, String> dictionary) {
    setDictionary(dictionary);
    init(searchServiceName);
  }

  /**
   * Stores the reference as given, so later edits to the caller's map are seen by setTerms. A new
   * dictionary only affects setTerms calls made after this one.
   */
  public void setDictionary(HashMap<String, String> dictionary) {
    this.dict = dictionary;
  }

  /**
   * Allows the unbounded search to be executed.
   * 
   * @param unbounded
   *          true if search has unlimited results.
   * 
   */
  public void setUnbounded(boolean unbounded) {
    // Stored as given; it is not checked against maxHits here.
    theQuery.isUnbounded = unbounded;
  }

  /**
   * Sets the maximum hits to retrieve.
   * 
   * @param maxHits
   *          The max number of results to retrieve
   * 
   */
  public void setMaxHits(long maxHits) {
    // No range check; zero or negative values are stored as given.
    theQuery.maxHits = maxHits;
  }

  /**
   * Adds a date range term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   * @param occurs
   *          A <code>String</code> specifying whether the date range term MUST,
   *          SHOULD or MUST NOT occur
   */
  public void addDateRangeTerm(String fieldName, Date beginDate, Date endDate,
    String occurs) {
    // Terms are appended in call order with no duplicate check, so adding the same field twice
    // yields two terms. occurs is not validated; any string is stored.
    NorvoraTerm norvoraTerm = buildDateRangeTerm(fieldName, beginDate, endDate);
    norvoraTerm.occurs = occurs;
    theQuery.terms.dtls.addRef(norvoraTerm);
  }

  /**
   * Adds a date range term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   */
  public void addDateRangeTerm(String fieldName, Date beginDate, Date endDate) {
    // Every overload without occurs defaults it to "MUST".
    addDateRangeTerm(fieldName, beginDate, endDate, "MUST");
  }

  /**
   * Adds a date range term for the specified field if at least one of the dates
   * is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   * @param occurs
   *          A <code>String</code> specifying whether the date range term MUST,
   *          SHOULD or MUST NOT occur
   */
  public void addDateRangeTermIfNotNull(String fieldName, Date beginDate,
    Date endDate, String occurs) {
    // A term is added when at least one end is set, so a null begin or end gives an open-ended
    // range; only both null adds nothing. Example: begin null and end set gives a term whose
    // beginDate is null.
    if (!(beginDate == null && endDate == null)) {
      addDateRangeTerm(fieldName, beginDate, endDate, occurs);
    }
  }

  /**
   * Adds a date range term for the specified field if at least one of the dates
   * is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   */
  public void addDateRangeTermIfNotNull(String fieldName, Date beginDate,
    Date endDate) {
    addDateRangeTermIfNotNull(fieldName, beginDate, endDate, "MUST");
  }

  /**
   * Adds an exclusive date range term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   * @param occurs
   *          A <code>String</code> specifying whether the date range term MUST,
   *          SHOULD or MUST NOT occur
   */
  public void addExclusiveDateRangeTerm(String fieldName, Date beginDate,
    Date endDate, String occurs) {
    NorvoraTerm norvoraTerm = buildDateRangeTerm(fieldName, beginDate, endDate);
    norvoraTerm.occurs = occurs;
    // Only isExclusive is set; isExclusiveBegin and isExclusiveEnd keep the values a new
    // DateRangeTerm starts with.
    norvoraTerm.dateRangeTerm.isExclusive = true;
    theQuery.terms.dtls.addRef(norvoraTerm);
  }

  /**
   * Adds an exclusive end date range term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   * @param occurs
   *          A <code>String</code> specifying whether the date range term MUST,
   *          SHOULD or MUST NOT occur
   */
  public void addExclusiveEndDateRangeTerm(String fieldName, Date beginDate,
    Date endDate, String occurs) {
    NorvoraTerm norvoraTerm = buildDateRangeTerm(fieldName, beginDate, endDate);
    norvoraTerm.occurs = occurs;
    // Only the end bound is marked exclusive; isExclusive and isExclusiveBegin keep their
    // defaults.
    norvoraTerm.dateRangeTerm.isExclusiveEnd = true;
    theQuery.terms.dtls.addRef(norvoraTerm);
  }

  /**
   * Adds an exclusive begin date range term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   * @param occurs
   *          A <code>String</code> specifying whether the date range term MUST,
   *          SHOULD or MUST NOT occur
   */
  public void addExclusiveBeginDateRangeTerm(String fieldName, Date beginDate,
    Date endDate, String occurs) {
    NorvoraTerm norvoraTerm = buildDateRangeTerm(fieldName, beginDate, endDate);
    norvoraTerm.occurs = occurs;
    // Only the begin bound is marked exclusive; isExclusive and isExclusiveEnd keep their
    // defaults.
    norvoraTerm.dateRangeTerm.isExclusiveBegin = true;
    theQuery.terms.dtls.addRef(norvoraTerm);
  }

  /**
   * Adds an exclusive date range term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   */
  public void addExclusiveDateRangeTerm(String fieldName, Date beginDate,
    Date endDate) {
    addExclusiveDateRangeTerm(fieldName, beginDate, endDate, "MUST");
  }

  /**
   * Adds an exclusive begin date range term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   */
  public void addExclusiveBeginDateRangeTerm(String fieldName, Date beginDate,
    Date endDate) {
    addExclusiveBeginDateRangeTerm(fieldName, beginDate, endDate,
      "MUST");
  }

  /**
   * Adds an exclusive end date range term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   */
  public void addExclusiveEndDateRangeTerm(String fieldName, Date beginDate,
    Date endDate) {
    addExclusiveEndDateRangeTerm(fieldName, beginDate, endDate,
      "MUST");
  }

  /**
   * Adds an exclusive date range term for the specified field if at least one of
   * the dates is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   * @param occurs
   *          A <code>String</code> specifying whether the date range term MUST,
   *          SHOULD or MUST NOT occur
   */
  public void addExclusiveDateRangeTermIfNotNull(String fieldName,
    Date beginDate, Date endDate, String occurs) {
    if (!(beginDate == null && endDate == null)) {
      addExclusiveDateRangeTerm(fieldName, beginDate, endDate, occurs);
    }
  }

  /**
   * Adds an exclusive begin date range term for the specified field if at least
   * one of the dates is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   * @param occurs
   *          A <code>String</code> specifying whether the date range term MUST,
   *          SHOULD or MUST NOT occur
   */
  public void addExclusiveBeginDateRangeTermIfNotNull(String fieldName,
    Date beginDate, Date endDate, String occurs) {
    if (!(beginDate == null && endDate == null)) {
      addExclusiveBeginDateRangeTerm(fieldName, beginDate, endDate, occurs);
    }
  }

  /**
   * Adds an exclusive end date range term for the specified field if at least
   * one of the dates is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   * @param occurs
   *          A <code>String</code> specifying whether the date range term MUST,
   *          SHOULD or MUST NOT occur
   */
  public void addExclusiveEndDateRangeTermIfNotNull(String fieldName,
    Date beginDate, Date endDate, String occurs) {
    if (!(beginDate == null && endDate == null)) {
      addExclusiveEndDateRangeTerm(fieldName, beginDate, endDate, occurs);
    }
  }

  /**
   * Adds an exclusive date range term for the specified field if at least one of
   * the dates is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   */
  public void addExclusiveDateRangeTermIfNotNull(String fieldName,
    Date beginDate, Date endDate) {
    addExclusiveDateRangeTermIfNotNull(fieldName, beginDate, endDate,
      "MUST");
  }

  /**
   * Adds an exclusive begin date range term for the specified field if at least
   * one of the dates is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   */
  public void addExclusiveBeginDateRangeTermIfNotNull(String fieldName,
    Date beginDate, Date endDate) {
    addExclusiveBeginDateRangeTermIfNotNull(fieldName, beginDate, endDate,
      "MUST");
  }

  /**
   * Adds an exclusive end date range term for the specified field if at least
   * one of the dates is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   */
  public void addExclusiveEndDateRangeTermIfNotNull(String fieldName,
    Date beginDate, Date endDate) {
    addExclusiveEndDateRangeTermIfNotNull(fieldName, beginDate, endDate,
      "MUST");
  }

  /**
   * Adds a date term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param date
   *          A <code>Date</code> specifying the date range date
   * @param occurs
   *          A <code>String</code> specifying whether the date term MUST, SHOULD
   *          or MUST NOT occur
   */
  public void addDateTerm(String fieldName, Date date, String occurs) {
    // termType tells the consumer which sub-struct holds the term; "date" must go with dtTerm, and
    // the other sub-structs stay unset.
    NorvoraTerm norvoraTerm = new NorvoraTerm();
    norvoraTerm.occurs = occurs;
    DateTerm dateTerm = new DateTerm();
    dateTerm.field = fieldName;
    dateTerm.value = date;
    norvoraTerm.dtTerm = dateTerm;
    norvoraTerm.termType = "date";
    theQuery.terms.dtls.addRef(norvoraTerm);
  }

  /**
   * Adds a date term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param date
   *          A <code>Date</code> specifying the date range date
   */
  public void addDateTerm(String fieldName, Date date) {
    addDateTerm(fieldName, date, "MUST");
  }

  /**
   * Adds a date term for the specified field if the date is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param date
   *          A <code>Date</code> specifying the date range date
   * @param occurs
   *          A <code>String</code> specifying whether the date term MUST, SHOULD
   *          or MUST NOT occur
   */
  public void addDateTermIfNotNull(String fieldName, Date date, String occurs) {
    // Only a null date is skipped; fieldName is not checked.
    if (!(date == null)) {
      addDateTerm(fieldName, date, occurs);
    }
  }

  /**
   * Adds a date term for the specified field if the date is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param date
   *          A <code>Date</code> specifying the date range date
   */
  public void addDateTermIfNotNull(String fieldName, Date date) {
    addDateTermIfNotNull(fieldName, date, "MUST");
  }

  /**
   * Common method for creating date range term structs.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>Date</code> specifying the date range begin date
   * @param endDate
   *          A <code>Date</code> specifying the date range end date
   * @return NorvoraTerm a norvora term struct
   */
  private NorvoraTerm buildDateRangeTerm(String fieldName, Date beginDate,
    Date endDate) {

    // Builds the range without occurs or exclusivity flags. Every caller sets occurs, and where
    // needed one flag, on the returned term before adding it. termType "date_range" pairs with
    // dateRangeTerm.
    DateRangeTerm dateRangeTerm = new DateRangeTerm();
    NorvoraTerm norvoraTerm = new NorvoraTerm();

    dateRangeTerm.field = fieldName;
    dateRangeTerm.beginDate = beginDate;
    dateRangeTerm.endDate = endDate;
    norvoraTerm.termType = "date_range";
    norvoraTerm.dateRangeTerm = dateRangeTerm;
    return norvoraTerm;
  }

  /**
   * Adds a standard term to the query.
   * 
   * @param fieldName
   *          name of the field to search
   * @param searchValue
   *          the value to search for
   * @param occurs
   *          MUST, MUST NOT, SHOULD
   * 
   */
  public void addStandardTerm(String fieldName, String searchValue,
    String occurs) {
    // "standard" pairs with stdTerm; occurs is stored without validation.
    NorvoraTerm searchTerm = new NorvoraTerm();
    searchTerm.occurs = occurs;
    searchTerm.stdTerm = new StandardTerm();
    searchTerm.termType = "standard";
    searchTerm.stdTerm.field = fieldName;
    searchTerm.stdTerm.value = searchValue;
    theQuery.terms.dtls.addRef(searchTerm);
  }

  /**
   * Adds a standard term to the query with the occurs set to MUST.
   * 
   * @param fieldName
   *          name of the field to search
   * @param searchValue
   *          the value to search for
   * 
   */
  public void addStandardTerm(String fieldName, String searchValue) {
    addStandardTerm(fieldName, searchValue, "MUST");
  }

  /**
   * Method to add a prefix search to a query. The method does not check for
   * null values for the input parameters and therefore this functionality is
   * delegated to the caller.
   * 
   * The prefix search is a standard term with the prefix search flag set.
   * 
   * @param fieldName
   *          the field to search.
   * @param searchValue
   *          the value to search for.
   * @param occurs
   *          the occurrence requirements of the Must, Must not should etc.
   */
  public void addStandardPrefixTerm(String fieldName, String searchValue,
    String occurs) {
    NorvoraTerm searchTerm = new NorvoraTerm();
    searchTerm.occurs = occurs;
    searchTerm.stdTerm = new StandardTerm();
    searchTerm.termType = "standard";
    searchTerm.stdTerm.field = fieldName;
    searchTerm.stdTerm.value = searchValue;
    // Prefix and exact standard terms share termType "standard"; only this flag tells them apart.
    searchTerm.stdTerm.isPrefixSearch = true;

    theQuery.terms.dtls.addRef(searchTerm);
  }

  /**
   * adds a prefix standard term specifying the occurs value as MUST.
   * 
   * @param fieldName
   *          the field to search on.
   * @param searchValue
   *          the prefix to search for.
   */
  public void addStandardPrefixTerm(String fieldName, String searchValue) {
    addStandardPrefixTerm(fieldName, searchValue, "MUST");
  }

  /**
   * Adds a standard term as long as the searchValue is not null and has more
   * than zero length
   * 
   * @param fieldName
   *          name of the field to search
   * @param searchValue
   *          the value to search for
   * @param occurs
   *          MUST, MUST NOT, SHOULD
   * 
   */
  public void addStandardTermIfNotNull(String fieldName, String searchValue,
    String occurs) {

    // Skips null and the empty string, unlike the date variants, which only check null. There is
    // no trimming, so a value of "  " is still added.
    if (!(searchValue == null || searchValue.length() == 0)) {
      addStandardTerm(fieldName, searchValue, occurs);
    }
  }

  /**
   * Adds a standard term as long as the searchValue is not null and has more
   * than zero length. Set the occurs to MUST.
   * 
   * @param fieldName
   *          name of the field to search
   * @param searchValue
   *          the value to search for
   * 
   */
  public void addStandardTermIfNotNull(String fieldName, String searchValue) {
    addStandardTermIfNotNull(fieldName, searchValue, "MUST");
  }

  /**
   * Creates a search key from the provided service
   * 
   * @return Search service key struct with ID set (e.g. CPRModifiedCasesInfo)
   * 
   */
  private SearchServiceKey getSearchServiceKey() {
    // Uses the service id set in init; no method of this class changes it afterwards.
    SearchServiceKey ssKey = new SearchServiceKey();
    ssKey.searchServiceId = theQuery.searchServiceId;
    return ssKey;
  }

  /**
   * Returns the list of service fields for the existing query
   * 
   * @return a list of service fields for the current search service
   * 
   * @throws AppException
   * @throws InformationalException
   */
  private SearchServiceFieldDtlsList getFields() throws AppException,
    InformationalException {
    SearchServiceField ssFieldObj = SearchServiceFieldFactory.newInstance();
    // Reads the field definitions on each call; nothing is cached.
    return ssFieldObj.readMulti(getSearchServiceKey());
  }

  /**
   * Returns the query
   * 
   * @return The query
   */
  public NorvoraQuery getQuery() {
    return theQuery;
  }

  /**
   * Automatically includes all stored fields into the current query.
   * 
   * @throws AppException
   * @throws InformationalException
   */
  public void includeAllFieldsInService() throws AppException,
    InformationalException {
    // Only fields flagged stored are added. Existing entries are not checked, so a second call
    // lists each stored field twice; excludeField removes all copies.
    SearchServiceFieldDtlsList fields = getFields();
    for (int i = 0; i < fields.dtls.size(); i++) {
      if (fields.dtls.item(i).stored) {
        NorvoraField field = new NorvoraField();
        field.name = fields.dtls.item(i).name;
        theQuery.fields.dtls.addRef(field);
      }
    }
  }

  /**
   * Initialise the query using the search service name
   * 
   * @param searchServiceName
   *          the id of the search service
   */
  private void init(String searchServiceName) {
    // Runs only from the constructors. The fresh, empty terms and fields lists let the add methods
    // append without null checks.
    theQuery = new NorvoraQuery();
    theQuery.searchServiceId = searchServiceName;
    theQuery.terms = new NorvoraTermList();
    theQuery.fields = new NorvoraFieldList();
  }

  /**
   * set the terms from a key object
   */
  public void setTerms(Object key) {
    // Replaces the whole term list. Terms added before this call are dropped, while terms added
    // after it are appended to the converted list, so call setTerms first when mixing it with the
    // add methods.
    theQuery.terms = NorvoraSearchKeyToTermList.convert(key, dict,
      theQuery.searchServiceId);
  }

  /**
   * Removes a field from the list of fields given the field name
   * 
   * @param fieldName
   *          Field name to remove from the list of fields
   */
  public void excludeField(String fieldName) {
    // The comparison ignores case, and every match is removed, not just the first. A null
    // fieldName matches nothing because equalsIgnoreCase returns false for null.
    for (int i = 0; i < theQuery.fields.dtls.size(); i++) {
      NorvoraField curField = theQuery.fields.dtls.item(i);
      if (curField != null && curField.name != null
        && curField.name.equalsIgnoreCase(fieldName)) {
        // Stepping i back after a removal re-checks the element that shifted into slot i. Example:
        // [a, A, b] with "a" removes index 0, re-checks A at index 0, removes it, and leaves [b].
        theQuery.fields.dtls.remove(i--);
      }
    }
  }

  /**
   * Removes fields from the list of fields given an array of field names
   * 
   * @param fieldNames
   *          An array of field names to remove from the list of fields
   */
  public void excludeFields(String[] fieldNames) {
    // Names are removed one at a time; names not in the list are ignored.
    for (int i = 0; i < fieldNames.length; i++) {
      this.excludeField(fieldNames[i]);
    }
  }

  /**
   * Adds a datetime term to the query.
   * 
   * @param fieldName
   *          name of the field to search
   * @param date
   *          the value to search for
   * 
   */
  public void addDateTimeTerm(String fieldName, DateTime date) {
    addDateTimeTerm(fieldName, date, "MUST");
  }

  /**
   * Adds a datetime term to the query.
   * 
   * @param fieldName
   *          name of the field to search
   * @param date
   *          the value to search for
   * @param occurs
   *          MUST, MUST NOT, SHOULD
   * 
   */
  public void addDateTimeTerm(String fieldName, DateTime date, String occurs) {
    NorvoraTerm norvoraTerm = new NorvoraTerm();
    norvoraTerm.occurs = occurs;
    DateTimeTerm dateTerm = new DateTimeTerm();
    dateTerm.field = fieldName;
    dateTerm.value = date;
    norvoraTerm.dateTimeTerm = dateTerm;
    // "datetime" pairs with dateTimeTerm; the other sub-structs stay unset.
    norvoraTerm.termType = "datetime";
    theQuery.terms.dtls.addRef(norvoraTerm);
  }

  public void addDateTimeTermIfNotNull(String fieldName, DateTime date) {
    addDateTimeTermIfNotNull(fieldName, date, "MUST");
  }

  public void addDateTimeTermIfNotNull(String fieldName, DateTime date,
    String occurs) {
    // Only a null value is skipped; fieldName is not checked.
    if (!(date == null)) {
      addDateTimeTerm(fieldName, date, occurs);
    }
  }

  /**
   * Adds a date time range term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date time range begin date
   * @param endDate
   *          A <code>DateTime</code> specifying the date time range end date
   */
  public void addDateTimeRangeTerm(String fieldName, DateTime beginDate,
    DateTime endDate) {
    addDateTimeRangeTerm(fieldName, beginDate, endDate, "MUST");
  }

  /**
   * Adds a date time range term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date time range begin date
   * @param endDate
   *          A <code>DateTime</code> specifying the date time range end date
   * @param occurs
   *          A <code>String</code> specifying the occurs value e.g. MUST
   */
  public void addDateTimeRangeTerm(String fieldName, DateTime beginDate,
    DateTime endDate, String occurs) {
    // No exclusivity flag is set, so both bounds keep the DateTimeRangeTerm defaults.
    NorvoraTerm norvoraTerm = buildDateTimeRangeTerm(fieldName, beginDate, endDate);
    norvoraTerm.occurs = occurs;
    theQuery.terms.dtls.addRef(norvoraTerm);
  }

  /**
   * Adds a date time range term for the specified field if at least one of the
   * dates is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date time range begin date
   * @param endDate
   *          A <code>DateTime</code> specifying the date time range end date
   */
  public void addDateTimeRangeTermIfNotNull(String fieldName,
    DateTime beginDate, DateTime endDate) {
    addDateTimeRangeTermIfNotNull(fieldName, beginDate, endDate,
      "MUST");
  }

  /**
   * Adds a date time range term for the specified field if at least one of the
   * dates is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date time range begin date
   * @param endDate
   *          A <code>DateTime</code> specifying the date time range end date
   * @param occurs
   *          A <code>String</code> specifying the occurs value e.g. MUST
   */
  public void addDateTimeRangeTermIfNotNull(String fieldName,
    DateTime beginDate, DateTime endDate, String occurs) {
    // Same rule as the date variant: one set end is enough for an open-ended range, and both null
    // adds nothing.
    if (!(beginDate == null && endDate == null)) {
      addDateTimeRangeTerm(fieldName, beginDate, endDate, occurs);
    }
  }

  /**
   * Common method for creating date time range term structs.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date time range begin date
   * @param endDate
   *          A <code>DateTime</code> specifying the date time range end date
   * @return NorvoraTerm a norvora term struct
   */
  private NorvoraTerm buildDateTimeRangeTerm(String fieldName,
    DateTime beginDate, DateTime endDate) {

    // termType "dtimerange" pairs with dateTimeRangeTerm. Its form differs from the date-only
    // "date_range", so neither token can be derived from the other.
    DateTimeRangeTerm dateTimeRangeTerm = new DateTimeRangeTerm();
    NorvoraTerm norvoraTerm = new NorvoraTerm();

    dateTimeRangeTerm.field = fieldName;
    dateTimeRangeTerm.beginDate = beginDate;
    dateTimeRangeTerm.endDate = endDate;
    norvoraTerm.termType = "dtimerange";
    norvoraTerm.dateTimeRangeTerm = dateTimeRangeTerm;
    return norvoraTerm;
  }

  /**
   * Adds an exclusive date time range term for the specified field with occurs
   * set as MUST.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date and time range begin
   *          date
   * @param endDate
   *          A <code>DateTime</code> specifying the date and time range end date
   */
  public void addExclusiveDateTimeRangeTerm(String fieldName,
    DateTime beginDate, DateTime endDate) {
    addExclusiveDateTimeRangeTerm(fieldName, beginDate, endDate,
      "MUST");
  }

  /**
   * Adds an exclusive begin date time range term for the specified field with
   * occurs set as MUST.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date and time range begin
   *          date
   * @param endDate
   *          A <code>DateTime</code> specifying the date and time range end date
   */
  public void addExclusiveBeginDateTimeRangeTerm(String fieldName,
    DateTime beginDate, DateTime endDate) {
    addExclusiveBeginDateTimeRangeTerm(fieldName, beginDate, endDate,
      "MUST");
  }

  /**
   * Adds an exclusive end date time range term for the specified field with
   * occurs set as MUST.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date and time range begin
   *          date
   * @param endDate
   *          A <code>DateTime</code> specifying the date and time range end date
   */
  public void addExclusiveEndDateTimeRangeTerm(String fieldName,
    DateTime beginDate, DateTime endDate) {
    addExclusiveEndDateTimeRangeTerm(fieldName, beginDate, endDate,
      "MUST");
  }

  /**
   * Adds an exclusive date time range term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date and time range begin
   *          date
   * @param endDate
   *          A <code>DateTime</code> specifying the date and time range end date
   * @param occurs
   *          A <code>String</code> specifying whether the date range term MUST,
   *          SHOULD or MUST NOT occur
   */
  public void addExclusiveDateTimeRangeTerm(String fieldName,
    DateTime beginDate, DateTime endDate, String occurs) {
    NorvoraTerm norvoraTerm = buildDateTimeRangeTerm(fieldName, beginDate, endDate);
    norvoraTerm.occurs = occurs;
    // Only isExclusive is set; the begin and end flags keep their defaults.
    norvoraTerm.dateTimeRangeTerm.isExclusive = true;
    theQuery.terms.dtls.addRef(norvoraTerm);
  }

  /**
   * Adds an exclusive begin date time range term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date and time range begin
   *          date
   * @param endDate
   *          A <code>DateTime</code> specifying the date and time range end date
   * @param occurs
   *          A <code>String</code> specifying whether the date range term MUST,
   *          SHOULD or MUST NOT occur
   */
  public void addExclusiveBeginDateTimeRangeTerm(String fieldName,
    DateTime beginDate, DateTime endDate, String occurs) {
    NorvoraTerm norvoraTerm = buildDateTimeRangeTerm(fieldName, beginDate, endDate);
    norvoraTerm.occurs = occurs;
    // Only the begin bound is marked exclusive; the other flags keep their defaults.
    norvoraTerm.dateTimeRangeTerm.isExclusiveBegin = true;
    theQuery.terms.dtls.addRef(norvoraTerm);
  }

  /**
   * Adds an exclusive end date time range term for the specified field.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date and time range begin
   *          date
   * @param endDate
   *          A <code>DateTime</code> specifying the date and time range end date
   * @param occurs
   *          A <code>String</code> specifying whether the date range term MUST,
   *          SHOULD or MUST NOT occur
   */
  public void addExclusiveEndDateTimeRangeTerm(String fieldName,
    DateTime beginDate, DateTime endDate, String occurs) {
    NorvoraTerm norvoraTerm = buildDateTimeRangeTerm(fieldName, beginDate, endDate);
    norvoraTerm.occurs = occurs;
    // Only the end bound is marked exclusive; the other flags keep their defaults.
    norvoraTerm.dateTimeRangeTerm.isExclusiveEnd = true;
    theQuery.terms.dtls.addRef(norvoraTerm);
  }

  /**
   * Adds an exclusive date time range term for the specified field if at least
   * one of the dates is set. Occurs set as MUST.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date range begin date and
   *          time.
   * @param endDate
   *          A <code>DateTime</code> specifying the date range end date and time.
   */
  public void addExclusiveDateTimeRangeTermIfNotNull(String fieldName,
    DateTime beginDate, DateTime endDate) {
    addExclusiveDateTimeRangeTermIfNotNull(fieldName, beginDate, endDate,
      "MUST");
  }

  /**
   * Adds an exclusive begin date time range term for the specified field if at
   * least one of the dates is set. Occurs set as MUST.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date range begin date and
   *          time.
   * @param endDate
   *          A <code>DateTime</code> specifying the date range end date and time.
   */
  public void addExclusiveBeginDateTimeRangeTermIfNotNull(String fieldName,
    DateTime beginDate, DateTime endDate) {
    addExclusiveBeginDateTimeRangeTermIfNotNull(fieldName, beginDate, endDate,
      "MUST");
  }

  /**
   * Adds an exclusive end date time range term for the specified field if at
   * least one of the dates is set. Occurs set as MUST.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date range begin date and
   *          time.
   * @param endDate
   *          A <code>DateTime</code> specifying the date range end date and time.
   */
  public void addExclusiveEndDateTimeRangeTermIfNotNull(String fieldName,
    DateTime beginDate, DateTime endDate) {
    addExclusiveEndDateTimeRangeTermIfNotNull(fieldName, beginDate, endDate,
      "MUST");
  }

  /**
   * Adds an exclusive date time range term for the specified field if at least
   * one of the dates is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date range begin date and
   *          time.
   * @param endDate
   *          A <code>DateTime</code> specifying the date range end date and time.
   * @param occurs
   *          A <code>String</code> specifying whether the date range term MUST,
   *          SHOULD or MUST NOT occur.
   */
  public void addExclusiveDateTimeRangeTermIfNotNull(String fieldName,
    DateTime beginDate, DateTime endDate, String occurs) {
    // Skips only when both ends are null.
    if (!(beginDate == null && endDate == null)) {
      addExclusiveDateTimeRangeTerm(fieldName, beginDate, endDate, occurs);
    }
  }

  /**
   * Adds an exclusive begin date time range term for the specified field if at
   * least one of the dates is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date range begin date and
   *          time.
   * @param endDate
   *          A <code>DateTime</code> specifying the date range end date and time.
   * @param occurs
   *          A <code>String</code> specifying whether the date range term MUST,
   *          SHOULD or MUST NOT occur.
   */
  public void addExclusiveBeginDateTimeRangeTermIfNotNull(String fieldName,
    DateTime beginDate, DateTime endDate, String occurs) {
    if (!(beginDate == null && endDate == null)) {
      addExclusiveBeginDateTimeRangeTerm(fieldName, beginDate, endDate, occurs);
    }

  }

  /**
   * Adds an exclusive end date time range term for the specified field if at
   * least one of the dates is set.
   * 
   * @param fieldName
   *          A <code>String</code> specifying the field name.
   * @param beginDate
   *          A <code>DateTime</code> specifying the date range begin date and
   *          time.
   * @param endDate
   *          A <code>DateTime</code> specifying the date range end date and time.
   * @param occurs
   *          A <code>String</code> specifying whether the date range term MUST,
   *          SHOULD or MUST NOT occur.
   */
  public void addExclusiveEndDateTimeRangeTermIfNotNull(String fieldName,
    DateTime beginDate, DateTime endDate, String occurs) {
    if (!(beginDate == null && endDate == null)) {
      addExclusiveEndDateTimeRangeTerm(fieldName, beginDate, endDate, occurs);
    }
  }

}
