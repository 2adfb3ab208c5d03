/*
 * Builds token streams for search analysis and picks one of two paths per input by reading it
 * fully. If every character is a digit or '-', the text becomes one untouched token via
 * NorvoraIDTokenizer; otherwise it goes through Lucene's standard tokenizer, standard filter,
 * lowercase filter and stop filter. Whichever stream results is wrapped in MyTokenStream, which
 * turns each Lucene term into a NorvoraSearchToken. getAdapter exposes the same logic as a plain
 * Lucene Analyzer.
 */
package norvora.core.impl.analyzers;

import norvora.util.search.analyzer.NorvoraSearchAnalyzer;
import norvora.util.search.analyzer.NorvoraSearchToken;
import norvora.util.search.analyzer.NorvoraSearchTokenStream;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Set;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.standard.StandardFilter;
import org.apache.lucene.analysis.standard.StandardTokenizer;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.util.Version;

public class NorvoraStandardAnalyzer implements NorvoraSearchAnalyzer {

  private static final String[] kNoStopWords = new String[0];

  /**
   * Built once in the constructor and shared by every stream this analyzer creates; with the
   * no-argument constructor it is empty, so no words are dropped.
   */
  private final Set stopSet;

  public NorvoraStandardAnalyzer() {
    this(kNoStopWords);
  }

  public NorvoraStandardAnalyzer(final String[] stopWords) {
    this.stopSet = StopFilter.makeStopSet(Version.LUCENE_36, stopWords);
  }

  public NorvoraSearchTokenStream tokenStream(final String fieldName,
    final Reader reader) {
    // The ID check consumes the caller's reader, so from here on only the rebuilt reader it
    // returns may be read.
    final IsNorvoraIDResult isNorvoraIDResult = isNorvoraID(reader);
    final Reader myReader = isNorvoraIDResult.reader;
    TokenStream stream;

    // For example "0012-345" passes and yields the single token "0012-345", while "Foo Bar" fails
    // and yields "foo" and "bar". Empty input also passes, since no character fails the check.
    if (isNorvoraIDResult.result) {
      // IDs are kept whole as a single token
      stream = new NorvoraIDTokenizer(myReader);
    } else {
      stream = new StandardTokenizer(Version.LUCENE_36, myReader);
      stream = new StandardFilter(Version.LUCENE_36, stream);
      stream = new LowerCaseFilter(Version.LUCENE_36, stream);
      // Order matters: lowercasing runs before the stop filter, so matching is done against
      // lowercased terms.
      stream = new StopFilter(Version.LUCENE_36, stream, stopSet);
    }

    return new MyTokenStream(stream);
  }

  static class IsNorvoraIDResult {
    boolean result;

    Reader reader;

    IsNorvoraIDResult() {
      result = true;
    }
  }

  /**
   * Reads the whole input even after a non-ID character has been seen, so the StringReader in the
   * result holds every character. On an IOException the result is false and whatever was read so
   * far is kept.
   */
  private IsNorvoraIDResult isNorvoraID(final Reader reader) {
    boolean result = true;
    final StringBuilder sb = new StringBuilder();

    try {
      int c = reader.read();

      while (c != -1) {
        final char ch = (char) c;

        // Once false the flag is never reset, so one letter anywhere, e.g. "12a4", disqualifies
        // the whole input.
        if (result) {
          result = Character.isDigit(ch) || ch == '-';
        }
        sb.append(ch);
        c = reader.read();
      }
    } catch (final IOException e) {
      e.printStackTrace();
      result = false;
    }

    final IsNorvoraIDResult isNorvoraIDResult = new IsNorvoraIDResult();

    isNorvoraIDResult.reader = new StringReader(sb.toString());
    isNorvoraIDResult.result = result;

    return isNorvoraIDResult;
  }

  public Object getAdapter(final Class<?> type) {
    // Matches when the requested type is Analyzer or one of its supertypes; each call builds a new
    // Analyzer that delegates to this instance and unwraps the Lucene stream.
    if (type.isAssignableFrom(Analyzer.class)) {
      return new Analyzer() {

        @Override
        public TokenStream tokenStream(final String field, final Reader reader) {

          final NorvoraSearchTokenStream cts =
            NorvoraStandardAnalyzer.this.tokenStream(field, reader);
          final TokenStream stream = (TokenStream) cts.getAdapter(TokenStream.class);
          return stream;
        }
      };
    }
    return null;
  }

  // TokenStream wrapper class.
  private static class MyTokenStream implements NorvoraSearchTokenStream {
    private final TokenStream tStream;

    public MyTokenStream(final TokenStream stream) {
      tStream = stream;
    }

    public void reset() throws IOException {
      tStream.reset();
    }

    public NorvoraSearchToken next() throws IOException {

      // addAttribute returns the stream's existing instance if one is already registered, so
      // calling it on every next() reuses the same term buffer.
      final CharTermAttribute termAtt =
        tStream.addAttribute(CharTermAttribute.class);

      // An empty term ends iteration just like the end of the stream, so a zero-length ID token
      // yields null on the first call.
      if (tStream.incrementToken() && termAtt.buffer() != null
        && termAtt.length() > 0) {
        final String termStr = new String(termAtt.buffer(), 0, termAtt.length());

        // Copies the term into a standalone Token, so a returned token keeps its text after later
        // calls advance the stream. Its offsets are 0 and the term length, not positions in the
        // source text.
        final Token tok = new Token(termStr, 0, termStr.length());

        return new NorvoraSearchToken() {

          public String termText() {
            String termText = null;

            if (tok.buffer() != null && tok.length() > 0) {
              termText = new String(tok.buffer(), 0, tok.length());
            }
            return termText;
          }

          public int startOffset() {
            return tok.startOffset();
          }

          public int endOffset() {
            return tok.endOffset();
          }

          public Object getAdapter(final Class<?> type) {
            if (type.isAssignableFrom(Token.class)) {
              return tok;
            }
            return null;
          }

        };

      }

      return null;
    }

    public void close() throws IOException {
      tStream.close();
    }

    public Object getAdapter(final Class<?> type) {
      if (type.isAssignableFrom(TokenStream.class)) {
        return tStream;
      }
      return null;
    }
  }

}
