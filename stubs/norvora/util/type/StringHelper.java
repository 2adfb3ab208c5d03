// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.type;

/** String helpers. */
public final class StringHelper {

  private StringHelper() {
  }

  /** Trims an externally supplied value; null becomes empty. */
  public static String trimExternal(final String value) {
    return value == null ? "" : value.trim();
  }
}
