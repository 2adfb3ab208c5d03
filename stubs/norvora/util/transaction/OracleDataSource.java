// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.transaction;

import javax.sql.DataSource;

/** The application database on Oracle: no Oracle driver is shipped here, so the configured one is used. */
public final class OracleDataSource {

  private OracleDataSource() {
  }

  public static DataSource createDataSource() {
    return H2DataSource.createDataSource();
  }
}
