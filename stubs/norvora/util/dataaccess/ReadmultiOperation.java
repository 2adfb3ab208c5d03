// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.dataaccess;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/** Handles each row of a readmulti; returning false stops the read. */
public abstract class ReadmultiOperation<T> {

  public abstract boolean operation(T dtls) throws AppException, InformationalException;

  /** Called once after the last row. */
  public void post() throws AppException, InformationalException {
  }
}
