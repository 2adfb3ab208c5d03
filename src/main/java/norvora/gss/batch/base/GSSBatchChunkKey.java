package norvora.gss.batch.base;

import norvora.gss.batch.struct.GSSBatchChunkKeyDtls;
import norvora.gss.batch.struct.GSSBatchChunkKeyKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Abstract base for the GSSBatchChunkKey table operations. Each method forwards to a static
 * DataAccess built for that operation, so the operation name, table name and argument classes in
 * each DatabaseMetaData must match the interface method that uses it.
 */
public abstract class GSSBatchChunkKey
  implements norvora.gss.batch.intf.GSSBatchChunkKey
{
  
  /**
   * Constructor
  */
  
  public GSSBatchChunkKey() {
  }
  
  /**
   * Built once when the class loads. The audit-trail property is read only then and defaults to
   * false, so changing it on a running instance has no effect on this class.
   */
  private static final DataAccess insert$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass, GSSBatchChunkKeyDtls.class,
        DataAccess.kNoArg2Class, "insert", "GSSBatchChunkKey", "insert",
        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.gss.batch.GSSBatchChunkKey.insert", false), null,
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
  public void insert(GSSBatchChunkKeyDtls details)
  throws AppException, InformationalException
  {
    // Null means no NotFoundIndicator is supplied for the insert.
    insert$da.execute(null, details);
  }
  
  /**
   * Shared by all four read overloads. They differ only in passing a NotFoundIndicator or null,
   * and a forUpdate flag or false.
   */
  private static final DataAccess read$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        GSSBatchChunkKeyDtls.class, GSSBatchChunkKeyKey.class,
        DataAccess.kNoArg2Class, "read", "GSSBatchChunkKey", "read",
        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.gss.batch.GSSBatchChunkKey.read", false), null,  false));
  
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
  public GSSBatchChunkKeyDtls read(GSSBatchChunkKeyKey key, boolean forUpdate)
  throws AppException, InformationalException
  {
    // The cast holds only because read$da was built with GSSBatchChunkKeyDtls as its result class.
    // Changing one without the other fails here at run time with a ClassCastException.
    GSSBatchChunkKeyDtls result = (GSSBatchChunkKeyDtls)read$da.execute(null, key, forUpdate);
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
  public GSSBatchChunkKeyDtls read(NotFoundIndicator nfIndicator, GSSBatchChunkKeyKey key, boolean forUpdate)
  throws AppException, InformationalException
  {
    GSSBatchChunkKeyDtls result = (GSSBatchChunkKeyDtls)read$da.execute(nfIndicator, key, forUpdate);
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
  public GSSBatchChunkKeyDtls read(GSSBatchChunkKeyKey key)
  throws AppException, InformationalException
  {
    // Same as read(key, false): no lock is taken, so the row may change before a later modify
    // unless it is read again with forUpdate.
    GSSBatchChunkKeyDtls result = (GSSBatchChunkKeyDtls)read$da.execute(null, key, false);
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
  public GSSBatchChunkKeyDtls read(NotFoundIndicator nfIndicator, GSSBatchChunkKeyKey key)
  throws AppException, InformationalException
  {
    GSSBatchChunkKeyDtls result = (GSSBatchChunkKeyDtls)read$da.execute(nfIndicator, key, false);
    return result;
  }
  
  private static final DataAccess remove$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass, GSSBatchChunkKeyKey.class,
        DataAccess.kNoArg2Class, "remove", "GSSBatchChunkKey", "remove",
        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.gss.batch.GSSBatchChunkKey.remove", false), null,  false));
  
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
  public void remove(GSSBatchChunkKeyKey key)
  throws AppException, InformationalException
  {
    remove$da.execute(null, key);
  }
  
  /**
   * Unlike insert and remove, this takes two arguments, the key first and then the new details,
   * and execute must pass them in that order.
   */
  private static final DataAccess modify$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass, GSSBatchChunkKeyKey.class,
        GSSBatchChunkKeyDtls.class, "modify", "GSSBatchChunkKey", "modify",
        Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.gss.batch.GSSBatchChunkKey.modify", false), null,
         false,  false ));
  
  /**
   * Modify a row in the database corresponding to the supplied key - with
   * values as per the supplied details. Note that prior to calling this method,
   * the row should have been locked by a previous call to <code>read</code>
   * using <code>forUpdate</code>.
   * 
   * @throws AppException
   * The exception will need to be caught by any caller.
   * 
   * @throws InformationalException
   * The operation generated an informational message.
   * 
   * @param key The key identifying the row to be changed
   * @param details The new values to be stored in the row
   * 
  */
  
  @Override
  public void modify(GSSBatchChunkKeyKey key, GSSBatchChunkKeyDtls details)
  throws AppException, InformationalException
  {
    // Nothing here checks that the row was locked first; the forUpdate read described above is
    // left to the caller.
    modify$da.execute(null, key, details);
  }
  
}
