/*
 * Returns a SearchServiceField implementation through ProcessFactory, constructing this
 * private-constructor subclass only if no instance comes back for the interface class.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class SearchServiceFieldFactory extends norvora.core.impl.SearchServiceField{

  //  Default Factory Constructor 
  private SearchServiceFieldFactory(){
  }
  
  public static norvora.core.intf.SearchServiceField newInstance() {
    norvora.core.intf.SearchServiceField  searchservicefield = 
        (norvora.core.intf.SearchServiceField)ProcessFactory.getInstance(
        norvora.core.intf.SearchServiceField.class);
    // The object returned is whatever useInstance gives back for the new instance, cast to the
    // interface type.
    if ( null == searchservicefield) {
      searchservicefield = 
        (norvora.core.intf.SearchServiceField)ProcessFactory.useInstance(
        new norvora.core.fact.SearchServiceFieldFactory());
    }
    return searchservicefield;
  }
} // end factory class
