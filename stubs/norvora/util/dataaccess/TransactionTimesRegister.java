// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.dataaccess;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/** Told the start time of each transaction as it commits. */
public interface TransactionTimesRegister {

  void registerTransactionStartTime(long txStartTimeLong) throws AppException, InformationalException;
}
