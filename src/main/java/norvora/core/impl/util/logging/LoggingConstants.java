/*
 * Holds six public string constants naming server, remoting and database technologies, for use
 * when composing error logging messages.
 */
package norvora.core.impl.util.logging;

/**
 * Constants for use in error logging messages.
 */
public class LoggingConstants {

  public static final String kWebsphere = "WebSphere";

  public static final String kEJB = "EJB";

  public static final String kWeblogic = "Weblogic";

  public static final String kNetweaver = "Netweaver";

  public static final String kRMI = "RMI";

  public static final String kDB2 = "DB2";

}
