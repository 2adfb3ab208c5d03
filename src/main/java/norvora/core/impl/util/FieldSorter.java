package norvora.core.impl.util;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.intf.SearchService;
import norvora.core.struct.SearchServiceFieldDtls;
import norvora.core.struct.SearchServiceFieldDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Collections;

/**
 * Utility class to return fields in their configured display order.
 *
 */
public final class FieldSorter {

  /**
   * Default private constructor.
   * 
   */
  private FieldSorter() {
    super();
  }

  /**
   * Comparator instance.
   * 
   */
  private static final FieldComparator kFieldComparator = new FieldComparator();

  /**
   * Returns an array of SearchServiceFieldDtls struct objects
   * in the order specified by the order attribute of the struct
   * given the unordered list.
   * 
   * @param fields an unordered list of fields
   * 
   * @return An array of SearchServiceFieldDtls struct objects
   */
  public static SearchServiceFieldDtls[] getFieldsInOrder(
    SearchServiceFieldDtlsList fields) {
    // Sorts the caller's list in place, so the list passed in is also left in this order; the
    // order is whatever kFieldComparator defines.
    Collections.sort(fields.dtls, kFieldComparator);
    // Taken after the sort, so the returned array follows the sorted order.
    return fields.dtls.items();
  }

  /**
   * Returns an array of SearchServiceFieldDtls struct objects
   * in the order specified by the order attribute of the struct
   * given the serviceId.
   * 
   * @param serviceId ID of the service for which to get fields
   * @return An array of SearchServiceFieldDtls struct objects
   * @throws AppException Problems calling the search service entity.
   * @throws InformationalException Problems calling the search service entity.
   */
  public static SearchServiceFieldDtls[] getFieldsInOrder(String serviceId)
    throws AppException, InformationalException {
    SearchService serviceObj = SearchServiceFactory.newInstance();
    // Reads the field list for serviceId, then reuses the list overload to sort it.
    SearchServiceFieldDtlsList fields = serviceObj.getFields(serviceId);
    return getFieldsInOrder(fields);
  }

}
