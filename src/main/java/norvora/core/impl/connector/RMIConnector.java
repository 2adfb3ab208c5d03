/*
 * Obtains the remote method object over RMI-IIOP from a CosNaming naming service. It looks up a
 * fixed home name, narrows it to RMIMethodHome and creates the method object from it, closing the
 * naming context whether or not that succeeds. isCorrectConnector selects it when the search
 * server vendor is "ITD" or not set at all.
 */
package norvora.core.impl.connector;

import norvora.util.invoke.Method;
import norvora.util.invoke.RMIMethod;
import norvora.util.invoke.RMIMethodHome;
import norvora.util.resources.Configuration;

import java.rmi.RemoteException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class RMIConnector implements Connector {

  private static final String kRmiHomeName = "NorvoraServerRMIHome";

  public Method getMethodObject() throws NamingException, RemoteException {
    final Properties props = new Properties();
    props.put(Context.INITIAL_CONTEXT_FACTORY,
      "com.sun.jndi.cosnaming.CNCtxFactory");
    props.put(Context.PROVIDER_URL, ConnectorUtils.getProviderURL(this));

    final Context ctx = new InitialContext(props);

    try {
      final Object rmiMethodObj = ctx.lookup(kRmiHomeName);
      // Narrowing is needed because an IIOP lookup returns a generic stub that a plain cast cannot
      // turn into the home interface.
      final RMIMethodHome rmiMethodHome =
        (RMIMethodHome) PortableRemoteObject.narrow(rmiMethodObj,
          RMIMethodHome.class);
      final RMIMethod rmiMethod = rmiMethodHome.create();
      return rmiMethod;
    } finally {
      ctx.close();
    }
  }

  @Override
  public boolean isCorrectConnector() {
    final String ssVendor = ConnectorUtils.getOverriddenSearchServerVendor();

    boolean result = false;

    // ConnectorUtils tries the WebLogic and WebSphere connectors before this one, so an unset
    // vendor lands here.
    if (ssVendor == null || ssVendor.length() == 0) {
      // no vendor specified, we default to true
      result = true;
    } else {
      result = ssVendor.equalsIgnoreCase("ITD");
    }

    return result;
  }

  @Override
  public String getProviderURL() {
    final String tnameservPort =
      Configuration.getProperty("norvora.environment.tnameserv.port");
    // default
    if (tnameservPort == null || tnameservPort.length() == 0) {
      return "iiop://localhost:1221";
    } else {
      return "iiop://localhost:" + tnameservPort;
    }
  }
}
