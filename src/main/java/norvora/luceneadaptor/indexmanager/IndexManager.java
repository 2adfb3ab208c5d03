package norvora.luceneadaptor.indexmanager;

import norvora.luceneadaptor.NorvoraSearchFault;

import java.io.IOException;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.index.CorruptIndexException;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.LockObtainFailedException;

/**
 * This is the base class for index managers. It provides common implementation
 * for the all the subclasses.
 */
public abstract class IndexManager {

  /**
   * Suffix for index names, e.g. service id "svc" gives "svc_index".
   */
  private static final String kIndexExt = "_index";
  protected Analyzer          analyzer;
  /**
   * Shared writer, opened lazily by each subclass's getIndexWriter(). Null means no writer is
   * open.
   */
  protected IndexWriter       writer;
  /**
   * Set only by the subclass constructors here. It is not updated after later writes.
   */
  protected boolean           indexDbInitialized;
  protected String            serviceId;
  protected boolean           disposed;

  /**
   * Disposes of all the resources held/required by the index.
   */
  public abstract void dispose();

  /**
   * Optimizes the index. Removes unused entries.
   */
  public abstract void optimize();

  /**
   * Gets the directory used to access of the index.
   *
   * @return the directory (either a file or RAM directory)
   */
  public abstract Directory getDirectory();

  /**
   * Saves the state of the index (if applicable).
   */
  protected abstract void persist();

  /**
   * Returns true if the index contains content.
   *
   * @return true if the index contains content, false otherwise.
   */
  public boolean isIndexDbInitialized() {

    return indexDbInitialized;
  }

  /**
   * Returns the service id associated with this index manager.
   *
   * @return the service id.
   */
  public String getServiceId() {

    return serviceId;
  }

  /**
   * Resets the index writer. Used after optimisation.
   */
  public void resetIndexWriter() {

    if (writer != null) {
      try {
        // true waits for pending merges to finish before closing. If close fails, the exception
        // leaves before the writer is nulled.
        writer.close(true);
      } catch (CorruptIndexException e) {
        throw new NorvoraSearchFault(e);
      } catch (IOException e) {
        throw new NorvoraSearchFault(e);
      }
    }
    writer = null;
  }

  /**
   * Flushes out all the pending index entries to disk. Used after optimisation.
   *
   * @throws IOException
   *           if it fails to flush the data.
   */
  public void flush()
    throws
      IOException {

    // IOException from close propagates; CorruptIndexException is wrapped. Either way the finally
    // block drops the writer, so a failed close is not retried.
    if (writer != null) {
      try {
        // close, not only commit: the writer is dropped, so its merges must be committed too
        writer.close();
      } catch (CorruptIndexException e) {
        throw new NorvoraSearchFault(e);
      } finally {
        writer = null;
      }
    }
    writer = null;
  }

  /**
   * Returns the anlyzer.
   *
   * @return the analyzer configured on construction.
   */
  public Analyzer getAnalyzer() {

    return analyzer;

  }

  /**
   * Returns the index writer.
   *
   * @return the index writer, either file system or RAM based.
   * @throws IOException
   *           if it fails to get access to the index writer.
   * @throws LockObtainFailedException
   *           if it failes to get a lock for the underlying directory.
   * @throws CorruptIndexException
   *           if the index is corrupt.
   */
  public abstract IndexWriter getIndexWriter()
    throws
      CorruptIndexException, LockObtainFailedException, IOException;

  /**
   * Saves the state of the index (if applicable). User this method to be sure
   * that the current state of the index has been persisted.
   */
  public void updateDbIndex() {

    // The meaning of "saved" depends on the store. The file store commits and reopens, the JDBC
    // store commits, and the RAM store copies to the file index.
    persist();
  }

  /*
   * Gets the name of the index associated with the given service id.
   *
   * @param serviceId search service id
   *
   * @return index name.
   */
  protected static String getIndexName(String serviceId) {

    return serviceId + kIndexExt;
  }

  /**
   * Gets the name of the index.
   *
   * @return index name.
   */
  public String getIndexName() {

    return getIndexName(serviceId);
  }

  /**
   * True if this index manager has been disposed.
   *
   * @return true when disposed, false otherwise.
   */
  public boolean disposed() {

    return disposed;
  }
}
