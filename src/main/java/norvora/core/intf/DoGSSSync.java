package norvora.core.intf;

import norvora.core.struct.SearchServiceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * This facade is responsible for syncing up the index with the database.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface DoGSSSync {

  /**
   * Determine which indexes need to be regenerated
   */
  @FacadeMethod(bizDate = "",
                tx = false,
                audit = false)
  public void sync() throws AppException, InformationalException;

  public void rmiSync() throws AppException, InformationalException;

  /**
   * Sync the index of the given search service.
   */
  @FacadeMethod(bizDate = "",
                tx = false,
                audit = false)
  public void syncIndex(final SearchServiceKey searchServiceKey)
      throws AppException, InformationalException;

  public void rmiSyncIndex(final SearchServiceKey searchServiceKey)
      throws AppException, InformationalException;

}
