/*
 * Hands out a StartupSearchServer via ProcessFactory, falling back to a new instance of this
 * subclass when the interface lookup returns null.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class StartupSearchServerFactory extends norvora.core.impl.StartupSearchServer{

  //  Default Factory Constructor 
  private StartupSearchServerFactory(){
  }
  
  public static norvora.core.intf.StartupSearchServer newInstance() {
    norvora.core.intf.StartupSearchServer  startupsearchserver = 
        (norvora.core.intf.StartupSearchServer)ProcessFactory.getInstance(
        norvora.core.intf.StartupSearchServer.class);
    // The index-persist code builds its StartupSearchServer with new rather than through this
    // method, so this lookup does not cover that instance.
    if ( null == startupsearchserver) {
      startupsearchserver = 
        (norvora.core.intf.StartupSearchServer)ProcessFactory.useInstance(
        new norvora.core.fact.StartupSearchServerFactory());
    }
    return startupsearchserver;
  }
} // end factory class
