/*
 * Yields a SearchSrvcRowExt built on the base class, checking ProcessFactory by interface class
 * first.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class SearchSrvcRowExtFactory extends norvora.core.base.SearchSrvcRowExt{

  //  Default Factory Constructor 
  private SearchSrvcRowExtFactory(){
  }
  
  public static norvora.core.intf.SearchSrvcRowExt newInstance() {
    norvora.core.intf.SearchSrvcRowExt  searchsrvcrowext = 
        (norvora.core.intf.SearchSrvcRowExt)ProcessFactory.getInstance(
        norvora.core.intf.SearchSrvcRowExt.class);
    // A null lookup is the only case that constructs this subclass; the value returned is
    // useInstance's result, and the private constructor keeps creation here.
    if ( null == searchsrvcrowext) {
      searchsrvcrowext = 
        (norvora.core.intf.SearchSrvcRowExt)ProcessFactory.useInstance(
        new norvora.core.fact.SearchSrvcRowExtFactory());
    }
    return searchsrvcrowext;
  }
} // end factory class
