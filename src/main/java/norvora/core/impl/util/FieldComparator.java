/*
 * Orders SearchServiceFieldDtls values by ascending srchServiceFldId, using that field's own
 * compareTo.
 */
package norvora.core.impl.util;

import norvora.core.struct.SearchServiceFieldDtls;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders search service fields by their field ID.
 * 
 * 
 */
public class FieldComparator implements Comparator<Object>, Serializable {
  /**
   * uid.
   */
  private static final long serialVersionUID = 1L;

  /**
   * {@inheritDoc}
   */
  @Override
  public int compare(Object o1, Object o2) {
    // Any argument of another type fails here with ClassCastException.
    SearchServiceFieldDtls ssf1 = (SearchServiceFieldDtls) o1;
    SearchServiceFieldDtls ssf2 = (SearchServiceFieldDtls) o2;
    return (ssf1.srchServiceFldId.compareTo(ssf2.srchServiceFldId));
  }
}
