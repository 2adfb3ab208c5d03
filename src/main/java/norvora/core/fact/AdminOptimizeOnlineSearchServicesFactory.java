/*
 * Supplies the admin optimize-services implementation through ProcessFactory, building one from
 * this subclass only when no instance comes back for the interface.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class AdminOptimizeOnlineSearchServicesFactory extends norvora.core.impl.AdminOptimizeOnlineSearchServices{

  //  Default Factory Constructor 
  private AdminOptimizeOnlineSearchServicesFactory(){
  }
  
  /**
   * The private constructor makes this the only way to create the subclass; the cast throws
   * ClassCastException if the object returned does not implement the interface.
   */
  public static norvora.core.intf.AdminOptimizeOnlineSearchServices newInstance() {
    norvora.core.intf.AdminOptimizeOnlineSearchServices  adminoptimizeonlinesearchservices = 
        (norvora.core.intf.AdminOptimizeOnlineSearchServices)ProcessFactory.getInstance(
        norvora.core.intf.AdminOptimizeOnlineSearchServices.class);
    if ( null == adminoptimizeonlinesearchservices) {
      adminoptimizeonlinesearchservices = 
        (norvora.core.intf.AdminOptimizeOnlineSearchServices)ProcessFactory.useInstance(
        new norvora.core.fact.AdminOptimizeOnlineSearchServicesFactory());
    }
    return adminoptimizeonlinesearchservices;
  }
} // end factory class
