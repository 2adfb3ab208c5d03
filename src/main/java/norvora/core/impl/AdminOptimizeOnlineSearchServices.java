/*
 * Delegates online search service optimization entirely to SearchServiceManager, adding no logic;
 * its checked exceptions propagate unchanged.
 */
package norvora.core.impl;

import norvora.core.impl.util.SearchServiceManager;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class AdminOptimizeOnlineSearchServices extends norvora.core.base.AdminOptimizeOnlineSearchServices{

  @Override
  public void optimizeOnlineSearchServices()

    throws AppException, InformationalException {

    SearchServiceManager.optimizeServices();

  }

}
