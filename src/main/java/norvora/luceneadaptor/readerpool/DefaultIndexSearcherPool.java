package norvora.luceneadaptor.readerpool;

import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.luceneadaptor.IndexEmpty;
import norvora.message.GSSSEARCHSERVER;
import norvora.util.exception.AppException;
import norvora.util.resources.Configuration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.store.Directory;

/**
 * The default {@link IndexSearcherPool} implementation
 * 
 * 
 */
public class DefaultIndexSearcherPool implements IndexSearcherPool {

  /**
   * The list of reusable searchers is preallocated with this times the
   * initial pool size.
   */
  private static final int kPoolSizePreallocateFactor = 2;

  /**
   * Searchers that are available for use by threads wanting to perform
   * searching
   */
  private final List<IndexSearcher> searchersToBeReused;

  /**
   * Searchers that are currently in use by the application
   */
  private final List<IndexSearcher> searchersInUse;

  /**
   * Searchers that have been marked as out-of-date. These searchers are
   * closed instead of being reused.
   */
  private final Set<IndexSearcher> outOfDateSearchers;

  /**
   * The directory instance against which the Searcher will be created
   */
  private final Directory indexDirectory;

  /**
   * Indicates whether the pool has been initialized
   */
  private boolean initialized;

  /**
   * The maximum size for the pool
   */
  private final int maxPoolSize;
  
  /**
   * The initial size of the pool
   */
  private final int initialPoolSize;
  
  /**
   * True if the maximum allowed pool size is unbounded. 
   */
  private final boolean isMaxPoolSizeUnbounded;

  /**
   * Creates a new instance for the provided directory
   * 
   * @param idxDir
   *          The index directory
   */
  public DefaultIndexSearcherPool(Directory idxDir) {

    assertArgNotNull(idxDir);
    
    indexDirectory = idxDir;

    // A missing initial size defaults to 0, so no searchers are opened up front.
    Integer initPoolSizeInt = Configuration
        .getIntProperty("norvora.searchserver.luceneadaptor.searcher.pool.initialsize");

    if (initPoolSizeInt == null) {
      initPoolSizeInt = 0;
    }

    initialPoolSize = initPoolSizeInt;
    
    // When this flag is true, maxPoolSize is ignored both when handing out and when returning
    // searchers.
    isMaxPoolSizeUnbounded = Configuration.getBooleanProperty(
        "norvora.searchserver.luceneadaptor.searcher.pool.maxsizeunbounded", false);
    
    Integer maxPoolSizeInt = Configuration
        .getIntProperty("norvora.searchserver.luceneadaptor.searcher.pool.maxsize");

    if (maxPoolSizeInt == null) {
      maxPoolSizeInt = 100;
    }

    maxPoolSize = maxPoolSizeInt;

    // For example, an initial size of 5 gives the idle list a starting capacity of 10.
    searchersToBeReused = new ArrayList<IndexSearcher>(initialPoolSize
        * kPoolSizePreallocateFactor);
    searchersInUse = new ArrayList<IndexSearcher>();
    outOfDateSearchers = new HashSet<IndexSearcher>();

  }
  
  /**
   * Initialize the searcher pool lazily, on first use
   * 
   * @throws IndexEmpty
   *           If the index is empty and hence the searchers can't be created
   */
  private void init() throws IndexEmpty {    
    // initialized is only set after every searcher has been created. If the index is empty,
    // IndexEmpty leaves it false and a later call tries again.
    if (!initialized) {

      for (int i = 0; i < initialPoolSize; i++) {
        searchersToBeReused.add(createNewSearcher());
      }

      initialized = true;
    }
  }

  @Override
  public synchronized IndexSearcher getSearcher() throws MaxPoolSizeReached,
      IndexEmpty {

    init();

    IndexSearcher searcher = null;

    if (!searchersToBeReused.isEmpty()) {

      boolean searcherOutOfDate;

      // Idle searchers are taken last-in first-out. Stale ones are closed and discarded until a
      // current one is found or the list runs out.
      do {

        searcher = searchersToBeReused.remove(searchersToBeReused.size() - 1);
        searcherOutOfDate = outOfDateSearchers.remove(searcher);

        if (searcherOutOfDate) {

          try {
            searcher.close();
            searcher = null;
          } catch (IOException e) {
            throw new NorvoraSearchFault(e);
          }

        }

      } while (!searchersToBeReused.isEmpty() && searcherOutOfDate);

      // If the last idle searcher was stale, a new one is opened in its place. This path does not
      // check maxPoolSize.
      if (searcher == null) {
        searcher = createNewSearcher();
      }

    } else {

      // Only in-use searchers count here, because the idle list is empty. With the default of 100,
      // the 101st concurrent request throws.
      if (searchersInUse.size() >= maxPoolSize && !isMaxPoolSizeUnbounded) {
        throw new MaxPoolSizeReached();
      }

      searcher = createNewSearcher();

    }

    searchersInUse.add(searcher);
    return searcher;

  }

  @Override
  public synchronized void freeSearcher(IndexSearcher searcher)
      throws IndexEmpty {

    assertArgNotNull(searcher);
    // init runs first so the initial searchers exist before this one is added to the idle list.
    init();

    searchersInUse.remove(searcher);

    boolean searcherOutOfDate = outOfDateSearchers.remove(searcher);

    // A searcher is closed rather than kept once more than maxPoolSize are already idle.
    if (searcherOutOfDate
        || (!isMaxPoolSizeUnbounded && searchersToBeReused.size() > maxPoolSize)) {

      try {
        searcher.close();
      } catch (IOException e) {
        throw new NorvoraSearchFault(e);
      }

    } else {
      searchersToBeReused.add(searcher);
    }
  }

  @Override
  public synchronized void indexModified() {

    try {
      // init runs first so the initial searchers are marked too. An empty index means there is
      // nothing to mark.
      init();
    } catch (IndexEmpty e) {
     // Ignore
    }

    // Searchers still in use stay marked until they are freed, and are then closed instead of
    // pooled.
    outOfDateSearchers.addAll(searchersInUse);
    outOfDateSearchers.addAll(searchersToBeReused);
  }

  /**
   * Creates a new {@link IndexSearcher} instance
   * 
   * @return An IndexSearcher instance
   * @throws IndexEmpty
   *           If the index is empty and hence the Searcher can't be created
   */
  private IndexSearcher createNewSearcher() throws IndexEmpty {

    try {

      // An empty directory listing is reported as IndexEmpty rather than letting IndexSearcher
      // fail to open.
      if (indexDirectory.listAll().length == 0) {
        throw new IndexEmpty();
      }

      // the searcher opens its own reader, and closes it when it is closed
      return new IndexSearcher(indexDirectory);

    } catch (IOException e) {

      throw new NorvoraSearchFault(e);
    }
  }

  /**
   * Throw a NorvoraSearchFault wrapping an IllegalArgumentException if object
   * is 'null'
   * 
   * @param arg
   *          Check if this is 'null'
   */
  private void assertArgNotNull(Object arg) {

    if (arg == null) {
      throw new NorvoraSearchFault(new IllegalArgumentException(
          GSSSEARCHSERVER.ERR_SEARCH_NULL_ARG.getMessageText()));
    }
  }

  /**
   * Closes all {@link IndexSearcher}s managed by this pool. Fails if any
   * searchers were still in use.
   */
  public synchronized void dispose() {

    // Idle and stale searchers are closed first. In-use ones are closed as well, but then a fault
    // reports how many were still in use.
    closeAllSearchers(outOfDateSearchers);
    closeAllSearchers(searchersToBeReused);
    
    if( !searchersInUse.isEmpty() ) {
      closeAllSearchers(searchersInUse);
      throw new NorvoraSearchFault(new AppException(
          GSSSEARCHSERVER.ERR_SEARCH_DANGLING_SEARCHERS)
          .arg(searchersInUse.size()));
    }
      

  }

  /**
   * Close all searchers in the list provided. We don't check the list is
   * empty, closing an empty list costs pretty much nothing.
   * 
   * @param searchers
   *          The collection of searchers to close
   */
  private void closeAllSearchers(Collection<IndexSearcher> searchers) {

    for (IndexSearcher searcher : searchers) {
      try {

        searcher.close();
      } catch (IOException e) {

        throw new NorvoraSearchFault(e);
      }
    }
  }

}
