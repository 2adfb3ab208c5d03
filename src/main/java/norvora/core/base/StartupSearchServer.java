/*
 * Abstract base for StartupSearchServer that declares only a protected constructor.
 */
package norvora.core.base;

public abstract class StartupSearchServer
  implements norvora.core.intf.StartupSearchServer {

  /** Default constructor */
  protected StartupSearchServer() {
  }

}
