// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.resources;

/** String helpers. */
public final class StringUtil {

  private StringUtil() {
  }

  public static boolean isNullOrEmpty(final String value) {
    return value == null || value.isEmpty();
  }
}
