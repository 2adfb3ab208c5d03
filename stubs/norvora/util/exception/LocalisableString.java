// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.exception;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import norvora.util.message.CatEntry;

/** A catalog entry with its arguments. */
public class LocalisableString implements Serializable {

  private static final long serialVersionUID = 1L;

  private final CatEntry entry;

  private final List<Object> args = new ArrayList<Object>();

  public LocalisableString(final CatEntry entry) {
    this.entry = entry;
  }

  public LocalisableString arg(final Object value) {
    args.add(value);
    return this;
  }

  public CatEntry getCatEntry() {
    return entry;
  }

  public List<Object> getArgs() {
    return args;
  }

  public String getMessage() {
    return entry.format(args.toArray());
  }

  /** Only one locale is shipped. */
  public String getMessage(final String locale) {
    return getMessage();
  }

  @Override
  public String toString() {
    return getMessage();
  }
}
