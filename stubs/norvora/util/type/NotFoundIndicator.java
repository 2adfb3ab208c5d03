// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.type;

/** Set by a read that finds no row, instead of an exception. */
public class NotFoundIndicator {

  private boolean notFound;

  public boolean isNotFound() {
    return notFound;
  }

  public void setNotFound(final boolean notFound) {
    this.notFound = notFound;
  }
}
