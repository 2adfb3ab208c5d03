// Stand-in for the JDK 8 CosNaming JNDI provider com.sun.jndi.cosnaming.CNCtxFactory,
// which Java 17 no longer ships: it hands on to GlassFish CORBA's provider.
package com.sun.jndi.cosnaming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

/** The CosNaming initial context factory that the code names. */
public class CNCtxFactory extends org.glassfish.jndi.cosnaming.CNCtxFactory {

  static {
    // GlassFish's ORB fails to start on JDK 17 without this.
    System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
  }

  @Override
  public Context getInitialContext(final Hashtable<?, ?> env) throws NamingException {
    @SuppressWarnings("unchecked")
    final Hashtable<Object, Object> environment = (Hashtable<Object, Object>) env.clone();
    // The JDK set this state factory itself: it binds remote objects as CORBA objects.
    environment.put(Context.STATE_FACTORIES, "org.glassfish.jndi.cosnaming.RemoteToCorba");
    return super.getInitialContext(environment);
  }
}
