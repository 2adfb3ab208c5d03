package norvora.luceneadaptor;

/**
 * Constants class.
 *
 */
public final class Constants {

  /**
   * Constructor making it un-instantiable.
   */
  private Constants() {

  }

  /**
   * Default value for maxHits used in performing lucene index searches.
   */
  public static final int kDefaultMaxHits = 100;

}
