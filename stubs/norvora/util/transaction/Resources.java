// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.transaction;

import norvora.util.resources.Configuration;

/** Facts about the database in use. */
public final class Resources {

  private Resources() {
  }

  public static boolean runningAgainstDB2OnZOS() {
    return "ZOS".equalsIgnoreCase(Configuration.getDBType());
  }
}
