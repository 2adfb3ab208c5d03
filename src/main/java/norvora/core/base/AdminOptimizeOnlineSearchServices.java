package norvora.core.base;

/**
 * Manages the system administration of Optimize Online Search
 * (OOS) services.
 * 
 */

public abstract class AdminOptimizeOnlineSearchServices implements
    norvora.core.intf.AdminOptimizeOnlineSearchServices {

}
