/*
 * Gets a GSSSyncGap: the ProcessFactory result for the interface class if non-null, else
 * useInstance applied to a new instance of this base-class subclass.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class GSSSyncGapFactory extends norvora.core.base.GSSSyncGap{

  //  Default Factory Constructor 
  private GSSSyncGapFactory(){
  }
  
  /**
   * The return type is the interface, which hides the branch that produced it.
   */
  public static norvora.core.intf.GSSSyncGap newInstance() {
    norvora.core.intf.GSSSyncGap  gsssyncgap = 
        (norvora.core.intf.GSSSyncGap)ProcessFactory.getInstance(
        norvora.core.intf.GSSSyncGap.class);
    if ( null == gsssyncgap) {
      gsssyncgap = 
        (norvora.core.intf.GSSSyncGap)ProcessFactory.useInstance(
        new norvora.core.fact.GSSSyncGapFactory());
    }
    return gsssyncgap;
  }
} // end factory class
