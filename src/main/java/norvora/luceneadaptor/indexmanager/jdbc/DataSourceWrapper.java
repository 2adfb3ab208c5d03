/*
 * Every DataSource method but getParentLogger passes straight to the wrapped source. That source
 * is given at construction, stored once and never replaced. Connections, the log writer, the login
 * timeout and unwrapping all come from it.
 */
package norvora.luceneadaptor.indexmanager.jdbc;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * The data source of the JDBC index store, handing on to the one it wraps.
 */
public class DataSourceWrapper implements DataSource {

  private final DataSource dataSource;

  /**
   * @param dataSource the data source to hand on to.
   */
  public DataSourceWrapper(final DataSource dataSource) {
    this.dataSource = dataSource;
  }

  public Connection getConnection() throws SQLException {
    return dataSource.getConnection();
  }

  public Connection getConnection(final String username, final String password)
    throws SQLException {
    return dataSource.getConnection(username, password);
  }

  public PrintWriter getLogWriter() throws SQLException {
    return dataSource.getLogWriter();
  }

  public void setLogWriter(final PrintWriter out) throws SQLException {
    dataSource.setLogWriter(out);
  }

  public void setLoginTimeout(final int seconds) throws SQLException {
    dataSource.setLoginTimeout(seconds);
  }

  public int getLoginTimeout() throws SQLException {
    return dataSource.getLoginTimeout();
  }

  /**
   * Does not ask the wrapped source: it always throws, so callers that want a parent logger must
   * catch SQLFeatureNotSupportedException.
   */
  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  /**
   * Both wrapper queries go to the wrapped source, so they answer for that source rather than for
   * this class.
   */
  public <T> T unwrap(final Class<T> iface) throws SQLException {
    return dataSource.unwrap(iface);
  }

  public boolean isWrapperFor(final Class<?> iface) throws SQLException {
    return dataSource.isWrapperFor(iface);
  }
}
