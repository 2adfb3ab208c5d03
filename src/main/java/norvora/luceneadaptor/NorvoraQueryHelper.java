package norvora.luceneadaptor;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.struct.NorvoraQuery;
import norvora.core.struct.NorvoraTerm;
import norvora.core.struct.DateRangeTerm;
import norvora.core.struct.DateTerm;
import norvora.core.struct.DateTimeRangeTerm;
import norvora.core.struct.DateTimeTerm;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.StandardTerm;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

/**
 * A Helper Class to assist in accessing fields in NorvoraQuery
 */
public class NorvoraQueryHelper {
  /**
   * The query
   */
  private final NorvoraQuery       query;

  /**
   * The globally configured maximum number of hits
   */
  private final long             globalMaxHits;

  /**
   * Consulted only when the query neither sets isUnbounded nor gives a positive maxHits.
   */
  private final boolean          isGlobalUnbounded;

  /**
   * The SearchServiceDtls Object for this search
   */
  private SearchServiceDtls      dtls;

  /**
   * Constructor for NorvoraQueryHelper
   * 
   * @param cq The query
   * @param globalMaxHits the globally configured maximum number of hits
   * @param isGlobalUnbounded whether searches are globally unbounded
   */
  public NorvoraQueryHelper(final NorvoraQuery cq, final long globalMaxHits,
    boolean isGlobalUnbounded) {
    this.query = cq;
    this.globalMaxHits = globalMaxHits;
    this.isGlobalUnbounded = isGlobalUnbounded;
    final SearchServiceKey key = new SearchServiceKey();
    key.searchServiceId = cq.searchServiceId;
    try {
      // Read once per helper. Checked failures are rethrown unchecked so the constructor declares
      // nothing. A null cq fails on the line above.
      this.dtls = SearchServiceFactory.newInstance().read(key);
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    } catch (final InformationalException e) {
      throw new AppRuntimeException(e);      
    }
  }

  /**
   * Indicated whether this should be considered as an unbounded search
   * 
   * @return True if we consider this as an unbounded serch False otherwise.
   */
  public boolean isUnboundedSearch() {
    // Precedence is the query's own flag, then a positive query maxHits (bounded), then the global
    // setting. For example, query maxHits 50 with a global unbounded setting gives false.
    if (this.query.isUnbounded) {
      return true;
    }
    if (this.query.maxHits > 0) {
      return false;
    }
    return this.isGlobalUnbounded;
  }

  /**
   * Method to get the value passed in for max hits. Falls back to the global
   * maximum, then to a default of 100.
   * 
   * @return max hits
   */
  public long getMaxHits() {
    // Zero and negative values both count as unset. For example, query 0 with global 500 gives
    // 500, and both 0 gives Constants.kDefaultMaxHits.
    if (this.query.maxHits > 0) {
      return this.query.maxHits;
    } else if (this.globalMaxHits > 0) {
      return this.globalMaxHits;
    } else {
      return Constants.kDefaultMaxHits;
    }
  }

  /**
   * Method to get all the terms for this query
   * 
   * @return a list of terms
   */
  public NorvoraTerm[] getTerms() {
    // This reads the caller's NorvoraQuery directly. The addTerm methods append to that same
    // query, so the caller sees added terms.
    return this.query.terms.dtls.items();
  }

  /**
   * Method to add a date range term to the query
   * 
   * @param dateRangeTerm
   */
  public void addTerm(final DateRangeTerm dateRangeTerm) {
    // The single-argument overloads default occurs to "MUST".
    addTerm(dateRangeTerm, "MUST");
  }

  /**
   * Method to add a datetime range term to the query
   * 
   * @param dateRangeTerm
   */
  public void addTerm(final DateTimeRangeTerm dateRangeTerm) {
    addTerm(dateRangeTerm, "MUST");
  }

  /**
   * Method to add a date range term to the query
   * 
   * @param dateRangeTerm
   * @param occurs
   */
  public void addTerm(final DateRangeTerm dateRangeTerm, final String occurs) {
    final NorvoraTerm ct = new NorvoraTerm();
    ct.occurs = occurs;
    // The termType strings are matched exactly elsewhere, e.g. in toString. Keep "date_range" and
    // "dtimerange" spelled as they are.
    ct.termType = "date_range";
    ct.dateRangeTerm = dateRangeTerm;
    this.query.terms.dtls.addRef(ct);
  }

  /**
   * Method to add a datetime range term to the query
   * 
   * @param dateRangeTerm
   * @param occurs
   */
  public void addTerm(final DateTimeRangeTerm dateRangeTerm, final String occurs) {
    final NorvoraTerm ct = new NorvoraTerm();
    ct.occurs = occurs;
    ct.termType = "dtimerange";
    ct.dateTimeRangeTerm = dateRangeTerm;
    this.query.terms.dtls.addRef(ct);
  }

  /**
   * Method to add a term to the query
   * 
   * @param st
   */
  public void addTerm(final StandardTerm st) {
    addTerm(st, "MUST");
  }

  /**
   * Method to add a term to the query
   * 
   * @param st
   * @param occurs
   */
  public void addTerm(final StandardTerm st, final String occurs) {
    final NorvoraTerm ct = new NorvoraTerm();
    ct.occurs = occurs;
    ct.termType = "standard";
    ct.stdTerm = st;
    this.query.terms.dtls.addRef(ct);
  }

  /**
   * Method to add a date term to the query
   * 
   * @param dt
   */
  public void addTerm(final DateTerm dt) {
    addTerm(dt, "MUST");
  }

  /**
   * Method to add a datetime term to the query
   * 
   * @param dt
   */
  public void addTerm(final DateTimeTerm dt) {
    addTerm(dt, "MUST");
  }

  /**
   * Method to add a date term to the query
   * 
   * @param dt
   * @param occurs
   */
  public void addTerm(final DateTerm dt, final String occurs) {
    final NorvoraTerm ct = new NorvoraTerm();
    ct.occurs = occurs;
    ct.termType = "date";
    ct.dtTerm = dt;
    this.query.terms.dtls.addRef(ct);
  }

  /**
   * Method to add a datetime term to the query
   * 
   * @param dt
   * @param occurs
   */
  public void addTerm(final DateTimeTerm dt, final String occurs) {
    final NorvoraTerm ct = new NorvoraTerm();
    ct.occurs = occurs;
    ct.termType = "datetime";
    ct.dateTimeTerm = dt;
    this.query.terms.dtls.addRef(ct);
  }

  /**
   * Method to get getFieldListToReturn
   * 
   * @return String[] of getFieldListToReturn.
   */
  public String[] getFieldListToReturn() {
    // One name per requested field, in query order. The array is empty when the query requests no
    // fields.
    final String[] fieldNames = new String[this.query.fields.dtls.size()];
    for (int i = 0; i < fieldNames.length; i++) {
      fieldNames[i] = this.query.fields.dtls.item(i).name;
    }
    return fieldNames;
  }

  /**
   * Method to getUniqueIDField
   * 
   * @return String of unique ID Field.
   */
  public String getUniqueIDField() {
    // Names the index field that holds each document's unique id. NorvoraResultsConverter reads
    // this field from every hit.
    return this.dtls.extKeyName;
  }

  @Override
  public String toString() {
    final StringBuffer out = new StringBuffer();
    out.append(GSSTRACE.SEARCH_QUERY.toString());
    out.append(this.getUniqueIDField());
    out.append(" ");
    final NorvoraTerm[] ct = getTerms();
    for (int i = 0; i < ct.length; i++) {
      final NorvoraTerm term = ct[i];
      // Only "date", "date_range" and "standard" terms are printed; datetime and datetime range
      // terms are left out of the text.
      if (term.termType.equals("date")) {
        final DateTerm dTerm = term.dtTerm;
        out.append("; ");
        out.append(dTerm.field);
        out.append(" - ");
        out.append(dTerm.value);
      } else if (term.termType.equals("date_range")) {
        final DateRangeTerm rTerm = term.dateRangeTerm;
        out.append("; ");
        out.append(rTerm.field);
        out.append(" - ");
        out.append(rTerm.beginDate.toString());
        out.append("::");
        out.append(rTerm.endDate.toString());
      } else if (term.termType.equals("standard")) {
        final StandardTerm sTerm = term.stdTerm;
        out.append("; ");
        out.append(sTerm.field);
        out.append(" - ");
        out.append(sTerm.value);
      }
    }
    return out.toString();
  }

  public String getSearchServiceID() {
    return this.query.searchServiceId;
  }

  public NorvoraQuery getQuery() {
    return query;
  }

}
