// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.dataaccess;

/** Makes the data access object of one entity operation. */
public final class DataAccessFactory {

  private DataAccessFactory() {
  }

  public static DataAccess newInstance(final DatabaseMetaData metaData) {
    return new DataAccess(metaData);
  }
}
