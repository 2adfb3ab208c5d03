package norvora.core.intf;

import norvora.core.struct.NorvoraQuery;
import norvora.core.struct.SearchServerResults;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade which invokes the searches and processes/defaults the incoming messages
 */
@BizInterface(BizInterfaceType.FACADE)
public interface DoSearch {

  /**
   * Method: search
   *
   * perform a search on the search engine indexes
   *
   */
  public SearchServerResults search(NorvoraQuery query) throws AppException,
      InformationalException;

}
