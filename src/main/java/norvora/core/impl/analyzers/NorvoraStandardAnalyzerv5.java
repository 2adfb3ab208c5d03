/*
 * Wraps Lucene's standard analysis chain (standard tokenizer, standard filter, lowercase filter,
 * stop filter) behind the Norvora search analyzer interfaces, with no special handling for ID-like
 * input. Each MyTokenStream.next() advances the Lucene stream and returns a token view over its
 * live attributes. getAdapter lets callers use the same chain as a plain Lucene Analyzer.
 */
package norvora.core.impl.analyzers;

import norvora.util.search.analyzer.NorvoraSearchAnalyzer;
import norvora.util.search.analyzer.NorvoraSearchToken;
import norvora.util.search.analyzer.NorvoraSearchTokenStream;

import java.io.IOException;
import java.io.Reader;
import java.util.Set;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.standard.StandardFilter;
import org.apache.lucene.analysis.standard.StandardTokenizer;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.analysis.tokenattributes.OffsetAttribute;
import org.apache.lucene.util.Version;

public class NorvoraStandardAnalyzerv5 implements NorvoraSearchAnalyzer {

  private static final String[] kNoStopWords = new String[0];

  private final Set stopSet;

  public NorvoraStandardAnalyzerv5() {
    this(kNoStopWords);
  }

  public NorvoraStandardAnalyzerv5(final String[] stopWords) {
    // The stop set is built once and shared by every stream this instance creates; the no-argument
    // constructor yields an empty set, so nothing is removed.
    stopSet = StopFilter.makeStopSet(Version.LUCENE_36, stopWords);
  }

  public NorvoraSearchTokenStream tokenStream(final String fieldName,
    final Reader reader) {

    TokenStream stream;
    stream = new StandardTokenizer(Version.LUCENE_36, reader);
    stream = new StandardFilter(Version.LUCENE_36, stream);
    // Lowercasing comes before the stop filter, so stop words are compared against lowercased
    // terms.
    stream = new LowerCaseFilter(Version.LUCENE_36, stream);

    stream = new StopFilter(Version.LUCENE_36, stream, stopSet);

    return new MyTokenStream(stream);
  }

  public Object getAdapter(final Class<?> type) {
    // True when the requested type is Analyzer or a supertype of it; the returned Analyzer
    // delegates to this instance and hands back the unwrapped Lucene stream.
    if (type.isAssignableFrom(Analyzer.class)) {
      return new Analyzer() {

        public TokenStream tokenStream(final String field, final Reader reader) {

          final NorvoraSearchTokenStream cts =
            NorvoraStandardAnalyzerv5.this.tokenStream(field, reader);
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

      // Both attributes are fetched before incrementToken so the token built below reads the
      // values this advance fills in.
      final OffsetAttribute offsetAttribute =
        tStream.addAttribute(OffsetAttribute.class);
      final CharTermAttribute termAtt =
        tStream.addAttribute(CharTermAttribute.class);

      if (!tStream.incrementToken()) {
        return null;
      }

      // The returned token reads the stream's shared attributes rather than a copy, so its text
      // and offsets change once next() is called again; callers must read them before advancing.
      return new NorvoraSearchToken() {

        public String termText() {
          String termText = null;

          if (termAtt.buffer() != null) {
            termText = new String(termAtt.buffer(), 0, termAtt.length());
          }
          return termText;
        }

        public int startOffset() {
          // Offsets come from the tokenizer and point into the original input, e.g. "Foo Bar"
          // gives "bar" with start 4 and end 7.
          return offsetAttribute.startOffset();
        }

        public int endOffset() {
          return offsetAttribute.endOffset();
        }

        public Object getAdapter(final Class<?> type) {
          if (type.isAssignableFrom(CharTermAttribute.class)) {
            return termAtt;
          }
          return null;
        }

      };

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
