package norvora.luceneadaptor;

import norvora.core.struct.NorvoraDocument;
import norvora.core.struct.NorvoraQuery;
import norvora.core.struct.SearchServerResults;
import norvora.luceneadaptor.readerpool.MaxPoolSizeReached;

/**
 * This interface should be implemented by all classes that wrap a search
 * library.
 */
public interface SearchAdaptor {
  /**
   * This method should add a document or set of documents to the index. If the
   * document exists in the index it should be updated.
   * 
   * 
   * @param documents documents
   * 
   */
  public void updateDocument(NorvoraDocument... documents);

  /**
   * This method should search against the index and return a set of results.
   * 
   * @return results A set of document wrappers passed back from the search over
   *         the API.
   * @param query A Search Query wrapper for transfer over the API.
   * @throws MaxPoolSizeReached if the searcher pool has reached its maximum
   *         size.
   */
  public SearchServerResults search(NorvoraQuery query, SearchMetadata metadata)
    throws IndexEmpty, MaxPoolSizeReached, InvalidQuery;

  /**
   * Allows the adaptor to free up it's resources when the Service is no longer
   * in use.
   */
  public void dispose();

  /**
   * Checks if index DB used by the search service is initialized
   * 
   * @return True if index DB used by the search service is initialized False,
   *         otherwise
   */
  public boolean isIndexDbInitialized();

  /**
   * Updates Index DB for the searchServiceName
   * 
   */
  public void updateDbIndex();

  /**
   * Sets the Field Analyzer information provider
   * 
   * @param faProvider
   */
  public void setPerFieldAnalysis(IFieldAnalyzerInfoProvider faProvider);

  /**
   * Optimizes a search service
   * 
   */
  public void optimize();

}
