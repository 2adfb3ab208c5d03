package norvora.core.intf;

import norvora.core.struct.ObjRowID;
import norvora.core.struct.SearchSrvcRowExtDtls;
import norvora.core.struct.SearchSrvcRowExtDtlsList;
import norvora.core.struct.SearchSrvcRowExtKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This table is used to store the LastWritten and IsDeleted flags for each
 * row in the SearchServiceRow table. These are extended out to a seperate table
 * since these fields need to be manipulated on a regular basis. These fields are not
 * normally viewed, and only viewed by sleuth and static code. 
 * Effectively, the contents of the SearchSvcRow table are read in a READ UNCOMMITTED
 * context. This table will reflect data written to the table in the active CDST
 * transactions only if those DB oerpations occur only after these callbacks are executed. 
 * Not all of callbacks might get fired after the appropriate DDL happens. SleuthLifecycleListener
 * helps ensure that this will always happen.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface SearchSrvcRowExt  {
  /**
   * Inserts a SearchSrvcRowExt record. This table will store additional rows
   * corresponding to the rows table (containing isDeleted and lastWritten fields.
   * This must be manually called from SleuthCtrlPairRulesManager operations. 
   * 
   * @param detailsIn - Details of the SearchSrvcRowExt user inserting.
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public void insert(
    SearchSrvcRowExtDtls detailsIn)
    throws AppException, InformationalException;

  /**
   * Reads a SearchSrvcRowExt record. This will throw an exception if the
   * record does not exist.
   * 
   * @param key Key to SearchSrvcRowExt. The key for this bizobject.
   * @return SearchSrvcRowExt details
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchSrvcRowExtDtls read(
    SearchSrvcRowExtKey key)
    throws AppException, InformationalException;

  /**
   * Reads a SearchSrvcRowExt record. This will read the record for
   * update or not depending on the parameter value being passed.
   * This will throw an exception if the record does not exist. 
   * 
   * @param key Key to SearchSrvcRowExt. The key for this bizobject.
   * @param forUpdate Whether read is for update or not.
   * @return SearchSrvcRowExt details
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchSrvcRowExtDtls read(
    SearchSrvcRowExtKey key,
    boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Reads a SearchSrvcRowExt record. Will notify if the read row
   * was not found. 
   * 
   * @param notFoundIndicator Indicates if the record was <br>
   *            not found (if exception type <br>
   *            does not throw)
   * @param key Key to SearchSrvcRowExt. The key for this bizobject.
   * SearchSrvcRowExt
   * @return SearchSrvcRowExt details
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchSrvcRowExtDtls read(
    NotFoundIndicator notFoundIndicator,
    SearchSrvcRowExtKey key)
    throws AppException, InformationalException;

  /**
   * Reads a SearchSrvcRowExt record. Will notify if the read row
   * was not found. This will read the record for update or not
   * depending on the parameter value being passed.
   * 
   * @param notFoundIndicator Indicates if the record was <br>
   *            not found (if exception type <br>
   *            does not throw)
   * @param key Key to SearchSrvcRowExt. The key for this bizobject.
   * @param forUpdate Whether read is for update or not.
   * SearchSrvcRowExt
   * @return SearchSrvcRowExt details
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchSrvcRowExtDtls read(
    NotFoundIndicator notFoundIndicator,
    SearchSrvcRowExtKey key,
    boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Modify  the search table. This will update row in a SearchSrvcRowExt table. This 
   * modification will not be correctly accounted for by the GSS sleuth code. Also, 
   * this should only be modifying the rows that are not isDeleted. 
   * 
   * @param key Key to SearchSrvcRowExt. The key for this bizobject.
   * Search Service
   * @param detailsIn - Details of the search service user wants to update
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public void modify(
    SearchSrvcRowExtKey key,
    SearchSrvcRowExtDtls detailsIn)
    throws AppException, InformationalException;

  /**
   * Reads all  the SearchSrvcRowExt records. This will return non-deleted records only.
   * A sleuth listener should be called when changes to here are checked, but should not
   * copy this rows that might be isDeleted by other sevices to the other services
   * later, when they need a synch.
   * 
   * @param dbRowid - The row Id to get details for.
   * @return SearchSrvcRowExtDtls dtls - A list of search services return documents
   * for.
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public SearchSrvcRowExtDtlsList readByObjRowID(
    final ObjRowID dbRowid)
    throws AppException, InformationalException;
  
  /**
   * Reads all  the SearchSrvcRowExt records. This will return non-deleted records only.
   * A sleuth listener should be called when changes to here are checked, but should not
   * copy this rows that might be isDeleted by other sevices to the other services
   * later, when they need a synch.
   * 
   * @param dbRowid - The row Id to get details for.
   * @param readmultiOp - Operation to perform on retrieved records
   * @throws AppException - Generic Applicaton Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  public void readByObjRowID(
    final ObjRowID dbRowid,
    final ReadmultiOperation<SearchSrvcRowExtDtls> readmultiOp)
    throws AppException, InformationalException;
  
  /**
   * Remove a row from the SearchSrvcRowExt table corresponding to
   * the key. This must be called
   * only when the SearchSrvcRow row corresponding to this is being
   * actually DELETED.
   */
  public void remove(
    final SearchSrvcRowExtKey key)
    throws AppException, InformationalException;
}
