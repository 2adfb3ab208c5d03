// Stand-in for WebSphere's com.ibm.websphere.naming.WsnInitialContextFactory: the naming context
// of the application server stand-in (appserver.AppServerNaming), whatever iiop:// URL is given.
package com.ibm.websphere.naming;

/** WebSphere's initial context factory. */
public class WsnInitialContextFactory extends appserver.AppServerNaming {
}
