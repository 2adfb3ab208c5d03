package norvora.luceneadaptor;

import norvora.core.struct.NorvoraQuery;

/**
 * A Query failed to execute.
 */
public class InvalidQuery extends NorvoraSearchContingency {

  /**
   * unique serialVersionUID for class
   */
  private static final long serialVersionUID = 4206523082216470248L;
  /**
   * Kept so handlers can report which query failed. It is null if the caller passed null.
   */
  private final NorvoraQuery query;

  public InvalidQuery(final NorvoraQuery q, final Throwable e) {
    super(e);
    this.query = q;
  }

  public InvalidQuery(final NorvoraQuery q, final String msg) {
    super(msg);
    this.query = q;
  }

  /**
   * Method to get getInvalidQuery
   * 
   * @return the NorvoraQuery that was invalid.
   */
  public NorvoraQuery getInvalidQuery() {
    return this.query;
  }
}
