// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.transaction;

/** The stand-in keeps no SQL query cache, so there is nothing to disable. */
public final class SQLQueryCacheAdmin {

  private SQLQueryCacheAdmin() {
  }

  public static void disableSQLQueryCache() {
  }
}
