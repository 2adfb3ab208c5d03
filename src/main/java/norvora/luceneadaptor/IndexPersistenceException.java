package norvora.luceneadaptor;

/**
 * Exception thrown for Indexes Persistence related operation
 */
public class IndexPersistenceException extends NorvoraSearchFault {

  /**
   * unique serialVersionUID for class
   */
  private static final long serialVersionUID = -8346776779541205765L;

  /**
   * Constructor
   * 
   * @param e the cause
   */
  public IndexPersistenceException(Exception e) {
    // RuntimeException sets the message to cause.toString(), so the message carries the cause's
    // class name.
    super(e);
  }

  /**
   * Constructor
   * 
   * @param msg message
   */
  public IndexPersistenceException(String msg) {
    // The cause stays null here; only the prefixed message is kept.
    super("IndexPersistence Error: " + msg);
  }
}
