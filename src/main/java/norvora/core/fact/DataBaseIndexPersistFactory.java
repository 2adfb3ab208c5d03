/*
 * Hands out the index-persist service, first asking ProcessFactory for one keyed by the interface
 * class and otherwise passing a new instance of this subclass to useInstance.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class DataBaseIndexPersistFactory extends norvora.core.impl.DataBaseIndexPersist{

  //  Default Factory Constructor 
  private DataBaseIndexPersistFactory(){
  }
  
  public static norvora.core.intf.DataBaseIndexPersist newInstance() {
    norvora.core.intf.DataBaseIndexPersist  databaseindexpersist = 
        (norvora.core.intf.DataBaseIndexPersist)ProcessFactory.getInstance(
        norvora.core.intf.DataBaseIndexPersist.class);
    // Only a null lookup leads to construction; callers get whatever useInstance returns, not the
    // new object itself.
    if ( null == databaseindexpersist) {
      databaseindexpersist = 
        (norvora.core.intf.DataBaseIndexPersist)ProcessFactory.useInstance(
        new norvora.core.fact.DataBaseIndexPersistFactory());
    }
    return databaseindexpersist;
  }
} // end factory class
