// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.exception;

import norvora.util.message.CatEntry;

/** A row locked by another transaction. */
public class RecordLockedException extends AppException {

  private static final long serialVersionUID = 1L;

  public RecordLockedException(final CatEntry entry, final Throwable cause) {
    super(entry, cause);
  }
}
