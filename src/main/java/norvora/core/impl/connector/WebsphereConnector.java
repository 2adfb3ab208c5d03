/*
 * Connects to a WebSphere server through JNDI and returns the method object bound under the
 * configured EJB home name. getContext builds the naming context, using the default InitialContext
 * inside an app server, or otherwise the WebSphere factory with the provider URL and, when
 * configured, a user name and decrypted password. getMethodObject does the lookup and closes the
 * context afterwards even on failure. It is chosen only when the search server vendor is "IBM".
 */
package norvora.core.impl.connector;

import norvora.util.invoke.Method;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.security.EncryptionUtil;

import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Websphere connector class
 */
public class WebsphereConnector implements Connector {

  private static final String kWasContextFactory =
    "com.ibm.websphere.naming.WsnInitialContextFactory";

  public Method getMethodObject() throws NamingException {

    // The context is closed in the finally block below, so each call opens and releases its own
    // context.
    final Context ctx = getContext();

    try {
      final String jndiName = getEjbHome();
      return (Method) ctx.lookup(jndiName);
    } finally {
      ctx.close();
    }
  }

  /**
   * @return the EJB Home JNDI Lookup name.
   */
  public String getEjbHome() {

    String ejbHomeName =
      Configuration.getProperty("norvora.searchserver.ejbserver.homename");
    // Only a missing property triggers the default; an empty configured value is returned
    // unchanged.
    if (ejbHomeName == null) {
      ejbHomeName = "curamejb/EJBMethodHome";
    }
    return ejbHomeName;
  }

  private Context getContext() throws NamingException {
    Context ctx;
    // Under an app server the container's JNDI environment is used as is, so no URL or credentials
    // are added.
    if (ConnectorUtils.clientRunningInAppServer()) {
      ctx = new InitialContext();
    } else {
      final Properties props = new Properties();
      props.put(Context.INITIAL_CONTEXT_FACTORY, kWasContextFactory);
      props.put(Context.PROVIDER_URL, ConnectorUtils.getProviderURL(this));

      // Username and Password are applied to the ejb home file
      // access in order to get the ejb home of the websphere server.
      final String username =
        Configuration.getProperty("norvora.searchserver.sync.username");
      if (!StringUtil.isNullOrEmpty(username)) {
        props.put(Context.SECURITY_PRINCIPAL, username);
      }

      // Read the password and perform decryption
      final String passwordEncrypted =
        Configuration.getProperty("norvora.searchserver.sync.password");
      // A password is set only if one is configured; any decryption failure is rethrown as a
      // RuntimeException, which stops the lookup.
      if (!StringUtil.isNullOrEmpty(passwordEncrypted)) {
        String passwordPlain;
        try {
          passwordPlain = EncryptionUtil.decryptPassword(passwordEncrypted);
        } catch (final IllegalBlockSizeException bse) {
          throw new RuntimeException(bse);
        } catch (final BadPaddingException bpe) {
          throw new RuntimeException(bpe);
        } catch (final Exception e) {
          // This catch keeps only the message text, unlike the two crypto-specific cases above,
          // which keep the cause.
          throw new RuntimeException(e.getMessage());
        }
        props.put(Context.SECURITY_CREDENTIALS, passwordPlain);
      }

      ctx = new InitialContext(props);
    }
    return ctx;
  }

  @Override
  public boolean isCorrectConnector() {
    final String ssVendor = ConnectorUtils.getOverriddenSearchServerVendor();

    // With the literal first, a null vendor gives false rather than throwing.
    final boolean result = "IBM".equalsIgnoreCase(ssVendor);

    return result;
  }

  @Override
  public String getProviderURL() {

    final String servername = ConnectorUtils.getServerName();
    final String serverport = ConnectorUtils.getServerPort();
    return "iiop://" + servername + ":" + serverport;
  }
}
