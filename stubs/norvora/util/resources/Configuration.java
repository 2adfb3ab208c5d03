// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.resources;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The application's settings: the resource norvora.properties, or the file
 * that the system property norvora.properties names. System properties of the
 * same name win; setProperty overrides at run time.
 */
public final class Configuration {

  private static final Properties stProperties = load();

  private Configuration() {
  }

  private static Properties load() {
    final Properties props = new Properties();
    final String file = System.getProperty("norvora.properties");
    try (InputStream in = file == null
      ? Configuration.class.getClassLoader().getResourceAsStream("norvora.properties")
      : new FileInputStream(file)) {
      if (in != null) {
        props.load(in);
      }
    } catch (final IOException e) {
      throw new IllegalStateException("Cannot read settings " + file, e);
    }
    return props;
  }

  public static String getProperty(final String name) {
    final String value = System.getProperty(name, stProperties.getProperty(name));
    return value == null ? null : value.trim();
  }

  public static String getStaticProperty(final String name) {
    return getProperty(name);
  }

  public static void setProperty(final String name, final String value) {
    System.clearProperty(name);
    if (value == null) {
      stProperties.remove(name);
    } else {
      stProperties.setProperty(name, value);
    }
  }

  /** The settings whose names start with prefix. */
  public static Properties getPropertiesWithPrefix(final String prefix) {
    final Properties result = new Properties();
    for (final String name : stProperties.stringPropertyNames()) {
      if (name.startsWith(prefix)) {
        result.setProperty(name, getProperty(name));
      }
    }
    return result;
  }

  public static boolean getBooleanProperty(final String name) {
    return getBooleanProperty(name, false);
  }

  public static boolean getBooleanProperty(final String name, final boolean defaultValue) {
    final String value = getProperty(name);
    return value == null || value.isEmpty() ? defaultValue : Boolean.parseBoolean(value);
  }

  /** The integer value, or null where it is not set. */
  public static Integer getIntProperty(final String name) {
    final String value = getProperty(name);
    return value == null || value.isEmpty() ? null : Integer.valueOf(value);
  }

  /** The most rows a list-returning read gives. */
  public static int getReadMultiMax() {
    final Integer max = getIntProperty("norvora.db.readmultimax");
    return max == null ? Integer.MAX_VALUE : max;
  }

  /** H2, ORA, DB2 or ZOS. */
  public static String getDBType() {
    final String type = getProperty("norvora.db.type");
    return type == null ? "H2" : type;
  }

  public static boolean runningInAppServer() {
    return getBooleanProperty("norvora.environment.runninginappserver");
  }

  /** The application server vendor (BEA, IBM, SAP) or null. */
  public static String getASVendor() {
    final String vendor = getProperty("as.vendor");
    return vendor == null || vendor.isEmpty() ? getProperty("norvora.environment.as.vendor") : vendor;
  }

  public static String getBindingsLocation() {
    return getProperty("norvora.environment.bindings.location");
  }
}
