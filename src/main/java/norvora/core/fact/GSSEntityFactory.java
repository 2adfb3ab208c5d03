/*
 * Yields a GSSEntity built on the base class rather than an impl class; ProcessFactory is
 * consulted by interface first, and a new instance is created only on null.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class GSSEntityFactory extends norvora.core.base.GSSEntity{

  //  Default Factory Constructor 
  private GSSEntityFactory(){
  }
  
  public static norvora.core.intf.GSSEntity newInstance() {
    norvora.core.intf.GSSEntity  gssentity = 
        (norvora.core.intf.GSSEntity)ProcessFactory.getInstance(
        norvora.core.intf.GSSEntity.class);
    // The new object reaches callers only through useInstance's return value.
    if ( null == gssentity) {
      gssentity = 
        (norvora.core.intf.GSSEntity)ProcessFactory.useInstance(
        new norvora.core.fact.GSSEntityFactory());
    }
    return gssentity;
  }
} // end factory class
