package norvora.gss.batch.base;

import norvora.gss.batch.struct.BatchProcessChunkDetails;
import norvora.gss.batch.struct.BatchProcessChunkUpdateStatusAndResult;
import norvora.gss.batch.struct.GSSBatchProcessChunkDtls;
import norvora.gss.batch.struct.GSSBatchProcessChunkDtlsList;
import norvora.gss.batch.struct.GSSBatchProcessChunkKey;
import norvora.gss.batch.struct.ReadBatchProcessChunkByStatusKey;
import norvora.gss.batch.struct.RemoveChunksByInstanceIDKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Abstract base for the GSSBatchProcessChunk table operations. Subclasses must supply the two
 * presearch hooks, which run before the matching search query.
 */
public abstract class GSSBatchProcessChunk
  implements norvora.gss.batch.intf.GSSBatchProcessChunk
{
  
  /**
   * Constructor
  */
  
  public GSSBatchProcessChunk() {
  }
  
  /**
   * The audit-trail property is read once at class load and defaults to false.
   */
  private static final DataAccess insert$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass, GSSBatchProcessChunkDtls.class,
        DataAccess.kNoArg2Class, "insert", "GSSBatchProcessChunk", "insert",
        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.gss.batch.GSSBatchProcessChunk.insert", false), null,
         false,  false ));
  
  /**
   * Create a row in the database corresponding to the supplied details.
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
   * @param details The details for the new row
   * 
  */
  
  @Override
  public void insert(GSSBatchProcessChunkDtls details)
  throws AppException, InformationalException
  {
    insert$da.execute(null, details);
  }
  
  /**
   * One DataAccess serves all four read overloads; the ones without forUpdate pass false.
   */
  private static final DataAccess read$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        GSSBatchProcessChunkDtls.class, GSSBatchProcessChunkKey.class,
        DataAccess.kNoArg2Class, "read", "GSSBatchProcessChunk", "read",
        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.gss.batch.GSSBatchProcessChunk.read", false), null,
         false));
  
  /**
   * Reads a specified row.
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
   * @param key Key containing primary key of row to be read
   * @param forUpdate Indicates if a lock should be taken on the record.
   * If set <code>true</code> an exclusive lock is put on the record so other
   * attempts to requesting a lock on the same row (using <code>forUpdate</code>)
   * will block until the lock is released. It is important to ensure that
   * locks are released in a timely manner. They are released only when the
   * transaction terminates (is committed or aborted back). A transaction
   * which alters a record automatically obtains a lock on the record so no
   * additional locks are required in that case.
   * @return Details of row read
   * 
  */
  
  @Override
  public GSSBatchProcessChunkDtls read(GSSBatchProcessChunkKey key,
      boolean forUpdate) throws AppException, InformationalException
  {
    GSSBatchProcessChunkDtls result =
      (GSSBatchProcessChunkDtls) read$da.execute(null, key, forUpdate);
    return result;
  }
  
  /**
   * Reads a specified row.
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
   * @param nfIndicator Info used to work out actions on finding no records
   * @param key Key containing primary key of row to be read
   * @param forUpdate Indicates if a lock should be taken on the record.
   * If set <code>true</code> an exclusive lock is put on the record so other
   * attempts to requesting a lock on the same row (using <code>forUpdate</code>)
   * will block until the lock is released. It is important to ensure that
   * locks are released in a timely manner. They are released only when the
   * transaction terminates (is committed or aborted back). A transaction
   * which alters a record automatically obtains a lock on the record so no
   * additional locks are required in that case.
   * @return Details of row read
   * 
  */
  
  @Override
  public GSSBatchProcessChunkDtls read(NotFoundIndicator nfIndicator,
      GSSBatchProcessChunkKey key, boolean forUpdate) throws AppException,
      InformationalException
  {
    GSSBatchProcessChunkDtls result =
      (GSSBatchProcessChunkDtls) read$da.execute(nfIndicator, key, forUpdate);
    return result;
  }
  
  /**
   * Reads a specified row.
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
   * @param key Key containing primary key of row to be read
   * @return Details of row read
   * 
  */
  
  @Override
  public GSSBatchProcessChunkDtls read(GSSBatchProcessChunkKey key)
  throws AppException, InformationalException
  {
    GSSBatchProcessChunkDtls result =
      (GSSBatchProcessChunkDtls) read$da.execute(null, key, false);
    return result;
  }
  
  /**
   * Reads a specified row.
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
   * @param nfIndicator Info used to work out actions on finding no records
   * @param key Key containing primary key of row to be read
   * @return Details of row read
   * 
  */
  
  @Override
  public GSSBatchProcessChunkDtls read(NotFoundIndicator nfIndicator,
      GSSBatchProcessChunkKey key) throws AppException,
      InformationalException
  {
    GSSBatchProcessChunkDtls result =
      (GSSBatchProcessChunkDtls) read$da.execute(nfIndicator, key, false);
    return result;
  }
  
  /**
   * An "nsmodify" that writes only what BatchProcessChunkUpdateStatusAndResult carries to the
   * chunk named by the key; per the method comment, that is status and resultSummary. Nothing here
   * requires a prior forUpdate read.
   */
  private static final DataAccess modifyStatusAndResult$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass, GSSBatchProcessChunkKey.class,
        BatchProcessChunkUpdateStatusAndResult.class, "nsmodify",
        "GSSBatchProcessChunk", "modifyStatusAndResult",
        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.gss.batch.GSSBatchProcessChunk.modifyStatusAndResult", false),
        null ,  false,  false ));
  
  /**
   * Method to update status and resultSummary of a batch process chunk record.
   * 
   * @param batchProcessChunkKey
   * batch process chunk to update
   * 
   * @param batchProcessChunkUpdateStatusAndResult
   * details of status and result to update
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
  */
  
  @Override
  public void modifyStatusAndResult(GSSBatchProcessChunkKey batchProcessChunkKey,
      BatchProcessChunkUpdateStatusAndResult batchProcessChunkUpdateStatusAndResult) 
  throws AppException,
    InformationalException {
    
    // Key first, then the update struct, matching the argument classes declared in the
    // DatabaseMetaData above.
    modifyStatusAndResult$da.execute(null, batchProcessChunkKey,
      batchProcessChunkUpdateStatusAndResult);
  }
  
  /**
   * Deletes by instanceID rather than by primary key, so one call can remove many chunk rows.
   */
  private static final DataAccess removeAllChunksByInstanceID$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass, RemoveChunksByInstanceIDKey.class,
        DataAccess.kNoArg2Class, "nsremove", "GSSBatchProcessChunk",
        "removeAllChunksByInstanceID",
        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.gss.batch.GSSBatchProcessChunk.removeAllChunksByInstanceID", false),
        null ,  false));
  
  /**
   * Method to delete all the chunked records of a batch process according to
   * the instance ID of the batch program.
  */
  
  @Override
  public void removeAllChunksByInstanceID(
    RemoveChunksByInstanceIDKey removeChunksByInstanceIDKey) throws AppException,
    InformationalException {
    
    removeAllChunksByInstanceID$da.execute(null, removeChunksByInstanceIDKey);
  }
  
  // To hold the SQL string used by the
  // searchUnProcessedBatchProcessChunk query.
  private static final String searchUnProcessedBatchProcessChunk$SQLString =
    " SELECT   batchProcessChunkID,   instanceID,   details,   status,   resultSummary INTO   :batchProcessChunkID,   :instanceID,   :details,   :status,   :resultSummary " +
      " FROM   GSSBatchProcessChunk " + " WHERE instanceID = :instanceID " +
      "   AND status = :status FOR UPDATE    ";
  
  /**
   * A pre-execution method for searchUnProcessedBatchProcessChunk. This method
   * is called immediately before execution of the
   * searchUnProcessedBatchProcessChunk query. Implementing classes apply here
   * any custom modifications needed before the main execution of the method.
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
   * @param key
   * The key containing the parameters.
   * 
  */
  
  protected abstract void presearchUnProcessedBatchProcessChunk(
    ReadBatchProcessChunkByStatusKey key) throws AppException,
    InformationalException;
  
  /**
   * Runs the SQL above as written. It selects chunks for one instanceID with a given status and
   * ends with FOR UPDATE, so every row it returns stays exclusively locked until the transaction
   * commits or rolls back. Another transaction issuing a locking read on the same rows blocks
   * until then. Its audit flag is fixed at false rather than read from Configuration. The selected
   * columns and the :instanceID and :status placeholders must stay in step with
   * GSSBatchProcessChunkDtls and ReadBatchProcessChunkByStatusKey.
   */
  private static final DataAccess searchUnProcessedBatchProcessChunk$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        GSSBatchProcessChunkDtls.class,
        ReadBatchProcessChunkByStatusKey.class, DataAccess.kNoArg2Class,
        "nsmulti", "GSSBatchProcessChunk", "searchUnProcessedBatchProcessChunk",
        false,
        searchUnProcessedBatchProcessChunk$SQLString));
  
  /**
   * Searches for records matching the criteria supplied in the specified key
   * and reports the results using a cursor.
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
   * @param key Criteria used to select rows to be read
   * @param rmop The cursor object used to report the search results.
  */
  
  @Override
  public void searchUnProcessedBatchProcessChunk(ReadBatchProcessChunkByStatusKey key,
      ReadmultiOperation<GSSBatchProcessChunkDtls> rmop) throws AppException,
      InformationalException {
    
    // The hook must run before execute so that any change it makes to the key is used by the
    // query.
    presearchUnProcessedBatchProcessChunk(key);
    
    searchUnProcessedBatchProcessChunk$da.execute(null, key, rmop,
        false);
    
  }
  
  /**
   * Searches for records matching the criteria supplied in the specified key
   * and reports the results using a list.
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
   * @param key Criteria used to select rows to be read.
   * @return Details of the matching records.
   * 
  */
  
  @Override
  public GSSBatchProcessChunkDtlsList searchUnProcessedBatchProcessChunk(ReadBatchProcessChunkByStatusKey key)
  throws AppException, InformationalException {
    
    // Same order as the cursor form: the hook may change the key before the query reads it.
    presearchUnProcessedBatchProcessChunk(key);
    
    GSSBatchProcessChunkDtlsList result = new GSSBatchProcessChunkDtlsList();
    
    // The StandardReadmultiOperation copies every matching row into result.dtls. The cast uses raw
    // types, so the rows are GSSBatchProcessChunkDtls only because this DataAccess was built with
    // that result class.
    searchUnProcessedBatchProcessChunk$da.execute(null, key,
        (ReadmultiOperation) new StandardReadmultiOperation(
            0, result.dtls, false), false);
    
    // If nothing matched, this is the list created above, not null. The rows in it stay locked by
    // the FOR UPDATE query until the surrounding transaction ends, not merely until this method
    // returns.
    return result;
  }
  
  /**
   * A pre-execution method for searchProcessedBatchProcessChunk. This method is
   * called immediately before execution of the
   * searchProcessedBatchProcessChunk query. Implementing classes apply here
   * any custom modifications needed before the main execution of the method.
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
   * @param key
   * The key containing the parameters.
   * 
  */
  
  protected abstract void presearchProcessedBatchProcessChunk(
    ReadBatchProcessChunkByStatusKey key) throws AppException,
    InformationalException;
  
  /**
   * Unlike the unprocessed search, this uses no custom SQL and passes kNoOrderClause and
   * kNoWhereClause. Rows therefore come back in no defined order, and callers must not depend on
   * row order.
   */
  private static final DataAccess searchProcessedBatchProcessChunk$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        GSSBatchProcessChunkDtls.class,
        ReadBatchProcessChunkByStatusKey.class, DataAccess.kNoArg2Class,
        "nsreadmulti", "GSSBatchProcessChunk",
        "searchProcessedBatchProcessChunk",
        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.gss.batch.GSSBatchProcessChunk.searchProcessedBatchProcessChunk",
        false), DataAccess.kNoOrderClause,
        DataAccess.kNoWhereClause));
  
  /**
   * Searches for records matching the criteria supplied in the specified key
   * and reports the results using a cursor.
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
   * @param key Criteria used to select rows to be read
   * @param rmop The cursor object used to report the search results.
  */
  
  @Override
  public void searchProcessedBatchProcessChunk(ReadBatchProcessChunkByStatusKey key,
      ReadmultiOperation<GSSBatchProcessChunkDtls> rmop) throws AppException,
      InformationalException {
    
    // The hook runs first, so key changes made by the subclass reach the query.
    presearchProcessedBatchProcessChunk(key);
    
    searchProcessedBatchProcessChunk$da.execute(null, key, rmop, false);
    
  }
  
  /**
   * Searches for records matching the criteria supplied in the specified key
   * and reports the results using a list.
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
   * @param key Criteria used to select rows to be read.
   * @return Details of the matching records.
   * 
  */
  
  @Override
  public GSSBatchProcessChunkDtlsList searchProcessedBatchProcessChunk(ReadBatchProcessChunkByStatusKey key)
  throws AppException, InformationalException {
    
    presearchProcessedBatchProcessChunk(key);
    
    GSSBatchProcessChunkDtlsList result = new GSSBatchProcessChunkDtlsList();
    
    // As with the unprocessed list search, an empty match leaves result.dtls as the newly created
    // list, and the method still returns it.
    searchProcessedBatchProcessChunk$da.execute(null, key,
        (ReadmultiOperation) new StandardReadmultiOperation(
            0, result.dtls, false), false);
    
    return result;
  }
  
  /**
   * Reads into BatchProcessChunkDetails rather than the full GSSBatchProcessChunkDtls row. The
   * four overloads below share this DataAccess and differ only in nfIndicator and forUpdate.
   */
  private static final DataAccess readBatchProcessChunkDetails$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        BatchProcessChunkDetails.class, GSSBatchProcessChunkKey.class,
        DataAccess.kNoArg2Class, "nsread", "GSSBatchProcessChunk",
        "readBatchProcessChunkDetails",
        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.gss.batch.GSSBatchProcessChunk.readBatchProcessChunkDetails", false),
        null ,  false));
  
  /* (non-Javadoc)
   * @see norvora.gss.batch.intf.GSSBatchProcessChunk#readBatchProcessChunkDetails(norvora.gss.batch.struct.GSSBatchProcessChunkKey boolean)
   */
  
  @Override
  public BatchProcessChunkDetails readBatchProcessChunkDetails(
    GSSBatchProcessChunkKey key, boolean forUpdate) throws AppException,
    InformationalException {
    // With forUpdate true, the row stays locked until the transaction ends. The cast relies on the
    // BatchProcessChunkDetails result class given above.
    BatchProcessChunkDetails result = (BatchProcessChunkDetails) readBatchProcessChunkDetails$da.execute(
        null , key, forUpdate);
    return result;
  }
  
  /* (non-Javadoc)
   * @see norvora.gss.batch.intf.GSSBatchProcessChunk#readBatchProcessChunkDetails(norvora.util.type.NotFoundIndicator norvora.gss.batch.struct.GSSBatchProcessChunkKey boolean)
   */
  
  @Override
  public BatchProcessChunkDetails readBatchProcessChunkDetails(
    NotFoundIndicator nfIndicator, GSSBatchProcessChunkKey key,
    boolean forUpdate) throws AppException, InformationalException {
    BatchProcessChunkDetails result = (BatchProcessChunkDetails) readBatchProcessChunkDetails$da.execute(
        nfIndicator, key, forUpdate);
    return result;
  }
  
  /* (non-Javadoc)
   * @see norvora.gss.batch.intf.GSSBatchProcessChunk#readBatchProcessChunkDetails(norvora.gss.batch.struct.GSSBatchProcessChunkKey)
   */
  
  @Override
  public BatchProcessChunkDetails readBatchProcessChunkDetails(
    GSSBatchProcessChunkKey key) throws AppException, InformationalException {
    // Never locks: forUpdate is fixed at false.
    BatchProcessChunkDetails result = (BatchProcessChunkDetails) readBatchProcessChunkDetails$da.execute(
        null, key, false);
    return result;
  }
  
  /* (non-Javadoc)
   * @see norvora.gss.batch.intf.GSSBatchProcessChunk#readBatchProcessChunkDetails(norvora.util.type.NotFoundIndicator norvora.gss.batch.struct.GSSBatchProcessChunkKey)
   */
  
  @Override
  public BatchProcessChunkDetails readBatchProcessChunkDetails(
    NotFoundIndicator nfIndicator, GSSBatchProcessChunkKey key)
    throws AppException, InformationalException {
    BatchProcessChunkDetails result = (BatchProcessChunkDetails) readBatchProcessChunkDetails$da.execute(
        nfIndicator, key, false);
    return result;
  }
  
}
