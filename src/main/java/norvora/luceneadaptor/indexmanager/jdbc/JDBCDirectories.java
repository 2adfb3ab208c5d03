package norvora.luceneadaptor.indexmanager.jdbc;

import norvora.core.impl.gss.db.GssDbConfig;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.util.transaction.Resources;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;

import org.apache.lucene.store.SingleInstanceLockFactory;
import org.apache.lucene.store.jdbc.JdbcDirectory;
import org.apache.lucene.store.jdbc.JdbcDirectorySettings;
import org.apache.lucene.store.jdbc.lock.NoOpLock;
import org.apache.lucene.store.jdbc.support.JdbcTable;

/**
 * This class tracks JDBC directories that will be used as persistent index
 * locations by the enterprise search application.
 * 
 * 
 */
public final class JDBCDirectories {

  /**
   * Prefix used for tables for Gss Index.
   */
  private static final String kTablePrefix = "GSS_";

  /**
   * A hashtable of jdbc directories keyed on the name. Jdbc directory handles
   * are cached and reused if possible instead of recreating.
   */
  private static HashMap<String, JdbcDirectory> stDbDirMap = new HashMap<String, JdbcDirectory>();

  /**
   * Private constructor; the static methods of this class should be used
   * instead.
   */
  private JDBCDirectories() {
  }

  /**
   * Initialize and return jdbc directory for given service instance id. If
   * directory is already created, existing one is returned.
   * 
   * @param serviceInstanceId Service Instance id of service.
   * @return jdbc directory
   */
  public static synchronized JdbcDirectory getJdbcDirectory(
      String serviceInstanceId) {

    // The lookup and the insert both run under the class lock, so at most one directory is cached
    // per service instance id.
    JdbcDirectory locDbDir = stDbDirMap.get(serviceInstanceId);

    if (locDbDir == null) {
      locDbDir = createJdbcDirectory(serviceInstanceId);
      stDbDirMap.put(serviceInstanceId, locDbDir);
    }

    return locDbDir;

  }

    /**
   * Initialize and return jdbc directory for given service instance id. If
   * directory is already created, existing one is returned.
   * 
   * @param serviceInstanceId Service Instance id of service.
   * @return jdbc directory
   */
  private static synchronized JdbcDirectory createJdbcDirectory(
      String serviceInstanceId) {
    // Both callers reach this method only after a cache miss, so this lookup finds nothing and a
    // new directory is built.
    JdbcDirectory locDbDir = stDbDirMap.get(serviceInstanceId);
    JdbcDirectorySettings settings = new JdbcDirectorySettings();
    // File entries are written through a 128 * 1024 = 131072-byte output buffer.
    settings.getDefaultFileEntrySettings().setIntSetting(
        "indexOutput.bufferSize", 128 * 1024);

    // Set the timeout to zero as that implys do not timeout at all and we
    // should not experience the lock timeout issue on the database
    settings.setQueryTimeout(0);

    // The database-side lock does nothing. Writer locking relies on the SingleInstanceLockFactory
    // set below, which only coordinates writers sharing this directory instance.
    settings.setLockClass(NoOpLock.class);

    // If no jdbc directory exists, we need to create one
    if (locDbDir == null) {

      // The table name is the prefix plus the id, so id "42" maps to table GSS_42. removeDir drops
      // the table by the same name.
      locDbDir = new NorvoraJDBCDirectory(
          NorvoraJdbcConfig.getDataSource(),
          new JdbcTable(settings, NorvoraJdbcConfig.getDialect(),
              kTablePrefix + serviceInstanceId));

      try {
        // A failure to set the lock factory is ignored, and the directory keeps its previous
        // factory.
        locDbDir.setLockFactory(new SingleInstanceLockFactory());
      } catch (IOException e) {
        // Do nothing
      }
    }
    // need to initialize each time as the table may have been dropped since
    // we created this instance
    initializeTable(locDbDir, serviceInstanceId);
    return locDbDir;
  }
  
  /**
   * Runs the initialization SQL statements for the specified serviceInstance
   * ID if the jdbc directory contains no files yet. SQL errors are logged and
   * not rethrown.
   * 
   * @param dbDirectory the jdbc directory to initialize.
   * @param serviceInstanceId id for which the table needs to be initialized.
   */
  private static void initializeTable (
                              JdbcDirectory dbDirectory,
                              String serviceInstanceId) {

    Connection conn = null;

    // Check if the JDBC Directory has not been already initialised
    boolean tablesInitialized = jdbcDirInitialized(dbDirectory);

    try {
      if (!tablesInitialized) {
        // Each statement runs on its own. A failing statement is logged and the remaining ones
        // still run, and no commit or rollback is issued here.
        String[] initStmts = new GssDbConfig().getDbInitSqlStatements(serviceInstanceId);
        conn = dbDirectory.getDataSource().getConnection();
        // @todo run these in a transaction so that either all sql statement
        // succeeds or none
        for (String initStmt : initStmts) {
          PreparedStatement ps = null;
          try {
            ps = conn.prepareStatement(initStmt);
            ps.execute();
            ps.close();
          } catch (SQLException e) {
            GSSLogger.warning(e);
          } finally {
            if (ps != null) {
              ps.close();
            }
          }
        }
      }
    } catch (SQLException se) {
      // Failing to get a connection is only logged. Only a failure to close the connection raises
      // a NorvoraSearchFault.
      GSSLogger.warning(se);
    } finally {
      try {
        if (conn != null) {
          conn.close();
        }
      } catch (SQLException se) {
        throw new NorvoraSearchFault(se);
      }
    }
  }

  /**
   * Remove the JDBC directory from the cache of directories. The directory
   * still exists in the database and can be re-created in the future.
   * 
   * @param dirName the name of the directory to be deleted.
   */
  public static synchronized void remove(String dirName) {
    // This only evicts the cache entry. The table and its data remain.
    stDbDirMap.remove(dirName);
  }
  
  /**
   * Check If the jdbc directory for the given id exists.
   * 
   * @param serviceInstanceid Service Instance id of service.
   * @return True of false result
   */
  public static synchronized boolean jdbcDirExists(String serviceInstanceid) {

    boolean result = false;
    JdbcDirectory locDbDir = stDbDirMap.get(serviceInstanceid);

    if (locDbDir == null) {
      // Checking can create a directory and run table initialization as a side effect. The
      // directory is cached only if it then lists files, so a false result caches nothing.
      locDbDir = createJdbcDirectory(serviceInstanceid);
    }

    // @todo need to check if the tables have been initialized too?
    if (jdbcDirInitialized(locDbDir)) {
      result = true;

      // we created one - put it in the map
      stDbDirMap.put(serviceInstanceid, locDbDir);
    }

    return result;
  }

  /**
   * Check If the jdbc directory for the given id has been initialized/created.
   * 
   * @param dbDirectory JdbcDirectory.
   * @return an indication as to whether or not the directory has been
   * initialized.
   */
  private static boolean jdbcDirInitialized(JdbcDirectory dbDirectory) {

    boolean initialized;

    try {
      // An empty table counts as not initialized, and so does any exception, including a missing
      // table.
      int numFiles = dbDirectory.list().length;

      initialized = numFiles > 0;
    }
    // if JdbcDirectory throws excpetion, mean it not initialized.
    catch (Exception e) {
      initialized = false;
    }

    return initialized;
  }

  /**
   * Remove a jdbc directory. Drops the database table that was created as well
   * as removing the directory from the cache.
   * 
   * @param serviceInstanceId id identifying the directory to be deleted.
   */
  public static void removeDir(String serviceInstanceId) {
    // Fetching first caches the directory and may initialize the table just before it is dropped.
    JdbcDirectory dbDir = getJdbcDirectory(serviceInstanceId);

    // exceptions are ignored and not rethrown
    try {
    String[] stmts = null;
    
    // On DB2 for z/OS the CURRENT RULES register is set to STD before the drop, in the same batch.
    if(Resources.runningAgainstDB2OnZOS()) {
    stmts = new String [] {
      "set CURRENT RULES = 'STD'",
      "drop TABLE " + kTablePrefix + serviceInstanceId};
    }
    else {
    stmts = new String [] {
      "drop table " + kTablePrefix + serviceInstanceId};
    }
      dbDir.getJdbcTemplate().executeBatch(stmts);

      // The cache entry is evicted only if the drop batch succeeds. Any exception is swallowed and
      // leaves the directory cached.
      remove(serviceInstanceId);
    } catch (Exception e) {
      // ignored
    }
  }
}
