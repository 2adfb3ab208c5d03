// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.exception;

import norvora.util.message.CatEntry;

/** An unchecked application error. */
public class AppRuntimeException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public AppRuntimeException(final CatEntry entry) {
    super(entry.getMessageText());
  }

  public AppRuntimeException(final CatEntry entry, final Throwable cause) {
    super(entry.getMessageText(), cause);
  }

  public AppRuntimeException(final Throwable cause) {
    super(cause.getMessage(), cause);
  }
}
