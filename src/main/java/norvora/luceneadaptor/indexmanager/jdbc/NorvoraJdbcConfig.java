package norvora.luceneadaptor.indexmanager.jdbc;

import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.luceneadaptor.IndexPersistenceException;
import norvora.message.GSSSEARCHSERVER;
import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;
import norvora.util.security.EncryptionUtil;
import norvora.util.transaction.DB2DataSource;
import norvora.util.transaction.H2DataSource;
import norvora.util.transaction.OracleDataSource;

import java.sql.SQLException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.lucene.store.jdbc.JdbcStoreException;
import org.apache.lucene.store.jdbc.datasource.TransactionAwareDataSourceProxy;
import org.apache.lucene.store.jdbc.dialect.DB2Dialect;
import org.apache.lucene.store.jdbc.dialect.Dialect;
import org.apache.lucene.store.jdbc.dialect.DialectResolver;
import org.apache.lucene.store.jdbc.dialect.H2Dialect;
import org.apache.lucene.store.jdbc.dialect.Oracle9Dialect;
import org.apache.lucene.store.jdbc.dialect.OracleDialect;

/**
 * Class that configures the database resources for the enterprise search used
 * for JDBCDirectory database interactions.
 * 
 */
public final class NorvoraJdbcConfig {

  /**
   * Indicates whether or not the default database is being used. Initialized as
   * the configuration parameter for the URL being null.
   */
  private static boolean stDefaultDataSource = true;

  /**
   * JNDI reference to data source.
   */
  private static DataSource stDataSource;

  /**
   * Dialect of the configured database.
   */
  private static Dialect stDialect;

  /**
   * Dialect resolver for DB2 dialect, etc.
   */
  private static final DialectResolver kDResolver = new DialectResolver();

  static {
    // Databases whose product name starts with "DB2" resolve to DB2Dialect. This mapper is checked
    // ahead of the resolver's other mappings.
    kDResolver.addFirstMapper(
      new DialectResolver.DatabaseNameStartsWithToDialectMapper("DB2",
          DB2Dialect.class));
  }

  /**
   * Default constructor for the configuration class.
   */
  private NorvoraJdbcConfig() {
  }

  /**
   * It retrieves the data source that is configured for the enterprise search.
   * 
   * @return the data source configured for the enterprise search.
   */
  public static synchronized DataSource getDataSource() {
    
    BasicDataSource ds = null;

    // The data source is built once and kept statically, but every call returns a new proxy around
    // it.
    if (stDataSource == null) {
      // connection string URL
      String propUrl =
          Configuration.getProperty("norvora.searchserver.server.jdbc.url");
      // With no URL configured, the default data source is used: the container's when running in
      // an application server, otherwise one created from the bindings location.
      stDefaultDataSource = propUrl == null;

      try {
        if (stDefaultDataSource) {
          stDataSource = getDefaultDataSource();
        } else {

          // If the url parameter is null throw an exception
          if (propUrl == null) {
            throw new IndexPersistenceException(
                new AppException(
                    GSSSEARCHSERVER.ERR_SEARCH_MISSING_PROPERTY).arg(
                    "norvora.searchserver.server.jdbc.url"));

          }

          // Get the driver string
          String driver =
              Configuration.getProperty("norvora.searchserver.server.jdbc.Driver");

          // If the driver parameter is null throw an excpetion
          if (driver == null) {
            throw new IndexPersistenceException(
                new AppException(
                    GSSSEARCHSERVER.ERR_SEARCH_MISSING_PROPERTY).arg(
                    "norvora.searchserver.server.jdbc.Driver"));

          }

          // Get the username string
          String username =
              Configuration.getProperty("norvora.searchserver.server.index.persistence.username");

          // Get the encrypted password from the Configuration file
          String encpassword =
              Configuration.getProperty("norvora.searchserver.server.index.persistence.password");

          // The pool has autocommit off and no statement caching. It holds up to 100 active and
          // between 10 and 100 idle connections. Username and password are optional, while URL and
          // driver are required.
          ds = new BasicDataSource();

          // Set the driver used to connect to the database
          ds.setDriverClassName(driver);

          // Set the username
          ds.setUsername(username);

          // Set the password after it has been decrypted
          ds.setPassword(EncryptionUtil.decryptDBPassword(encpassword));

          // Set the URL
          ds.setUrl(propUrl);

          // Set the autocommit to false
          ds.setDefaultAutoCommit(false);

          // Set the prepared statement caching off
          ds.setPoolPreparedStatements(false);

          // Set the maximum active connections
          ds.setMaxActive(100);
          // Set the maximum idle connections
          ds.setMaxIdle(100);
          // Set the minimum idle connections
          ds.setMinIdle(10);
          // stDataSource is assigned only at the end of this branch. If building the pool fails,
          // it stays null and the next call tries again.
          stDataSource = new TransactionAwareDataSourceProxy(ds);
        }
      } catch (SQLException e) {
        throw new IndexPersistenceException(e);
      } catch (NamingException e) {
        throw new IndexPersistenceException(e);
      } catch (Exception e) {
        // Every failure, including runtime ones such as an unknown database type, reaches the
        // caller as IndexPersistenceException.
        throw new IndexPersistenceException(e);
      }
    }
    return new TransactionAwareDataSourceProxy(stDataSource);
  }

  /**
   * It returns the default data source: from the J2EE container when running
   * in an application server, otherwise created for the configured database
   * type.
   * 
   * @return default database configured with the application.
   * @throws SQLException if the default database properties are not available.
   * @throws NamingException if the default database properties are not
   * available.
   */
  private static synchronized DataSource getDefaultDataSource()
      throws NamingException, SQLException {
    if (stDataSource == null) {

      // the environment to be used when creating a InitialDirContext
      Properties properties = new Properties();

      // Jndi name used while running in middleware.
      String dataSourceJNDIName = "jdbc/curamdb";

      // set the initial context factory
      if (Configuration.runningInAppServer()) {
        Context context = new InitialContext();
        try {
          // The container data source leaves stDialect null, so getDialect resolves the dialect
          // from database metadata.
          stDataSource = (DataSource) context.lookup("java:comp/env/" + dataSourceJNDIName);
        } finally {
          context.close();
        }
      } else {
        // Backslashes in the bindings location become slashes, so C:\app\bind gives the provider
        // URL file:C:/app/bind.
        properties.put(Context.INITIAL_CONTEXT_FACTORY,
          "com.sun.jndi.fscontext.RefFSContextFactory");

        // set the context provider url
        String providerUrlValue = Configuration.getBindingsLocation();

        if (providerUrlValue == null) {
          throw new NorvoraSearchFault(new AppException(
              GSSSEARCHSERVER.ERR_SEARCH_MISSING_PROPERTY).arg(
              "norvora.environment.bindings.location"));

        } else {
          properties.put("java.naming.provider.url",
              "file:" + providerUrlValue.replace('\\', '/'));
        }
        InitialContext context = new InitialContext(properties);

        try {
          // Database types are compared case-insensitively, and ZOS shares the DB2 source and
          // dialect. Any other type leaves stDataSource null and fails below.
          if (Configuration.getDBType().equalsIgnoreCase("ORA")) {
            stDataSource = OracleDataSource.createDataSource();
            stDialect = new OracleDialect();
          }
          if (Configuration.getDBType().equalsIgnoreCase("DB2")
              || Configuration.getDBType().equalsIgnoreCase("ZOS")) {
            stDataSource = DB2DataSource.createDataSource();
            stDialect = new DB2Dialect();
          }
          if(Configuration.getDBType().equalsIgnoreCase("H2")){
            stDataSource = H2DataSource.createDataSource();
            stDialect = new H2Dialect();
          }
          if (stDataSource == null) {
            throw new RuntimeException("DataSource creation failed");
          }
        } finally {
          context.close();
        }
        // The dialect picked above is kept in stDialect for getDialect, and the source is wrapped
        // in both a transaction-aware proxy and a DataSourceWrapper.
        stDataSource =
            new DataSourceWrapper(new TransactionAwareDataSourceProxy(
                stDataSource));
      }

            }
    return stDataSource;
  }

  /**
   * Returns a boolean indicating whether or not index persistence is setup.
   * 
   * @return true if index persistence is setup, false otherwise.
   */
  public static boolean isIndexPersistenceSetup() {
    // Persistence counts as enabled only when this boolean property is set true.
    return Configuration.getBooleanProperty(
        "norvora.searchserver.server.index.persistence.enable");
  }

  /**
   * Get the dialect appropriate to the datasource.
   * 
   * @return The dialect to be used with the configured data source.
   */
  public static synchronized Dialect getDialect() {
    Dialect lDialect = stDialect;
    try {
		// Without a fixed dialect, it is resolved from stDataSource. With one, a fresh instance of
		// the same class is created reflectively on each call.
		if (stDialect == null) {
		    lDialect = kDResolver.getDialect(stDataSource);
		} else {
		    lDialect = (Dialect)(Class.forName(stDialect.getClass().getName())).newInstance();
		}
	} catch (JdbcStoreException e) {
		throw new NorvoraSearchFault(e);
	} catch (InstantiationException e) {
		throw new NorvoraSearchFault(e);
	} catch (IllegalAccessException e) {
		throw new NorvoraSearchFault(e);
	} catch (ClassNotFoundException e) {
		throw new NorvoraSearchFault(e);
	}
    // If resolution yields no dialect, DB2Dialect is used. A resolved Oracle9Dialect is swapped
    // for OracleDialect.
    if (lDialect==null) lDialect = new DB2Dialect();
    if (lDialect instanceof Oracle9Dialect)
    	lDialect = new OracleDialect();
    return lDialect;
  }

  /**
   * Release resources associated with this class.
   */
  public static void dispose() {
    try {
      if (stDataSource != null) {
        // One connection is opened and closed. The pool is closed only when the source directly
        // proxies a BasicDataSource, which is the configured-URL case. DataSourceWrapper and
        // container sources are left open.
        stDataSource.getConnection().close();
        // a configured pool: close it and its connections
        DataSource target = stDataSource instanceof TransactionAwareDataSourceProxy
            ? ((TransactionAwareDataSourceProxy) stDataSource).getTargetDataSource()
            : null;
        if (target instanceof BasicDataSource) {
          ((BasicDataSource) target).close();
        }

        // Clearing stDataSource makes the next getDataSource rebuild from configuration. stDialect
        // is not cleared and still applies afterwards.
        stDataSource = null;
      }
    } catch (SQLException e) {
      throw new NorvoraSearchFault(e);
    }

  }
}
