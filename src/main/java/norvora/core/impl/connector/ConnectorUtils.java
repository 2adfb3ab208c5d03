package norvora.core.impl.connector;

import norvora.core.impl.util.logging.GSSLogger;
import norvora.message.GSSTRACE;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Configuration;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class ConnectorUtils {
  private ConnectorUtils() {
  }

  /**
   * The vendor values these connectors claim do not overlap: BEA, IBM, and ITD or unset. A vendor
   * such as SAP matches none.
   */
  private static Connector[] stConnectors = {
    new WeblogicConnector(), new WebsphereConnector(),
    new RMIConnector() };

  /**
   * Find the correct implementation using the isCorrectConnector method
   */
  public static Connector getConnectorImplementation() {

    for (int i = 0; i < stConnectors.length; i++) {
      if (stConnectors[i].isCorrectConnector()) {
        return stConnectors[i];
      }
    }

    // Null when no connector claims the configured vendor; callers must check.
    return null;
  }

  /**
   * get server name from properties file
   */
  public static String getServerName() {

    // default
    String servername = "localhost";

    // Outside an app server no configuration is read and "localhost" is always returned.
    if (searchServerRunningInAppServer()) {
      // under app server
      // (specified under the search server section)
      servername =
        getConfigProperty("norvora.searchserver.server.host");

      // The search server key is tried first, then the general key, then the literal default.
      if (servername == null || servername.length() == 0) {

        // (defaulted on the general section)
        servername = getConfigProperty("norvora.server.host");

        if (servername == null || servername.length() == 0) {
          servername = "localhost"; // default
        }
      }
    }

    return servername;
  }

  /**
   * get serverport from properties file
   */
  public static String getServerPort() {

    // default
    String serverport = "2809";

    // Outside an app server the port is always "2809".
    if (searchServerRunningInAppServer()) {
      // under app server
      // (specified under the search server section)
      serverport =
        getConfigProperty("norvora.searchserver.server.port");

      if (serverport == null || serverport.length() == 0) {

        // (defaulted on the general section)
        serverport = getConfigProperty("norvora.server.port");

        if (serverport == null || serverport.length() == 0) {
          // Inside an app server with neither property set, the result is "1221", not the outer
          // "2809".
          serverport = "1221"; // default
        }
      }
    }

    return serverport;
  }

  /**
   *
   * @return true if running under app server, false if not.
   */
  public static boolean clientRunningInAppServer() {
    return Configuration.runningInAppServer();
  }

  /**
   * @return true or false if the search server is running in an app server
   * environment. If a specific vendor is set to something other than
   * ITD, then we are running under an app server
   */
  public static boolean searchServerRunningInAppServer() {
    final String ssVendor =
      Configuration.getProperty("norvora.searchserver.environment.vendor");

    boolean result = false;

    // An explicit search server vendor wins. Without one, the client's app server flag or an AS
    // vendor of IBM, BEA or SAP decides.
    if (ssVendor == null || ssVendor.length() == 0) {
      if (clientRunningInAppServer()) {
        result = true;
      } else {
        final String vendor = ConnectorUtils.getASVendor();
        if (vendor != null
          && (vendor.equalsIgnoreCase("IBM") || vendor.equalsIgnoreCase("BEA")
            || vendor.equalsIgnoreCase("SAP"))) {
          result = true;
        }
      }
    } else {
      // Any explicit value other than ITD (case-insensitive) counts as an app server, e.g. "xyz"
      // gives true.
      result = !ssVendor.equalsIgnoreCase("ITD");
    }

    return result;
  }

  /**
   * Retrieves a configuration property. Searches the static configuration
   * and, failing that, the AppServer resource bundle for a particular
   * property
   *
   * @param propertyName
   *          the name of the property to search for
   * @return the property if found or null if not found.
   */
  private static String getConfigProperty(final String propertyName) {

    String result = Configuration.getStaticProperty(propertyName);

    // The AppServer bundle is consulted only when the static value is empty and not running in an
    // app server. A missing bundle or key leaves the static value, possibly null or empty.
    if ((result == null || result.length() == 0)
      && !Configuration.runningInAppServer()) {

      try {
        // often not found
        final ResourceBundle appserverProps =
          ResourceBundle.getBundle("AppServer");
        result = appserverProps.getString(propertyName);
      } catch (final MissingResourceException doNothing) {
      }

    }

    return result;
  }

  /**
   * This method retrieves the application server vendor from the
   * configuration.
   *
   * @return The application server vendor as a string or null if not found
   */
  public static String getASVendor() {
    String vendor = null;
    vendor = getConfigProperty("as.vendor");

    if (vendor == null || vendor.length() == 0) {
      vendor = getConfigProperty("norvora.environment.as.vendor");
    }

    return vendor;
  }

  /**
   * This method retrieves the search server vendor from the configuration.
   * If it is not explicitly set, it will return the currently configured
   * application server vendor.
   *
   * @return The search server vendor as a string
   */
  public static String getOverriddenSearchServerVendor() {
    String ssVendor =
      Configuration.getStaticProperty("norvora.searchserver.environment.vendor");
    if (ssVendor == null || ssVendor.length() == 0) {
      ssVendor = getASVendor();
    }

    return ssVendor;
  }

  /**
   * Determine the JNDI provider URL.
   *
   * @param connector
   *          the current search server connector
   * @return the provider URL based on relevant property.
   */
  protected static String getProviderURL(final Connector connector) {
    String result;
    final String jndiProviderUrl =
      Configuration.getStaticProperty("norvora.searchserver.jndi.provider");
    // A non-empty override replaces the connector's own URL and is logged in verbose mode.
    if (jndiProviderUrl != null && jndiProviderUrl.length() > 0) {
      result = jndiProviderUrl;
      GSSLogger.infoIfVerboseOn(new LocalisableString(GSSTRACE.JNDI_OVERRIDE).arg(
        jndiProviderUrl).getMessage());
    } else {
      result = connector.getProviderURL();
    }
    return result;
  }
}
