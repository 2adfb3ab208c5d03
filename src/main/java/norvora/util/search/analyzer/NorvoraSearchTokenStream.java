package norvora.util.search.analyzer;

import java.io.IOException;

/**
 * Call next() until it returns null, then close(); reset() restores the default state.
 */
public interface NorvoraSearchTokenStream extends IAdaptable {
  /***
   * Returns the next token in the stream, or null at EOS
   */
  NorvoraSearchToken next() throws IOException;

  /***
   * Closes the tokenStream
   */
  void close() throws IOException;

  /***
   * Resets the stream to its default state.
   */
  public void reset() throws IOException;
}
