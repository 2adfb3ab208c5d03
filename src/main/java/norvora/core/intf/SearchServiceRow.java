package norvora.core.intf;

import norvora.core.struct.NorvoraDocument;
import norvora.core.struct.NorvoraDocumentList;
import norvora.core.struct.SearchServerSyncKey;
import norvora.core.struct.SearchServiceIndex;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowCount;
import norvora.core.struct.SearchServiceRowDtls;
import norvora.core.struct.SearchServiceRowDtlsList;
import norvora.core.struct.SearchServiceRowKey;
import norvora.core.struct.SearchSvcRowByRangeKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;

/**
 * A SearchServiceRow consists of fields, which correspond to columns in a search
 * database (Lucene) document. Each object about to be indexed
 * (transfilled to a mapper structure) has a unique row ID that we can use
 * to uniquely identify the search service document corresponding to this
 * object. This row ID also acts as the primary key for the search table.
 * <p>
 * Since this row ID is the primary key for the world, but not for
 * the search database, mapper class names are given to each search service
 * row to identify which type of primary database object's mapper structure
 * is stored in that row. This mapper class name is stored as a field in the
 * SearchServiceRow document. Rows also have parents - the search service
 * they were added to. The parents table is used to associate rows with
 * search services so that search services can g to their rows.
 * <p>
 * This interface allows operations to be done on these row/document objects
 * (or at least the rows in the NORVORA table that correspond to these objects
 * in the search DB ). In order to get the fields corresponding to these rows
 * in the CDSC format, methods from the SearchServiceRowField 
 * interface must be used. Methods to convert rows to NorvoraDocument objects 
 * are not included in this interface, since record corresponding to the 
 * document in the Search DB needs to be modified while the CDST transaction
 * is active. 
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface SearchServiceRow  {
  /**
   * Inserts a SearchServiceRow record. Regular inserts are unused as all DB
   * writes to this table will be gets. Calls to this method will populate
   * the Ext state table. This method must be called only when the CDST commit
   * is about to happen.
   * 
   * @param detailsIn - Details of the SearchServiceRow user inserting.
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public void insert(
    SearchServiceRowDtls detailsIn)
    throws AppException, InformationalException;

  /**
   * Reads a SearchServiceRow record. This will throw an exception if the
   * record does not exist. Returned dtls will have the id field set only.
   * 
   * @param key Key SearchServiceRow. The key for this bizobject.
   * @return SearchServiceRowDtls - Details structure of a SearchSvcRow
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchServiceRowDtls read(
    SearchServiceRowKey key)
    throws AppException, InformationalException;

  /**
   * Reads a SearchServiceRow record. This will read the record for
   * update or not depending on the parameter value being passed.
   * This will throw an exception if the record does not exist. Returned
   * dtls will have the id field set only.
   * 
   * @param key Key SearchServiceRow. The key for this bizobject.
   * @param forUpdate - Whether read is for update or not.
   * @return SearchServiceRowDtls - Details structure of a SearchSvcRow
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchServiceRowDtls read(
    SearchServiceRowKey key,
    boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Reads a SearchServiceRow record. Will notify if the read row
   * was not found. Returned dtls will have the id field set only.
   * 
   * @param notFoundIndicator Indicates if the record was <br>
   *            not found (if exception type <br>
   *            does not throw)
   * @param key Key SearchServiceRow. The key for this bizobject.
   * @return SearchServiceRowDtls - Details structure of a SearchSvcRow
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchServiceRowDtls read(
    NotFoundIndicator notFoundIndicator,
    SearchServiceRowKey key)
    throws AppException, InformationalException;

  /**
   * Reads a SearchServiceRow record. Will notify if the read row
    * was not found. This will be used to read the record for
    * update or not depending on the flag passed. 
   * Returned dtls will have the id field set only.
    * 
    * @param notFoundIndicator Indicates if the record was <br>
    *            not found (if exception type <br>
    *            does not throw)
    * @param key Key SearchServiceRow. The key for this bizobject.
    * @param forUpdate - Whether read is for update or not.
   * @return SearchServiceRowDtls - Details structure of a SearchSvcRow
    * @throws AppException - Generic Applicaton Exception.
    * @throws InformationalException - Generic Informational Exception.
    */
  public SearchServiceRowDtls read(
    NotFoundIndicator notFoundIndicator,
    SearchServiceRowKey key,
    boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Modify the SearchServiceRow table. This will be used to update the LastWritten
   * entry in the SearchServiceRowExt table.</br>
   * 
   * @param key Key SearchServiceRow. The key for this bizobject.
   * @param dtlsIn - SearchSvcRow object
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public void modify(
    SearchServiceRowKey key,
    SearchServiceRowDtls dtlsIn)
    throws AppException, InformationalException;

  /**
   * Reads all the SearchServiceRow records corresponding to a search service key ID.
   * 
   * @param searchServKey The key of the parent search service for which
   * we will get all the rows.
   * @return SearchServiceRowDtlsList - All details of search services.
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchServiceRowDtlsList readmulti(
    SearchServiceKey searchServKey)
    throws AppException, InformationalException;

  /**
   * Reads all the SearchServiceRow records corresponding to a search service key ID.
   * 
   * @param searchServKey The key of the parent search service for which
   * we will get all the rows.
   * @param readmultiOp Operation to perform on each record.
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public void readmulti(
    SearchServiceKey searchServKey, final ReadmultiOperation<SearchServiceRowDtls> readmultiOp)
    throws AppException, InformationalException;

  /**
   * Gets parent of a given row. The parents table stores which rows corresponds
   * to which search services, and since this method returns only one search service ID,
   * that means that a row cannot be a part of more than one services.
   * 
   * @param rowKey Key to SearchServiceRow. The key for this bizobject.
   * @return searchServiceKey The search service that this row was added to.
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchServiceKey getParentSearchServiceId(
    SearchServiceRowKey rowKey)
    throws AppException, InformationalException;

  /**
   * Returns the external key for a given row, that is, the unique ID used
   * by the search server to uniquely identify the search server document
   * corresponding to a row. This is not the primary key for the search service
   * row. This must be the name of the field which is stored in each search service
   * document in search server.
   * 
   * @param rowKey - The key to a search service row
   * @return A string which corresponds to the external key of this table. This unique
   * key must be a field which is stored in every document in the search server.
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public String getExternalKey(
    SearchServiceRowKey rowKey)
    throws AppException, InformationalException;

  /**
   * Returns the contents of the document this row corresponds to. Document
   * for the row is obtained from the search server.
   * 
   * @param rowKey Key to a search service row
   * @return NorvoraDocument that this row corresponds to.
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public NorvoraDocument readFields(
    SearchServiceRowKey rowKey) 
    throws AppException, InformationalException;

/**
  * Deletes a SearchServiceRow record. This should also delete any extended
  * details corresponding to this row (via the remove operation in 
  * SearchSvcRowExt. The only place this should be called is in the pre-commit of 
  * SearchSvcControlManager. This should be called while sleuth is tracking changes
  * since GSS sleuth listeners track changes to this table.
  * 
  * @param key Key to the record being deleted. The key for this bizobject.
  * @throws AppException - Generic Application Exception.
  * @throws InformationalException - Generic Informational Exception.
  */
  public void delete(
   norvora.core.struct.SearchServiceRowKey key)
  throws AppException, InformationalException;
  
/**
 * Undeletes a specified SearchServiceRow record. This should be used whenever
 * enlistment operations fail. This should only be done by the Control Manager. 
 * 
 * @param key Key to the record being undeleted. The key for this bizobject.
 * @throws AppException - Generic Application Exception.
 * @throws InformationalException - Generic Informational Exception.
 */
 public void undelete(
  norvora.core.struct.SearchServiceRowKey key)
 throws AppException, InformationalException;
 
 /**
  * Returns whether a particular key ID needs to be deleted.
  * 
  * @param key Key to the record which is checked for delete.
  * The key for this bizobject.
  * @return whether the key needs to be deleted.
  * @throws AppException - Generic Application Exception.
  * @throws InformationalException - Generic Informational Exception.
  */
  public boolean isdeleted(
   norvora.core.struct.SearchServiceRowKey key)
  throws AppException, InformationalException;
  
  
  /**
   * Returns all the search services corresponding to a search service key
   * that correspond to data recently changed in the database tables.
   * 
   * @param searchServKey - The search service for which we desire to get
   * the updated rows.
   * @param lastMaxWritten - The last time we tried to obtain updated
   * documents, get all documents that were changed AFTER this time. The
   * search service key passed is used to ensure that all the documents that
   * are retrieved are from that service (or the parent service). In some 
   * cases, we need to invoke this method AFTER changing the user context, 
   * in which case it is expected that the user context does not affect the
   * search service ID which is passed as parameter (or the parent specified in
   * the control table)
   * 
   * @return NorvoraDocumentList containing FULL NorvoraDocument documents
   * from the search service that contain data modified.
   * @throws AppException - Generic Application Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public NorvoraDocumentList getUpdatedDocuments(
    SearchServiceKey searchServKey,
    DateTime lastMaxWritten
	)
  throws AppException, InformationalException;
  
  /**
   * Takes in the RowID identifying a Row in the search service, and the
   * NorvoraDocument which has been changed to the point where it now identifies
   * a particular document in the search server. It updates the contents of
   * the document which has OBJRowID as its unique ID in the search server with 
   * the NorvoraDocument passed in. This method assumes that the OBJ_ROW_ID field
   * in the document has been changed to the appropriate OBJ_ROW_ID of the database
   * row in the DB. This method returns a object with the LastWritten time stamp
   * updated for the CDST transaction.
   * 
   * @param searchServiceRowKey - ID of row where the data is to be copied
   * @param updateDoc - The NorvoraDocument containing the data to be updated. It
   * is assumed that the OBJ_ROW_ID field in the document now corresponds to the 
   * DB unique ID as stored in the DB table. The unique ID name field in the 
   * document has also been updated with the name of the DB ID that attached to the
   * ROWID.
   * @return NorvoraDocument that this row corresponds to.
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public NorvoraDocument updateRow(
    final SearchServiceRowKey searchServiceRowKey,
    final NorvoraDocument updateDoc
    ) 
  throws AppException, InformationalException;
  /**
   * Returns all the rows corresponding to search service keys
   * that correspond to data recently changed in the database tables.
   * 
   * @param searchServSyncKey - The search service timestamp keyfor which we desire to get
   * the updated rows. This includes the Service key as well as the node key.
   * @return SearchServiceRowDetailsList - contains the rows (but not detailed documents)
   * for the changed rows.
   * @throws AppException - Generic Application Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchServiceRowDtlsList getRowsChangedSince(
    norvora.core.struct.SearchServerSyncKey searchServSyncKey)
  throws AppException, InformationalException;
  
  /**
   * Returns all the rows corresponding to search service keys
   * that correspond to data recently changed in the database tables.
   * 
   * @param searchServSyncKey - The search service timestamp keyfor which we desire to get
   * the updated rows. This includes the Service key as well as the node key.
   * @param readmultiOp - The individual operation to perform on each record.
   * 
   * @throws AppException - Generic Application Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public void getRowsChangedSince(
    norvora.core.struct.SearchServerSyncKey searchServSyncKey, final ReadmultiOperation<SearchServiceRowDtls> readmultiOp)
  throws AppException, InformationalException;

  /**
   * Removes all the rows in the search table and the control table(if no
   * control isdeleted is set). This should be called only by code that
   * is sure hat this is okay to do. 
   * 
   * @throws AppException - Generic Application Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public void removeAll()
  throws AppException, InformationalException;
  
  /**
   * Removes all the rows in the search table corresponding to a particular
   * search service ID.
   * 
   * @param searchServiceKey - Service which we need to remove rows from
   * @throws AppException - Generic Application Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public void removeSSRows(
    SearchServiceKey searchServiceKey)
  throws AppException, InformationalException;
  
  /**
   * Returns all search services that have been updated after the time passed
   * in. This does not check the value of control table IS_SYNCHED and hence
   * returns all rows which have been modified in the DB. This is to be used
   * by external machine such as solr where we need to know what has been done
   * in the DB since last time sleuth allowed it to sync, irrespective of whether or not
   * the search server on this node is synchronizing together with the DB. Also, since this timestamp has 
   * been pulled from the external application, they are assumed 
   * to be all synched on the existing rows (with the caveat that external app
   * must synch on the database columns in order). Will return rows in order of row ID 
   * and rows corresponding to search service rowID will have the exclusive 
   * search ServiceRows. 
   * 
   * @param searchServiceSyncKey - The node/service key which solr wants changes for.
   * The timestamp in the document must be the timestamp we want to get rows after. 
   * 
   * @return RowDetailsList - The list of rows
   * corresponding modified after the time listed on the timestamp document
   * @throws AppException - Generic Application Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchServiceRowDtlsList getRowsChangedSinceExclusive(
    norvora.core.struct.SearchServerSyncKey searchServiceSyncKey)
  throws AppException, InformationalException;

  /**
   * Returns all search services that have been updated after the time passed
   * in. This does not check the value of control table IS_SYNCHED and hence
   * returns all rows which have been modified in the DB. This is to be used
   * by external machine such as solr where we need to know what has been done
   * in the DB since last time sleuth allowed it to sync, irrespective of whether or not
   * the search server on this node is synchronizing together with the DB. Also, since this timestamp has 
   * been pulled from the external application, they are assumed 
   * to be all synched on the existing rows (with the caveat that external app
   * must synch on the database columns in order). Will return rows in order of row ID 
   * and rows corresponding to search service rowID will have the exclusive 
   * search ServiceRows. 
   * 
   * @param searchServiceSyncKey - The node/service key which solr wants changes for.
   * The timestamp in the document must be the timestamp we want to get rows after. 
   * @param readmultiOp - The individual operation to perform on each record.
   * 
   * @throws AppException - Generic Application Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public void getRowsChangedSinceExclusive(
    norvora.core.struct.SearchServerSyncKey searchServiceSyncKey, final ReadmultiOperation<SearchServiceRowDtls> readmultiOp)
  throws AppException, InformationalException;

  /**
   * Returns all search services that have been updated after the time passed
   * in and before the time passed in. This should be used to indicate which
   * rows 
   * on a particular node F2F techniques. 
   * 
   * @param searchServiceRangeKey - Stores the Service/Node/Earliest/Latest
   * time to return updated rows for.
   * corresponding modified after the time listed on the timestamp document
   * 
   * @throws AppException - Generic Application Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchServiceRowDtlsList getRowsChangedBetween(
     norvora.core.struct.SearchSvcRowByRangeKey searchServiceRangeKey)
  throws AppException, InformationalException;

  /**
   * Returns all search services that have been updated after the time passed
   * in and before the time passed in. This should be used to indicate which
   * rows 
   * on a particular node F2F techniques. 
   * 
   * @param searchServiceRangeKey - Stores the Service/Node/Earliest/Latest
   * time to return updated rows for.
   * @param readmultiOp - The individual operation to perform on each record.
   * corresponding modified after the time listed on the timestamp document
   * 
   * @throws AppException - Generic Application Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public void getRowsChangedBetween(
     norvora.core.struct.SearchSvcRowByRangeKey searchServiceRangeKey, final ReadmultiOperation<SearchServiceRowDtls> readmultiOp)
  throws AppException, InformationalException;

  /**
   * Returns all search services that have been updated after the time passed
   * in and before the time passed in. This should be used to indicate which
   * rows 
   * on a particular node F2F techniques. 
   * 
   * @param searchServiceRangeKey - Stores the Service/Node/Earliest/Latest
   * time to return updated rows for.
   * corresponding modified after the time listed on the timestamp document
   * 
   * @throws AppException - Generic Application Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchServiceRowDtlsList getRowsChangedBetweenExclusive(
    norvora.core.struct.SearchSvcRowByRangeKey searchServiceRangeKey)
  throws AppException, InformationalException;

  /**
   * Returns all search services that have been updated after the time passed
   * in and before the time passed in. This should be used to indicate which
   * rows 
   * on a particular node F2F techniques. 
   * 
   * @param searchServiceRangeKey - Stores the Service/Node/Earliest/Latest
   * time to return updated rows for.
   * corresponding modified after the time listed on the timestamp document
* @param readmultiOp - The individual operation to perform on each record.
   * 
   * @throws AppException - Generic Application Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public void getRowsChangedBetweenExclusive(
     norvora.core.struct.SearchSvcRowByRangeKey searchServiceRangeKey, final ReadmultiOperation<SearchServiceRowDtls> readmultiOp)
  throws AppException, InformationalException;
  
  /**
   * Returns the current row count for requested table.
   * 
   * @param searchServiceIndx - name of table we want the row count for
   * @return SearchServiceRowCount struct containing table count
   * 
   * @throws AppException - Generic Application Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchServiceRowCount getRowCount(
      SearchServiceIndex searchServiceIndx)
      throws AppException, InformationalException;
}
