package norvora.core.impl.util;

import norvora.core.impl.util.logging.GSSLogger;
import norvora.message.GSSTRACE;
import norvora.util.invoke.RMIMethodHomeImpl;
import norvora.util.resources.Configuration;
import norvora.util.security.RMIAuthentication;

import java.rmi.RemoteException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The <code>RMIServer</code> registers the server object with the JNDI
 * repository. The class:
 * <ul>
 *   <li>Obtains an initial naming context.</li>
 *   <li>Binds the server home object.</li>
 *   <li>Binds the server authentication object.</li>
 * </ul>
 */
public final class RMIServer {

  /**
   * Default, no-op, private constructor.
   */
  private RMIServer() {
    super();
  }

  /**
   * <i>RMIMethodHome</i> lookup name in the JNDI repository.
   */
  private static final String kRMIHomeName = "NorvoraServerRMIHome";

  /**
   * <i>RMIAuthentication</i> lookup name in the JNDI repository.
   */
  private static final String kAuthenticationName = "NorvoraRMIAuthentication";

  /**
   * Create and register the server objects.
   * 
   * @param arguments
   *          none supplied
   */
  public static void main(String[] arguments) {

    // Logged before any naming work, so the start message appears even if binding later fails.
    GSSLogger.infoAlways(GSSTRACE.RMI_SERVER_STARTED.toString());
    // Obtain an initial root naming context.
    Properties props = new Properties();

    // The initial naming context factory:
    props.put(Context.INITIAL_CONTEXT_FACTORY,
      "com.sun.jndi.cosnaming.CNCtxFactory");

    String tnameservPort = Configuration
      .getProperty("norvora.environment.tnameserv.port");

    // An unset or empty property falls back to port 1221.
    if (null == tnameservPort || tnameservPort.length() == 0) {
      // Use the default value of 1221 if the port is not configured
      tnameservPort = "1221";
    }
    props.put(Context.PROVIDER_URL, "iiop://localhost:"
      + tnameservPort);
    try {
      // The inner try closes the context even when a rebind fails. A NamingException from close is
      // caught by the outer handler.
      Context initialNamingContext = new InitialContext(props);
      // rebind replaces any object already bound under the same name, so a restart overwrites old
      // bindings instead of failing.
      try {
        // Instantiate the RMIMethodHome object:
        RMIMethodHomeImpl home = new RMIMethodHomeImpl();
        // Bind the name in the JNDI naming service:
        initialNamingContext.rebind(kRMIHomeName, home);
        // Establish the authentication server object:
        RMIAuthentication serverAuthentication = new RMIAuthentication();
        // Bind the name in the JNDI naming service:
        initialNamingContext.rebind(kAuthenticationName,
          serverAuthentication);
      } finally {
        initialNamingContext.close();
      }
    } catch (RemoteException e) {
      // Failures are only logged; nothing is rethrown and main returns normally.
      GSSLogger.error(e);
    } catch (NamingException e) {
      GSSLogger.error(e);
    }
  }
}
