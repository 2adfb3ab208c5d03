package norvora.core.impl;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.fact.SearchServiceRowFactory;
import norvora.core.impl.util.DocumentCreator;
import norvora.core.impl.util.FieldSorter;
import norvora.core.struct.NorvoraDocument;
import norvora.core.struct.NorvoraDocumentList;
import norvora.core.struct.SearchServerSyncKey;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceFieldDtlsList;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowDtls;
import norvora.core.struct.SearchServiceRowDtlsList;
import norvora.core.struct.SearchServiceRowKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

/**
 * Rows are soft-deleted: delete and undelete only flip the deleted flag and the matching extension
 * rows.
 */
public class SearchServiceRow extends norvora.core.base.SearchServiceRow {

  /**
   * Gets the search service which is related to the supplied search service row.
   * 
   * @param rowKey Identifier for the search service row.
   * @return Search service key of the parent .
   */
  @Override
  public final SearchServiceKey getParentSearchServiceId(
      SearchServiceRowKey rowKey) throws AppException,
      InformationalException {

    // Read the search service row.
    norvora.core.intf.SearchServiceRow searchServiceRowObj =
        SearchServiceRowFactory.newInstance();
    SearchServiceRowDtls currSearchServiceRowDtls =
        searchServiceRowObj.read(rowKey);

    // Build the key of the parent search service.
    SearchServiceKey searchServiceKey = new SearchServiceKey();

    searchServiceKey.searchServiceId = currSearchServiceRowDtls.searchServiceId;

    return searchServiceKey;

  }

  /**
   * 
   * Update the deleted element of a SearchServiceRow entity to
   * be true.
   * 
   * @param key Primary key of SearchServiceRow entity (Identifier).
   */
  @Override
  public final void delete(SearchServiceRowKey key) throws AppException,
      InformationalException {

    // Read the search service row
    norvora.core.intf.SearchServiceRow searchServiceRowObj =
        SearchServiceRowFactory.newInstance();

    SearchServiceRowDtls currSearchServiceRowDtls =
        searchServiceRowObj.read(key);

    currSearchServiceRowDtls.deleted = true;
    // Records the service id in the transaction's set, as insert and modify do for their rows.
    Object serviceIDSet = TransactionInfo.getFacadeScopeObject(SearchServiceMapper.kSearchServiceIDs);
    SearchServiceMapper.addSearchServiceID(currSearchServiceRowDtls.searchServiceId, serviceIDSet);
    // Now update the search service row
    searchServiceRowObj.modify(key, currSearchServiceRowDtls);
    
    // Extension rows are handled after the main row is modified.
    SearchSrvcRowExt.deleteExtensionRows(key);
  }


  @Override
  public final boolean isdeleted(
      SearchServiceRowKey rowKey) throws AppException,
      InformationalException {
    // Read the search service row.
    norvora.core.intf.SearchServiceRow searchServiceRowObj =
        SearchServiceRowFactory.newInstance();
    SearchServiceRowDtls currSearchServiceRowDtls =
        searchServiceRowObj.read(rowKey);

    return currSearchServiceRowDtls.deleted;
  }


  @Override
  public final void undelete(SearchServiceRowKey key)
      throws AppException, InformationalException {
    // Read the search service row
    norvora.core.intf.SearchServiceRow searchServiceRowObj =
        SearchServiceRowFactory.newInstance();
    SearchServiceRowDtls currSearchServiceRowDtls =
        searchServiceRowObj.read(key);

    currSearchServiceRowDtls.deleted = false;

    // Now update the search service row
    searchServiceRowObj.modify(key, currSearchServiceRowDtls);

    // Unlike delete, this does not record the service id in the transaction's set.
    SearchSrvcRowExt.undeleteExtensionRows(key);
  }

  /**
   * Gets the external key which links the source table to this one.
   * 
   * @param key Identifier for the search service row.
   * @return String External key for the search service row.
   */
  @Override
  public final String getExternalKey(SearchServiceRowKey key)
      throws AppException, InformationalException {

    // Read the search service row.
    norvora.core.intf.SearchServiceRow searchServiceRowObj =
        SearchServiceRowFactory.newInstance();
    SearchServiceRowDtls currSearchServiceRowDtls =
        searchServiceRowObj.read(key);

    return currSearchServiceRowDtls.extKey;

  }

  /**
   * Get the documents for the rows changed since a particular date/time.
   * 
   * One document is produced for each row.
   * 
   * @param dateTime
   *          Date/time to get documents from onwards.
   * @return List of documents.
   * 
   */
  @Override
  public final NorvoraDocumentList getUpdatedDocuments(
      SearchServiceKey key, DateTime dateTime) throws AppException,
      InformationalException {

    // Read the entity.
    norvora.core.intf.SearchService searchServiceObj =
        SearchServiceFactory.newInstance();
    SearchServiceKey searchServiceKey = new SearchServiceKey();
    norvora.core.intf.SearchServiceRow searchServiceRowObj =
        SearchServiceRowFactory.newInstance();
    searchServiceKey.searchServiceId = key.searchServiceId;
    SearchServiceDtls currSearchServiceDtls =
        searchServiceObj.read(searchServiceKey);

    // Read the search service rows modified since the date/time.
    SearchServerSyncKey searchServerSyncKey = new SearchServerSyncKey();
    searchServerSyncKey.datetime = dateTime;
    searchServerSyncKey.searchServiceId = key.searchServiceId;
    // Only rows of this search service changed since dateTime are returned.
    SearchServiceRowDtlsList searchServiceRowDtlsList =
        searchServiceRowObj.getRowsChangedSince(searchServerSyncKey);

    // Read the fields in the service.
    SearchServiceFieldDtlsList searchServiceFieldDtlsList =
        searchServiceObj.getFields(key.searchServiceId);

    // Make sure the fields are in the order they will be indexed.
    FieldSorter.getFieldsInOrder(searchServiceFieldDtlsList);

    // Create the documents.
    NorvoraDocumentList docList =
        getNorvoraDocumentList(currSearchServiceDtls, searchServiceRowDtlsList,
            searchServiceFieldDtlsList);

    return docList;
  }

  /**
   * Read the fields in document format.
   * 
   * @param key
   *          Key of the search service row.
   * @return
   *          NorvoraDocument Document with all the fields.
   */
  @Override
  public final NorvoraDocument readFields(
      SearchServiceRowKey key) throws AppException,
      InformationalException {

    // Read the search service row.
    norvora.core.intf.SearchServiceRow searchServiceRowObj =
        SearchServiceRowFactory.newInstance();
    SearchServiceRowDtls searchServiceRowDtls = searchServiceRowObj.read(key);

    // Now read the parent search service.
    SearchServiceKey searchServiceKey = new SearchServiceKey();
    searchServiceKey.searchServiceId = searchServiceRowDtls.searchServiceId;
    norvora.core.intf.SearchService searchServiceObj =
        SearchServiceFactory.newInstance();
    // Unlike getUpdatedDocuments, the fields read below are not sorted before the document is
    // created.
    SearchServiceDtls searchServiceDtls = searchServiceObj.read(searchServiceKey);

    // Read the fields associated with the search service.
    SearchServiceFieldDtlsList searchServiceFields =
        searchServiceObj.getFields(searchServiceKey.searchServiceId);

    // Create the document.
    NorvoraDocument document =
        DocumentCreator.createDocument(searchServiceDtls, searchServiceFields,
            searchServiceRowDtls);

    return document;
  }

  /**
   * We never update.
   * 
   */
  @Override
  public final NorvoraDocument updateRow(
      SearchServiceRowKey key, NorvoraDocument doc)
      throws AppException, InformationalException {

    // Always returns null; documents are never written back to the row.
    return null;

  }

  private NorvoraDocumentList getNorvoraDocumentList(
      SearchServiceDtls currSearchServiceDtls,
      SearchServiceRowDtlsList searchServiceRowDtlsList,
      SearchServiceFieldDtlsList searchServiceFieldDtlsList)
      throws AppException, InformationalException {

    NorvoraDocumentList docList = new NorvoraDocumentList();
    // For each row, create a document.
    for (int i = 0; i < searchServiceRowDtlsList.dtls.size(); i++) {
      SearchServiceRowDtls currSearchServiceRowDtls =
          searchServiceRowDtlsList.dtls.item(i);

      NorvoraDocument doc =
          DocumentCreator.createDocument(currSearchServiceDtls,
              searchServiceFieldDtlsList, currSearchServiceRowDtls);

      docList.dtls.addRef(doc);
    }

    return docList;

  }

  /**
   * The first chunk is kept in indexString. The remaining chunks are appended from
   * SearchSrvcRowExt only when extended is set.
   */
  public static String getIndexString(SearchServiceRowDtls currentRow)
      throws AppException, InformationalException {
    String extString = currentRow.indexString;
    if (currentRow.extended) {
      extString = extString + SearchSrvcRowExt.getExtensions(currentRow);
    }
    return extString;
  }

}
