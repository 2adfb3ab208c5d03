// Stand-in for an application server's naming service (WebLogic's, WebSphere's), which this
// project runs inside of and which can't be had here. It serves, in this JVM, the names the
// project looks up: the EJB method home (a Method onto the running search server, through its
// NorvoraServerRMIHome), the homes of the sync timer bean, and the application database.
// jndi.properties makes it the default naming context of code that runs "inside" the server.
package appserver;

import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

import norvora.core.impl.connector.RMIConnector;
import norvora.core.impl.timer.ejb.EjbSyncTimerBean;
import norvora.core.impl.timer.ejb.EjbSyncTimerHome;
import norvora.core.impl.timer.ejb.EjbSyncTimerLocalHome;
import norvora.util.resources.Configuration;
import norvora.util.transaction.H2DataSource;

/** The naming context of the application server stand-in. */
public class AppServerNaming implements InitialContextFactory {

  @Override
  public Context getInitialContext(final Hashtable<?, ?> environment) {
    // The environment is ignored, and only lookup and close are served; other Context methods,
    // getEnvironment among them, throw, where a server's naming context answers them.
    return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(),
      new Class<?>[] {Context.class }, (proxy, method, args) -> {
        if (method.getName().equals("lookup")) {
          return lookup(args[0].toString());
        } else if (method.getName().equals("close")) {
          return null;
        }
        throw new OperationNotSupportedException(method.getName());
      });
  }

  static Object lookup(final String name) throws NamingException {
    final String methodHome = Configuration.getProperty("norvora.searchserver.ejbserver.homename");
    if (name.equals(methodHome == null ? "curamejb/EJBMethodHome" : methodHome)) {
      try {
        return new RMIConnector().getMethodObject();
      } catch (final RemoteException e) {
        final NamingException ne = new NamingException(name);
        ne.setRootCause(e);
        throw ne;
      }
    } else if (name.equals("searchejb/EjbSyncTimerBean")) {
      return EjbContainer.home(EjbSyncTimerHome.class, EjbSyncTimerBean.class);
    } else if (name.equals("searchejb/EjbSyncTimerLocalHome")) {
      return EjbContainer.home(EjbSyncTimerLocalHome.class, EjbSyncTimerBean.class);
    } else if (name.equals("java:comp/env/jdbc/curamdb")) {
      return H2DataSource.createDataSource();
    }
    throw new NameNotFoundException(name);
  }
}
