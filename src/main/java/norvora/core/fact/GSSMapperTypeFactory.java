/*
 * Supplies GSSMapperType objects built on the base class, taking ProcessFactory's instance for the
 * interface when there is one.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class GSSMapperTypeFactory extends norvora.core.base.GSSMapperType{

  //  Default Factory Constructor 
  private GSSMapperTypeFactory(){
  }
  
  public static norvora.core.intf.GSSMapperType newInstance() {
    norvora.core.intf.GSSMapperType  gssmappertype = 
        (norvora.core.intf.GSSMapperType)ProcessFactory.getInstance(
        norvora.core.intf.GSSMapperType.class);
    // On a null lookup a new subclass goes through useInstance; the private constructor means no
    // other code can create it.
    if ( null == gssmappertype) {
      gssmappertype = 
        (norvora.core.intf.GSSMapperType)ProcessFactory.useInstance(
        new norvora.core.fact.GSSMapperTypeFactory());
    }
    return gssmappertype;
  }
} // end factory class
