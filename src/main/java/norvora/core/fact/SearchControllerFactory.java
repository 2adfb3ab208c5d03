/*
 * Supplies the search controller implementation, asking ProcessFactory for one under the interface
 * class before falling back to building this subclass.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class SearchControllerFactory extends norvora.core.impl.SearchController{

  //  Default Factory Constructor 
  private SearchControllerFactory(){
  }
  
  public static norvora.core.intf.SearchController newInstance() {
    norvora.core.intf.SearchController  searchcontroller = 
        (norvora.core.intf.SearchController)ProcessFactory.getInstance(
        norvora.core.intf.SearchController.class);
    // The fallback passes a new instance to useInstance and returns that call's result; a result
    // that does not implement the interface throws ClassCastException at the cast.
    if ( null == searchcontroller) {
      searchcontroller = 
        (norvora.core.intf.SearchController)ProcessFactory.useInstance(
        new norvora.core.fact.SearchControllerFactory());
    }
    return searchcontroller;
  }
} // end factory class
