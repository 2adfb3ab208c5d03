package norvora.core.impl;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.fact.SearchServiceFieldFactory;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceFieldDtls;
import norvora.core.struct.SearchServiceFieldKey;
import norvora.core.struct.SearchServiceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Each getter reads the field row again by srchServiceFldId, with no caching. Calling several
 * getters for one field therefore costs one read each.
 */
public class SearchServiceField extends
    norvora.core.base.SearchServiceField {
  /**
   * Gets the indexed field value from the table. This will return true or false
   * depending upon the boolean value of the Indexed field of a
   * SearchServiceField table row using the provided identifier.
   * 
   * @param identifier the String value of the identifier as found on a
   * SearchServiceField record.
   * 
   * @return boolean represents 'true' or 'false' if the field is indexed by the
   * Lucene search engine.
   * 
   * @throws AppException General exceptions.
   * @throws InformationalException Exception caught reading record from the
   * table.
   */
  @Override
  public final boolean getIndexed(final String identifier)
      throws AppException, InformationalException {

    // Any failure to find the row comes from read and propagates as AppException or
    // InformationalException.
    final norvora.core.intf.SearchServiceField searchServiceFieldObj = SearchServiceFieldFactory.newInstance();
    final SearchServiceFieldKey key = new SearchServiceFieldKey();
    key.srchServiceFldId = identifier;
    final SearchServiceFieldDtls currentSearchServiceFieldDtls = searchServiceFieldObj.read(key);

    // Return the 'indexed' value from the boolean value read from the DB.
    return currentSearchServiceFieldDtls.indexed;
  }

  /**
   * Get parent SearchService which for this supplied field.
   * 
   * @param fieldIdentifier Identifier for the field.
   * @return SearchSerivceDtls details .
   */
  @Override
  public final SearchServiceDtls getParentSearchService(
      final String fieldIdentifier) throws AppException,
      InformationalException {

    // Read the field
    final norvora.core.intf.SearchServiceField searchServiceFieldObj = SearchServiceFieldFactory.newInstance();
    final SearchServiceFieldKey fieldKey = new SearchServiceFieldKey();
    fieldKey.srchServiceFldId = fieldIdentifier;
    final SearchServiceFieldDtls currentSearchServiceFieldDtls = searchServiceFieldObj.read(fieldKey);

    // Read the parent
    final norvora.core.intf.SearchService parentSearchServiceObj = SearchServiceFactory.newInstance();
    final SearchServiceKey parentKey = new SearchServiceKey();
    // The parent is found through the searchServiceId stored on the field row, so this takes two
    // reads: the field, then the service.
    parentKey.searchServiceId = currentSearchServiceFieldDtls.searchServiceId;

    return parentSearchServiceObj.read(parentKey);

  }

  /**
   * Get the name of the field.
   * 
   * @param fieldIdentifier
   *          Identifier for the field.
   * @return
   *          String Field name.
   */
  @Override
  public final String getName(final String fieldIdentifier)
      throws AppException, InformationalException {
    
    final norvora.core.intf.SearchServiceField searchServiceFieldObj =
        SearchServiceFieldFactory.newInstance();
    final SearchServiceFieldKey fieldKey = new SearchServiceFieldKey();
    fieldKey.srchServiceFldId = fieldIdentifier;
    final SearchServiceFieldDtls searchServiceFieldDtls =
        searchServiceFieldObj.read(fieldKey);

    // Returns the name column exactly as read, without trimming or defaulting.
    return searchServiceFieldDtls.name;
  }

  /**
   * Gets the stored field value from the table. This will return true or false
   * depending upon the boolean value of the stored field of a
   * SearchServiceField table row using the provided identifier.
   * 
   * @param identifier the String value of the identifier as found on a
   * SearchServiceField record.
   * 
   * @return boolean represents 'true' or 'false' if the field is stored by the
   * Lucene search engine.
   * 
   * @throws AppException General exceptions.
   * @throws InformationalException Exception caught reading record from the
   * table.
   */
  @Override
  public final boolean getStored(final String identifier)
      throws AppException, InformationalException {

    final norvora.core.intf.SearchServiceField searchServiceFieldObj = SearchServiceFieldFactory.newInstance();
    final SearchServiceFieldKey key = new SearchServiceFieldKey();
    key.srchServiceFldId = identifier;

    // Same lookup as getIndexed; only the column returned differs.
    final SearchServiceFieldDtls currentSearchServiceFieldDtls = searchServiceFieldObj.read(key);

    // Return the 'stored' value from the boolean value read from the DB.
    return currentSearchServiceFieldDtls.stored;
  }
  
  /**
   * Returns the entityName column of the field row with the given identifier. Like the other
   * getters, it does a fresh read on each call.
   */
  public final String getEntityName(final String identifier)
      throws AppException, InformationalException {

    final norvora.core.intf.SearchServiceField searchServiceFieldObj = SearchServiceFieldFactory.newInstance();
    final SearchServiceFieldKey key = new SearchServiceFieldKey();
    key.srchServiceFldId = identifier;

    final SearchServiceFieldDtls currentSearchServiceFieldDtls = searchServiceFieldObj.read(key);

    // Return the entity name read from the DB.
    return currentSearchServiceFieldDtls.entityName;
  }
}
