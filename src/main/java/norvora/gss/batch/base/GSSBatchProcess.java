package norvora.gss.batch.base;

import norvora.gss.batch.struct.GSSBatchProcessDtls;
import norvora.gss.batch.struct.GSSBatchProcessKey;
import norvora.gss.batch.struct.ModifyBatchProcessChunkCountDetails;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Abstract base for the GSSBatchProcess table operations. Each method forwards to a static
 * DataAccess whose metadata names the operation, table and argument classes it expects.
 */
public abstract class GSSBatchProcess
  implements norvora.gss.batch.intf.GSSBatchProcess
{
  
  /**
   * Constructor
  */
  
  public GSSBatchProcess() {
  }
  
  /**
   * The audit-trail property is read once, when the class loads, and defaults to false.
   */
  private static final DataAccess insert$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass, GSSBatchProcessDtls.class,
        DataAccess.kNoArg2Class, "insert", "GSSBatchProcess", "insert",
        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.gss.batch.GSSBatchProcess.insert", false), null,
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
  public void insert(GSSBatchProcessDtls details)
  throws AppException, InformationalException
  {
    insert$da.execute(null, details);
  }
  
  /**
   * One DataAccess serves all four read overloads. The overloads without forUpdate always pass
   * false and take no lock.
   */
  private static final DataAccess read$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        GSSBatchProcessDtls.class, GSSBatchProcessKey.class,
        DataAccess.kNoArg2Class, "read", "GSSBatchProcess", "read",
        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.gss.batch.GSSBatchProcess.read", false), null,  false));
  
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
  public GSSBatchProcessDtls read(GSSBatchProcessKey key, boolean forUpdate)
  throws AppException, InformationalException
  {
    // The cast relies on read$da having GSSBatchProcessDtls as its result class.
    GSSBatchProcessDtls result = (GSSBatchProcessDtls)read$da.execute(null, key, forUpdate);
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
  public GSSBatchProcessDtls read(NotFoundIndicator nfIndicator, GSSBatchProcessKey key, boolean forUpdate)
  throws AppException, InformationalException
  {
    // nfIndicator is handed straight to DataAccess, which works out from it what to do when no row
    // matches the key.
    GSSBatchProcessDtls result = (GSSBatchProcessDtls)read$da.execute(nfIndicator, key, forUpdate);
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
  public GSSBatchProcessDtls read(GSSBatchProcessKey key)
  throws AppException, InformationalException
  {
    // Unlocked read, equivalent to read(key, false).
    GSSBatchProcessDtls result = (GSSBatchProcessDtls)read$da.execute(null, key, false);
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
  public GSSBatchProcessDtls read(NotFoundIndicator nfIndicator, GSSBatchProcessKey key)
  throws AppException, InformationalException
  {
    GSSBatchProcessDtls result = (GSSBatchProcessDtls)read$da.execute(nfIndicator, key, false);
    return result;
  }
  
  /**
   * Removes by primary key only; the key class here must stay GSSBatchProcessKey to match the
   * parameter of remove.
   */
  private static final DataAccess remove$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass, GSSBatchProcessKey.class,
        DataAccess.kNoArg2Class, "remove", "GSSBatchProcess", "remove",
        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.gss.batch.GSSBatchProcess.remove", false), null,  false));
  
  /**
   * Deletes a specified row.
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
   * @param key Key containing primary key of row to be deleted
   * 
  */
  
  @Override
  public void remove(GSSBatchProcessKey key)
  throws AppException, InformationalException
  {
    remove$da.execute(null, key);
  }
  
  /**
   * This is the only update operation this class offers. It is an "nsmodify" with
   * ModifyBatchProcessChunkCountDetails as the second argument, so the row is updated from that
   * struct rather than from a full GSSBatchProcessDtls. Its audit flag has its own property key,
   * separate from every other operation's.
   */
  private static final DataAccess modifyBatchProcessChunkCount$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass, GSSBatchProcessKey.class,
        ModifyBatchProcessChunkCountDetails.class, "nsmodify",
        "GSSBatchProcess", "modifyBatchProcessChunkCount",
        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.gss.batch.GSSBatchProcess.modifyBatchProcessChunkCount", false),
        null ,  false,  false ));
  
  /**
   * Method to modify the batch process chunk count.
   * 
   * @param key
   * The key of the record to modify
   * 
   * @param details The new values the record should have.
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
  */
  
  @Override
  public void modifyBatchProcessChunkCount(
    GSSBatchProcessKey key,
    ModifyBatchProcessChunkCountDetails details) throws AppException,
    InformationalException {
    
    // Key first, details second, matching the argument classes given to the DatabaseMetaData
    // above. Nothing in this code requires a prior forUpdate read.
    modifyBatchProcessChunkCount$da.execute(null, key, details);
  }
  
}
