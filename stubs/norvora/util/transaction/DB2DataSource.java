// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.transaction;

import javax.sql.DataSource;

/** The application database on DB2: no DB2 driver is shipped here, so the configured one is used. */
public final class DB2DataSource {

  private DB2DataSource() {
  }

  public static DataSource createDataSource() {
    return H2DataSource.createDataSource();
  }
}
