// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.exception;

import norvora.util.message.CatEntry;

/** An insert whose key is already taken. */
public class DuplicateRecordException extends AppException {

  private static final long serialVersionUID = 1L;

  public DuplicateRecordException(final CatEntry entry, final Throwable cause) {
    super(entry, cause);
  }
}
