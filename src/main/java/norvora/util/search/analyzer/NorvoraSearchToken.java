package norvora.util.search.analyzer;

/**
 * A single term plus where it starts and ends in the source text.
 */
public interface NorvoraSearchToken extends IAdaptable {
  /*** Returns the Token's term text. */
  public String termText();

  /*** @return the position in the source text where the token starts. */
  public int startOffset();

  /***@return the position in the source text where the token ends. */
  public int endOffset();
}
