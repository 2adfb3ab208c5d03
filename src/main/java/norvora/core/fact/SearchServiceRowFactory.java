/*
 * Supplies the SearchServiceRow object that offline index persistence uses for its readmulti call.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class SearchServiceRowFactory extends norvora.core.impl.SearchServiceRow{

  //  Default Factory Constructor 
  private SearchServiceRowFactory(){
  }
  
  /**
   * ProcessFactory's instance for the interface is preferred; a new subclass, passed through
   * useInstance, is used only when the lookup returns null.
   */
  public static norvora.core.intf.SearchServiceRow newInstance() {
    norvora.core.intf.SearchServiceRow  searchservicerow = 
        (norvora.core.intf.SearchServiceRow)ProcessFactory.getInstance(
        norvora.core.intf.SearchServiceRow.class);
    if ( null == searchservicerow) {
      searchservicerow = 
        (norvora.core.intf.SearchServiceRow)ProcessFactory.useInstance(
        new norvora.core.fact.SearchServiceRowFactory());
    }
    return searchservicerow;
  }
} // end factory class
