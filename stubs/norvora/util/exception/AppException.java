// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.exception;

import norvora.util.message.CatEntry;

/** A checked application error whose message is a catalog entry with arguments. */
public class AppException extends Exception {

  private static final long serialVersionUID = 1L;

  private final LocalisableString message;

  public AppException(final CatEntry entry) {
    this.message = new LocalisableString(entry);
  }

  public AppException(final CatEntry entry, final Throwable cause) {
    super(cause);
    this.message = new LocalisableString(entry);
  }

  public AppException arg(final Object value) {
    message.arg(value);
    return this;
  }

  public CatEntry getCatEntry() {
    return message.getCatEntry();
  }

  public LocalisableString getLocalisableString() {
    return message;
  }

  @Override
  public String getMessage() {
    return message.getMessage();
  }
}
