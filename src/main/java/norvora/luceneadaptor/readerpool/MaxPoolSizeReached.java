package norvora.luceneadaptor.readerpool;

import norvora.luceneadaptor.NorvoraSearchContingency;
import norvora.message.GSSSEARCHSERVER;
import norvora.util.exception.AppException;

/**
 * Thrown from the pool when maximum size has been reached and there are
 * currently no available searchers.
 */
public class MaxPoolSizeReached extends NorvoraSearchContingency {

  /**
   * Fixed serial version so serialized instances stay compatible.
   */
  private static final long serialVersionUID = 3839947333068250457L;

  /**
   * Create a new instance with an AppException set
   */
  public MaxPoolSizeReached() {

    // The congestion message tells callers to retry later.
    super(new AppException(GSSSEARCHSERVER.ERR_SEARCH_CONGESTION));

  }

}
