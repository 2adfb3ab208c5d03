/*
 * Provides the SearchService that the index-persist code uses to read all services and to record
 * last-written times.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class SearchServiceFactory extends norvora.core.impl.SearchService{

  //  Default Factory Constructor 
  private SearchServiceFactory(){
  }
  
  /**
   * A ProcessFactory lookup by interface wins; only a null result leads to constructing this
   * subclass and passing it to useInstance.
   */
  public static norvora.core.intf.SearchService newInstance() {
    norvora.core.intf.SearchService  searchservice = 
        (norvora.core.intf.SearchService)ProcessFactory.getInstance(
        norvora.core.intf.SearchService.class);
    if ( null == searchservice) {
      searchservice = 
        (norvora.core.intf.SearchService)ProcessFactory.useInstance(
        new norvora.core.fact.SearchServiceFactory());
    }
    return searchservice;
  }
} // end factory class
