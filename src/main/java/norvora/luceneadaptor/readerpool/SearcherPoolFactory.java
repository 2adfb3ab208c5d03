package norvora.luceneadaptor.readerpool;

import java.util.HashMap;
import java.util.Map;

import org.apache.lucene.store.Directory;

/**
 * Class for obtaining and releasing searcher pool instances
 * 
 * It includes static methods for obtaining a searcher pool instance for a
 * specified directory and releasing them.
 * 
 */
public final class SearcherPoolFactory {

  
  /**
   * Map containing searcher pools for directories. This keeps track of all of
   * the pool instances.
   */
  private static Map<Directory, IndexSearcherPool> stPoolMap = new HashMap<Directory, IndexSearcherPool>();

  /**
   * Utility class so no instances can be created.
   */
  private SearcherPoolFactory() {
  }

  /**
   * Gets a searcher pool for the specified directory
   * 
   * @param directory
   *          The directory to return a searcher pool for
   * @return An IndexSearcherPool instance
   */
  public static synchronized IndexSearcherPool getPool(Directory directory) {

    // There is one pool per Directory, looked up by its equals/hashCode. Synchronization gives
    // concurrent callers the same pool.
    IndexSearcherPool pool = stPoolMap.get(directory);
    if (pool == null) {
      pool = new DefaultIndexSearcherPool(directory);
      stPoolMap.put(directory, pool);
    }

    return pool;
  }

  /**
   * Releases the specified searcher pool and disposes of it.
   * 
   * @param readerPool
   *          The pool to release
   */
  public static synchronized void releasePool(IndexSearcherPool readerPool) {

    // Removing through the values view also drops the directory key, so a later getPool builds a
    // new pool. The cast only accepts pools created by this factory.
    stPoolMap.values().remove(readerPool);
    ((DefaultIndexSearcherPool) readerPool).dispose();
  }

}
