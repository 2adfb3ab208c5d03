package norvora.luceneadaptor;

/**
 * Runtime exception for all faults for the search service
 */
public class NorvoraSearchFault extends RuntimeException {

  /**
   * unique serialVersionUID for class
   */
  private static final long serialVersionUID = 549405597259463980L;

  /**
   * Constructor
   */
  public NorvoraSearchFault(Throwable cause) {
    // Unchecked, so it crosses interfaces declaring only contingencies. LuceneAdaptor.search
    // unwraps contingencies carried as its cause.
    super(cause);
  }

  /**
   * Constructor
   */
  public NorvoraSearchFault(String msg) {
    super(msg);
  }

}
