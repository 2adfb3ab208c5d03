package norvora.core.intf;

import norvora.core.struct.SearchServiceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * This process exists to monitor entity changes and call the entity's toIndex
 * method once created/modified.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface DataBaseSearchExtractor {

  /**
   * Determine which data entities in the data subscription have changed and
   * extract the appropriate information.
   *
   * @throws AppException
   * @throws InformationalException
   *
   */
  @FacadeMethod(bizDate = "",
                tx = true,
                audit = false)
  public void extract(final SearchServiceKey searchServiceKey)
      throws AppException, InformationalException;
}
