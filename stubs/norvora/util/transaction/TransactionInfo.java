// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.transaction;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import norvora.util.dataaccess.TransactionTimesRegister;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.DateTime;

/**
 * The thread's transaction: one connection, begin/commit/rollback,
 * facade-scope objects, program name and start time.
 */
public final class TransactionInfo {

  private static final ThreadLocal<TransactionInfo> stCurrent = new ThreadLocal<TransactionInfo>();

  private static final ThreadLocal<TransactionInfo> stBackup = new ThreadLocal<TransactionInfo>();

  private final Map<String, Object> facadeScope = new HashMap<String, Object>();

  private Connection connection;

  private String programName;

  private long startTime = System.currentTimeMillis();

  public static TransactionInfo getInfo() {
    TransactionInfo info = stCurrent.get();
    if (info == null) {
      info = new TransactionInfo();
      stCurrent.set(info);
    }
    return info;
  }

  /** The open connection, opened with auto-commit off on first use. */
  public Connection getConnection() throws SQLException {
    if (connection == null) {
      connection = H2DataSource.createDataSource().getConnection();
      connection.setAutoCommit(false);
    }
    return connection;
  }

  /** Starts a new transaction: clears the facade scope and takes the start time. */
  public void begin() {
    facadeScope.clear();
    startTime = System.currentTimeMillis();
  }

  /** Tells the registered TransactionTimesRegister the start time, then commits. */
  public void commit() throws AppException, InformationalException {
    final TransactionTimesRegister register =
      (TransactionTimesRegister) ProcessFactory.getInstance(TransactionTimesRegister.class);
    if (register != null) {
      register.registerTransactionStartTime(startTime);
    }
    try {
      if (connection != null) {
        connection.commit();
      }
    } catch (final SQLException e) {
      throw new AppRuntimeException(e);
    } finally {
      end();
    }
  }

  public void rollback() {
    try {
      if (connection != null) {
        connection.rollback();
      }
    } catch (final SQLException e) {
      throw new AppRuntimeException(e);
    } finally {
      end();
    }
  }

  private void end() {
    facadeScope.clear();
    programName = null;
    try {
      if (connection != null) {
        connection.close();
      }
    } catch (final SQLException e) {
      throw new AppRuntimeException(e);
    } finally {
      connection = null;
    }
  }

  public static Object getFacadeScopeObject(final String key) {
    return getInfo().facadeScope.get(key);
  }

  public static void setFacadeScopeObject(final String key, final Object value) {
    getInfo().facadeScope.put(key, value);
  }

  public static String getProgramName() {
    return getInfo().programName;
  }

  public static void setProgramName(final String name) {
    getInfo().programName = name;
  }

  /** The current date and time. */
  public static DateTime getSystemDateTime() {
    return DateTime.getCurrentDateTime();
  }

  /** Keeps the thread's transaction aside while a call, which may run here, uses its own. */
  public static void backUpTransactionInfo() {
    stBackup.set(stCurrent.get());
    stCurrent.remove();
  }

  public static void restoreTransactionInfo() {
    stCurrent.set(stBackup.get());
    stBackup.remove();
  }
}
