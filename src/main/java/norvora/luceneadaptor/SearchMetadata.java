package norvora.luceneadaptor;

public interface SearchMetadata {
  /**
   * Global cap that NorvoraQueryHelper uses when the query gives no positive maxHits.
   */
  public long getMaxHits();

  /**
   * Indicated whether this should be considered as an unbounded search
   * 
   * @return True if we consider this as an unbounded serch False otherwise.
   */
  public boolean isMaxHitsUnbounded();

  public boolean isFieldTokenized(String fieldName);
}
