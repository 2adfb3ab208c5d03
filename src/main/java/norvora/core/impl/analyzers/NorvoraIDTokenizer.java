package norvora.core.impl.analyzers;

import java.io.IOException;
import java.io.Reader;

import org.apache.lucene.analysis.Tokenizer;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;

/**
 * NorvoraIDTokenizer Tokenizer that takes in NorvoraIDs and adds them
 * to a single token as the full input string, i.e given input 0012345678 the
 * token produced is 0012345678 - no other business logic applied.
 *
 */
public class NorvoraIDTokenizer extends Tokenizer {
  /**
   * Set once the single token has been emitted and never cleared in this class, so an instance
   * yields at most one token.
   */
  private boolean done;

  private final CharTermAttribute termAtt;

  /**
   * Constructor - takes in Reader input stream.
   *
   * @param reader
   *          Reader containing the input text
   */
  public NorvoraIDTokenizer(final Reader reader) {
    super(reader);
    input = reader;
    termAtt = addAttribute(CharTermAttribute.class);
  }

  /**
   * Returns the following tokens:
   *
   * Full String of the input TokenStream
   */
  @Override
  public boolean incrementToken() throws IOException {
    if (done) {
      return false;
    }

    final String text = getText();

    // Empty input still produces one token, of length zero.
    termAtt.copyBuffer(text.toCharArray(), 0, text.length());

    done = true;
    return true;
  }

  private String getText() {
    final StringBuffer result = new StringBuffer();

    try {
      int c = input.read();

      while (c != -1) {
        final char ch = (char) c;

        // Append every character of the input.
        result.append(ch);
        c = input.read();
      }
    } catch (final IOException e) {
      // A read failure is printed and whatever was read before it becomes the token.
      e.printStackTrace();
    }

    return result.toString();
  }

}
