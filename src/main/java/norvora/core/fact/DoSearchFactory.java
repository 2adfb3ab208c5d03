/*
 * Returns a DoSearch instance from ProcessFactory or, when the lookup gives null, the result of
 * useInstance on a freshly constructed subclass.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class DoSearchFactory extends norvora.core.impl.DoSearch{

  //  Default Factory Constructor 
  private DoSearchFactory(){
  }
  
  /**
   * Both branches cast to the interface, so a mismatched object fails here.
   */
  public static norvora.core.intf.DoSearch newInstance() {
    norvora.core.intf.DoSearch  dosearch = 
        (norvora.core.intf.DoSearch)ProcessFactory.getInstance(
        norvora.core.intf.DoSearch.class);
    if ( null == dosearch) {
      dosearch = 
        (norvora.core.intf.DoSearch)ProcessFactory.useInstance(
        new norvora.core.fact.DoSearchFactory());
    }
    return dosearch;
  }
} // end factory class
