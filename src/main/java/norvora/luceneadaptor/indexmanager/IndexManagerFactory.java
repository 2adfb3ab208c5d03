package norvora.luceneadaptor.indexmanager;

import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.luceneadaptor.indexmanager.docmanager.DocumentManager;

import java.io.IOException;
import java.util.HashMap;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.index.CorruptIndexException;

/**
 * Factory to get a new index manager.
 *
 */
public final class IndexManagerFactory {

  /**
   * Guarded by the class lock, since every method that touches it is static synchronized.
   */
  private volatile static HashMap<String, IndexManager> stIndexManagers;

  private IndexManagerFactory() {

    // Avoid the creation of instances of this class
  }

  /**
   * Gets the index manager associated with the given service id.
   *
   * @param anlzr
   *          analyzer to use for indexing.
   * @param serviceId
   *          service id.
   *
   * @return the cached index manager, or a new one if none is cached or the
   *         cached one has been disposed.
   */
  public static synchronized IndexManager getIndexManager(Analyzer anlzr,
    String serviceId) {

    // Created lazily inside the synchronized method, so only one map is ever made.
    initIndexManagerMap();

    IndexManager indexManager = stIndexManagers.get(serviceId);

    // A disposed manager is never returned. A new one replaces it in the map under the same
    // service id.
    if (!indexManagerValid(indexManager)) {

      try {
        indexManager = getNewIndexManager(anlzr, serviceId);
      } catch (CorruptIndexException e) {
        throw new NorvoraSearchFault(e);
      } catch (IOException e) {
        throw new NorvoraSearchFault(e);
      }
    }

    return indexManager;
  }

  private static boolean indexManagerValid(IndexManager indexManager) {

    return (indexManager != null && !indexManager.disposed());
  }

  private static IndexManager getNewIndexManager(Analyzer anlzr,
    String serviceId)
    throws
      CorruptIndexException, IOException {

    IndexManager indexManager;

    // The store type is checked on every new manager. RAM is the fallback when neither JDBC nor
    // file storage is configured.
    if (DocumentManager.isJdbcType()) {
      indexManager = new JDBCIndexManager(anlzr, serviceId);
    } else if (DocumentManager.isFileType()) {
      indexManager = new FileIndexManager(anlzr, serviceId);
    } else {
      indexManager = new RAMIndexManager(anlzr, serviceId);
    }

    stIndexManagers.put(serviceId, indexManager);

    return indexManager;
  }

  private static void initIndexManagerMap() {

    if (stIndexManagers == null) {
      stIndexManagers = new HashMap<String, IndexManager>();
    }
  }

  public static synchronized void clearStaticsForTesting() {

    // Requires getIndexManager to have run once, since the map is created there.
    stIndexManagers.clear();
  }

}
