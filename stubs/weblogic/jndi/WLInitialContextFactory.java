// Stand-in for WebLogic's weblogic.jndi.WLInitialContextFactory: the naming context of the
// application server stand-in (appserver.AppServerNaming), whatever t3:// URL is given.
package weblogic.jndi;

/** WebLogic's initial context factory. */
public class WLInitialContextFactory extends appserver.AppServerNaming {
}
