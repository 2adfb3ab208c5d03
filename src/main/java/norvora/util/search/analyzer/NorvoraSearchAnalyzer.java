package norvora.util.search.analyzer;

import java.io.Reader;

/**
 * Splits the text read from reader into tokens for the named field.
 */
public interface NorvoraSearchAnalyzer extends IAdaptable {

  /*
   *
   * @return a tokenizer with the target reader.
   */
  NorvoraSearchTokenStream tokenStream(String fieldName, Reader reader);
}
