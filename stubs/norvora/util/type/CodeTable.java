// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.type;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Code tables, read from the resource norvora/codetables.properties:
 * &lt;table&gt;.codes (comma separated) and &lt;table&gt;.default.
 */
public final class CodeTable {

  private static final Properties stTables = new Properties();

  static {
    try (InputStream in = CodeTable.class.getClassLoader().getResourceAsStream("norvora/codetables.properties")) {
      stTables.load(in);
    } catch (final IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private CodeTable() {
  }

  public static String getDefaultItem(final String table) {
    return stTables.getProperty(table + ".default", "");
  }

  static List<String> codes(final String table) {
    return Arrays.asList(stTables.getProperty(table + ".codes", "").split(","));
  }
}
