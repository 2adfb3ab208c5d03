package norvora.luceneadaptor.internal;

import norvora.util.search.analyzer.NorvoraSearchAnalyzer;
import norvora.util.search.analyzer.NorvoraSearchToken;
import norvora.util.search.analyzer.NorvoraSearchTokenStream;

import java.io.IOException;
import java.io.Reader;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;

/**
 * Class to wrap an instance of {@link NorvoraSearchAnalyzer} in a Lucene {@link Analyzer}.
 * It wraps every resulting {@link NorvoraSearchTokenStream} in a {@link TokenStreamWrapper}
 */
public class GenericNorvoraAnalyzerWrapper extends Analyzer {

  /**
   * The NorvoraAnalyzer instance
   */
  private final NorvoraSearchAnalyzer norvoraAnalyzer;

  /**
   * @param norvoraAn The {@link NorvoraSearchAnalyzer} instance to wrap
   */
  public GenericNorvoraAnalyzerWrapper(NorvoraSearchAnalyzer norvoraAn) {
    this.norvoraAnalyzer = norvoraAn;
  }

  @Override
  public TokenStream tokenStream(String fieldName, Reader data) {
    // Each call wraps a fresh Norvora token stream, so no state is shared between calls or fields.
    NorvoraSearchTokenStream tokenStream = norvoraAnalyzer.tokenStream( fieldName, data );
    return new TokenStreamWrapper( tokenStream );
  }
  
  /**
   * Class for wrapping the {@link NorvoraSearchTokenStream}
   */
  private static class TokenStreamWrapper extends TokenStream {
    
    /**
     * The norvora token stream instance
     */
    private final NorvoraSearchTokenStream norvoraTokenStream;
    
    /**
     * The term char sequence attribute wrapper
     */
    private final CharTermAttribute termAtt;
    
    /**
     * @param tokenStream Wrap this token stream
     */
    public TokenStreamWrapper(NorvoraSearchTokenStream tokenStream) {
      this.norvoraTokenStream = tokenStream;
      // The term attribute is registered here so that consumers can fetch it before the first
      // incrementToken call.
      termAtt = addAttribute( CharTermAttribute.class );
    }

    @Override
    public boolean incrementToken () throws IOException {
      // A null token marks the end of the Norvora stream.
      NorvoraSearchToken nTok = norvoraTokenStream.next();
      if( nTok != null ) {
        // copyBuffer overwrites the previous term, so the attribute only ever holds the current
        // token's text.
        termAtt.copyBuffer(nTok.termText().toCharArray(), 0,
                        nTok.termText().length() );

        // Only the term text is copied across, not the offsets
        return true;
      } else {
        return false;
      }
    }
    
    @Override
    public void reset() throws IOException {
      // Reset and close are passed straight to the Norvora stream.
      norvoraTokenStream.reset();
    }
    
    @Override
    public void close() throws IOException {
      norvoraTokenStream.close();
    }
  }
  
  /**
   * Class for wrapping {@link NorvoraSearchToken}s. This is not used at the
   * moment
   */
  private static class TokenWrapper extends Token {
    
    public TokenWrapper(NorvoraSearchToken tok) {
      super(tok.termText(), tok.startOffset(), tok.endOffset() );
    }

  }
  
}
