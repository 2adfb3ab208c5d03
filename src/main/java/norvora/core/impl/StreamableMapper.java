package norvora.core.impl;

import norvora.core.struct.SearchServiceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * An interface for mappers that identify rows by a byte array row key.
 * 
 */
public interface StreamableMapper extends Mapper {

  /**
   * Get the row key for the search service search data object
   * 
   * @param ssKey search service key
   * @param searchData search data object, retriever type depicted by SearchDataObjCode enum for the SearchService
   * @return A byte array representing the key of the row.
   * @throws AppException generic application exception
   * @throws InformationalException generic informational exception
   */
  public byte[] getRowKey(SearchServiceKey ssKey,
    Object searchData) throws AppException, InformationalException;

  /**
   * Return the object for the row identified by the given row key.
   * The type of this object will be depicted by the SearchDataObjCode
   * enum for the SearchService.
   * 
   * @param ssKey SearchServiceKey that represents the search service that
   * is providing the RowKey
   * @param rowKey A byte array expressing the RowKey to be used for the
   * search
   * @return The object for the row.
   * @throws AppException generic application exception
   * @throws InformationalException generic informational exception
   */
  public Object readRow(SearchServiceKey ssKey, byte[] rowKey)
    throws AppException, InformationalException;

}
