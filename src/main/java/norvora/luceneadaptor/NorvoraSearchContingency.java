package norvora.luceneadaptor;

/**
 * Super class for all Contingencies for the search service
 */
public class NorvoraSearchContingency extends Exception {

  /**
   * unique serialVersionUID for class
   */
  private static final long serialVersionUID = -7243527040574532088L;

  /**
   * Leaves both message and cause null. IndexEmpty declares no constructors and so relies on this
   * one.
   */
  public NorvoraSearchContingency() {
    // No op
  }

  /**
   * @param msg
   */
  public NorvoraSearchContingency(final String msg) {
    super(msg);
  }

  /**
   * @param thr
   */
  public NorvoraSearchContingency(final Throwable thr) {
    // With a cause, the message becomes thr.toString().
    super(thr);    
  }
}
