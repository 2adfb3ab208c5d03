package norvora.luceneadaptor;

import norvora.core.impl.util.AnalyzerUtil;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.struct.NorvoraDocument;
import norvora.core.struct.NorvoraQuery;
import norvora.core.struct.SearchServerResults;
import norvora.luceneadaptor.indexmanager.IndexManager;
import norvora.luceneadaptor.indexmanager.IndexManagerFactory;
import norvora.luceneadaptor.indexmanager.docmanager.DocumentManager;
import norvora.luceneadaptor.readerpool.IndexSearcherPool;
import norvora.luceneadaptor.readerpool.MaxPoolSizeReached;
import norvora.luceneadaptor.readerpool.SearcherPoolFactory;
import norvora.message.GSSTRACE;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Configuration;
import norvora.util.resources.Trace;

import java.io.IOException;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.DirectoryTemplate;

/**
 * Lucene Search Adaptor
 */
public class LuceneAdaptor implements SearchAdaptor {

  private IndexManager    indexManager;

  private DocumentManager documentManager;

  private IndexSearcherPool searcherPool;

  private boolean         indexIntialized;

  /**
   * Number of documents to update before flushing
   */
  private static int      stFlushCount;

  static {
    final String flushProperty = Configuration
      .getStaticProperty("norvora.searchserver.luceneadaptor.document.flush.count");
    // Defaults to 1000 when the property is absent. A non-numeric value fails class
    // initialization, and the value must be positive because updateDocument takes i modulo it.
    stFlushCount = (null == flushProperty) ? 1000 : Integer
      .valueOf(flushProperty);
  }

  private final String    analyzerName;

  private final String    serviceId;

  private IFieldAnalyzerInfoProvider faProvider;

  /**
   * LuceneAdaptor Constructor
   * 
   * @param anlzr Analyzer mapping
   * @param serviceId 
   */
  public LuceneAdaptor(final String anlzr, final String serviceId) {
    this.analyzerName = anlzr;
    this.serviceId = serviceId;
    GSSLogger.debug(GSSTRACE.LUCENE_ADAPTOR);
  }

  /**
   * Synchronized so concurrent first calls build the managers only once. The flag is set last, so
   * if a factory throws, the next call retries. The analyzer is built here once, so
   * setPerFieldAnalysis must come before the first call.
   */
  private synchronized void init() {
    // We create these objects lazily when needed
    if (!indexIntialized) {
      final Analyzer analyzerObj = AnalyzerUtil.getAnalyzer(faProvider,
        analyzerName, serviceId);
      indexManager = IndexManagerFactory.getIndexManager(analyzerObj, serviceId);
      searcherPool = SearcherPoolFactory.getPool(indexManager.getDirectory());
      documentManager = DocumentManager.create(indexManager);
      indexIntialized = true;
      GSSLogger.debug(GSSTRACE.LUCENE_ADAPTOR_INIT);
    }
  }

  /**
   * Adds new documents to the index, or Updates any existing documents.
   * 
   * @param documents documents to add or update
   */
  public void updateDocument(final NorvoraDocument... documents) {
    init();

    for (int i = 0; i < documents.length; i++) {
      documentManager.updateDocument(documents[i]);

      // The check uses the array index. With a count of 1000 and 2500 documents, flushes follow
      // indices 0, 1000, 2000 and 2499, so the first flush comes after a single document.
      boolean flush = (i % stFlushCount == 0) || (i == documents.length - 1);

      if (flush) {
        documentManager.flushUpdates();
      }

    }

    // This also runs for an empty array, where nothing was flushed; the pool is still told the
    // index changed.
    documentManager.close();

    // Notify the searcher pool that the index has changed
    searcherPool.indexModified();
  }
  
  /**
   * Search for Documents that match the terms in the NorvoraQuery
   * 
   * @param query The NorvoraQuery to execute and return matching documents
   * @return A list of NorvoraDocument that match the terms in the NorvoraQuery
   * @throws IndexEmpty if the index database does not exist.
   */
  public SearchServerResults search(final NorvoraQuery query, SearchMetadata metadata)
    throws IndexEmpty, MaxPoolSizeReached, InvalidQuery {
    init();
    DirectoryTemplate template = new DirectoryTemplate(
      indexManager.getDirectory());
    // this call's own results: the adaptor is shared by concurrent searches
    final SearchServerResults[] results = new SearchServerResults[1];
    try {
      template.execute(new DirectoryTemplate.DirectoryCallbackWithoutResult() {

        @Override
        protected void doInDirectoryWithoutResult(Directory dir)
          throws IOException {
          try {
            results[0] = lsearch(query, metadata);
          } catch (Exception e) {
            // Checked contingencies cannot leave a callback that declares only IOException, so
            // they travel inside this fault and are unwrapped below.
            throw new NorvoraSearchFault(e);
          }
        }
      });
    } catch (IOException e1) {
      throw new NorvoraSearchFault(e1);
    } catch (NorvoraSearchFault fault) {
      // let the contingencies that lsearch declares out as themselves
      if (fault.getCause() instanceof IndexEmpty) {
        throw (IndexEmpty) fault.getCause();
      } else if (fault.getCause() instanceof MaxPoolSizeReached) {
        throw (MaxPoolSizeReached) fault.getCause();
      } else if (fault.getCause() instanceof InvalidQuery) {
        throw (InvalidQuery) fault.getCause();
      }
      // Any other cause leaves as the wrapping fault.
      throw fault;
    }

    return results[0];
  }
  
  public SearchServerResults lsearch(final NorvoraQuery query, SearchMetadata metadata)
    throws IndexEmpty, MaxPoolSizeReached, InvalidQuery {

    // Public and self-initializing, so it also works when called directly instead of through
    // search.
    init();

    // Building the helper reads the search service details. A failed read surfaces as
    // AppRuntimeException.
    final NorvoraQueryHelper queryhelper = new NorvoraQueryHelper(query, metadata.getMaxHits(), metadata.isMaxHitsUnbounded());

    final Query luceneQuery = NorvoraQueryConverter.getLuceneQuery(
      indexManager.getAnalyzer(), queryhelper, metadata);

    if (Trace.atLeast(Trace.kTraceVerbose)) {
      final String traceMsg = new LocalisableString(
        GSSTRACE.LUCENE_ADAPTOR_QUERY_CREATED).arg(luceneQuery.toString())
        .getMessage();
      GSSLogger.debug(traceMsg);
    }

    final IndexSearcher searcher = searcherPool.getSearcher();
    final SearchServerResults results;

    try {
      final TopDocs topDocs = searcher.search(luceneQuery,
        (int) queryhelper.getMaxHits());
      results = NorvoraResultsConverter.convert(topDocs, queryhelper, searcher);
    } catch (final IOException e) {
      throw new NorvoraSearchFault(e);
    } finally {
      // Returned on success and on failure, so a failed search does not hold a pool slot.
      searcherPool.freeSearcher(searcher);
    }

    return results;

  }

  /**
   * Allows this adaptor to free up any resources
   */
  public void dispose() {
    // Both fields are null if init never ran. indexIntialized is not reset, so init will not
    // rebuild them after dispose.
    if (this.searcherPool != null) {
      SearcherPoolFactory.releasePool(this.searcherPool);
    }

    if (indexManager != null) {
      indexManager.dispose();
    }

  }

  /**
   * Checks if index DB used by the search service is initialized
   * 
   * @return True if index DB used by the search service is initialized, False
   *         otherwise.
   */
  public boolean isIndexDbInitialized() {
    init();

    return indexManager.isIndexDbInitialized();
  }

  /**
   * Update the Index DB
   * 
   */
  public void updateDbIndex() {
    init();

    indexManager.updateDbIndex();

  }

  /**
   * Set the per field analyzers
   * 
   * @param faProvider
   */
  public void setPerFieldAnalysis(IFieldAnalyzerInfoProvider faProvider) {
    // Takes effect only if set before the first init; the analyzer is not rebuilt later.
    this.faProvider = faProvider;
  }

  /**
   * Optimize
   */
  public void optimize() {
    init();
    indexManager.optimize();
  }

}
