package norvora.core.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Process for optimizing the online search services.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface AdminOptimizeOnlineSearchServices {

  /**
   * Optimizes online Search Services
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void optimizeOnlineSearchServices() throws AppException,
      InformationalException;

}
