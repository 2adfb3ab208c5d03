package norvora.core.impl;

import norvora.core.struct.SearchServiceFieldDtls;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.List;

/**
 * Maps from details objects to database (staging) objects. It's up to the
 * implementing software to decide what database objects a row should be
 * composed from and from how many details objects.
 */
public interface Mapper {

  /**
   * Map to staging database.
   *
   * @param serviceId search service key
   * @return List of SSRDtls objects
   * @throws AppException generic exception
   * @throws InformationalException generic informational exception
   */
  SearchServiceRowDtlsList mapToStagingDb(SearchServiceKey serviceId)
    throws AppException, InformationalException;

  /**
   * Returns the external key for a list of Details objects.
   *
   * @param serviceId search service key
   * @param dtlsList The details objects for one service row (say Client)
   * @return The unique external key for this row as calculated from the
   *         configurations
   * @throws AppException generic exception
   * @throws InformationalException generic informational exception
   */

  String getExtKey(SearchServiceKey serviceId, List<?> dtlsList)
    throws AppException, InformationalException;

  /**
   * Converts a details object to a list of objects, suitable to be consumed by
   * the index configuration mechanism.
   *
   * @param serviceId search service key
   * @param dtl non-empty details object
   * @return list of objects
   * @throws AppException generic exception
   * @throws InformationalException generic informational exception
   */
  List<?> getObjectList(SearchServiceKey serviceId, Object dtl)
    throws AppException, InformationalException;

  /**
   * Returns the value of a search service field taken from the list of
   * details objects for one service row.
   *
   * @param serviceId search service key
   * @param set the details objects for one service row
   * @param fieldDtls the field whose value is wanted
   * @return the field value
   * @throws AppException generic exception
   * @throws InformationalException generic informational exception
   */

  Object getFieldValue(SearchServiceKey serviceId, List<?> set, SearchServiceFieldDtls fieldDtls) throws AppException, InformationalException;

  /**
   * Removes a details object's corresponding
   * object from the staging database.
   *
   * @param serviceId search service key
   * @param dtl Non-empty details object
   * @throws AppException generic exception
   * @throws InformationalException generic informational exception
   */
  void remove(SearchServiceKey serviceId, Object dtl) throws AppException,
    InformationalException;

}
