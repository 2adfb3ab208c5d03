package norvora.core.impl.util;

import norvora.util.exception.AppException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

/**
 * This class provides access to the time.
 *
 *
 */
public final class GSSTime {

  /**
   * Default private no-op constructor
   * 
   */
  private GSSTime() {
    super();
  }

  /**
   * Gets the time.
   * 
   * @return The current system date and time.
   * 
   * @throws AppException
   */
  public static DateTime getTime() throws AppException {
    // All callers read the time through TransactionInfo, so they get it from one source.
    return TransactionInfo.getSystemDateTime();
  }
}
