/*
 * Obtains the DoGSSSync implementation, preferring what ProcessFactory returns for the interface
 * and falling back to a new subclass passed through useInstance.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class DoGSSSyncFactory extends norvora.core.impl.DoGSSSync{

  //  Default Factory Constructor 
  private DoGSSSyncFactory(){
  }
  
  public static norvora.core.intf.DoGSSSync newInstance() {
    norvora.core.intf.DoGSSSync  dogsssync = 
        (norvora.core.intf.DoGSSSync)ProcessFactory.getInstance(
        norvora.core.intf.DoGSSSync.class);
    // The fallback runs only on a null lookup.
    if ( null == dogsssync) {
      dogsssync = 
        (norvora.core.intf.DoGSSSync)ProcessFactory.useInstance(
        new norvora.core.fact.DoGSSSyncFactory());
    }
    return dogsssync;
  }
} // end factory class
