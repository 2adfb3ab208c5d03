package norvora.luceneadaptor.readerpool;

import norvora.luceneadaptor.IndexEmpty;

import org.apache.lucene.search.IndexSearcher;

/**
 * Provides a simple pool for a number of IndexSearcher instances
 * 
 */
public interface IndexSearcherPool {

  /**
   * Gets an {@link IndexSearcher} from the pool. If there is no searcher
   * currently available, it will create a new searcher.
   * 
   * @return An {@link IndexSearcher} initialized to read from index directory
   * @throws IndexEmpty
   *           If the index is empty and hence the searchers can't be created.
   * @throws MaxPoolSizeReached
   *           If the maximum pool size has been reached and searchers at this
   *           time are unavailable.
   */
  IndexSearcher getSearcher() throws IndexEmpty, MaxPoolSizeReached;

  /**
   * Return an instance of {@link IndexSearcher} back to the pool.
   * 
   * @param searcher
   *          The IndexSearcher instance to return to the pool
   * @throws IndexEmpty
   *           If the index is empty and hence the searchers can't be created.
   */
  void freeSearcher(IndexSearcher searcher) throws IndexEmpty;

  /**
   * Marks the current {@link IndexSearcher}s as out-of-date so that they are
   * closed instead of being reused.
   */
  void indexModified();


}
