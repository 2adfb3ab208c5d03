package norvora.luceneadaptor.indexmanager;

import norvora.core.impl.util.logging.GSSLogger;
import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.luceneadaptor.IndexPersistenceException;
import norvora.luceneadaptor.indexmanager.jdbc.JDBCDirectories;
import norvora.message.GSSTRACE;

import java.io.IOException;
import java.sql.SQLException;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.index.CorruptIndexException;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.LogMergePolicy;
import org.apache.lucene.index.SegmentInfo;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.LockObtainFailedException;
import org.apache.lucene.store.jdbc.JdbcDirectory;

/**
 * Manages Lucene indices on the application database.
 */
public class JDBCIndexManager extends IndexManager {

  private JdbcDirectory dbDirectory;

  /**
   * Constructs an index manager using the application to store indices.
   *
   * @param anlzr
   *          the analyzer to use to add document content to the index.
   * @param serviceId
   *          the service id.
   *
   * @throws CorruptIndexException
   *           if index is corrupt.
   * @throws IOException
   *           if fails to correctly access the index.
   */
  protected JDBCIndexManager(Analyzer anlzr, String serviceId)
    throws
      CorruptIndexException, IOException {

    analyzer = anlzr;
    this.serviceId = serviceId;

    // Read before the directory is obtained, so the flag reflects the store as it was before this
    // manager used it.
    indexDbInitialized = JDBCDirectories.jdbcDirExists(serviceId);

    dbDirectory = JDBCDirectories.getJdbcDirectory(serviceId);

  }

  @Override
  protected void persist() {

    try {
      // Commits only; the writer stays open. This differs from the file store, which closes and
      // reopens it.
      getIndexWriter().commit();
    } catch (CorruptIndexException e) {
      throw new IndexPersistenceException(e);
    } catch (IOException e) {
      throw new IndexPersistenceException(e);
    }
  }

  @Override
  public void dispose() {

    try {

      try {
        if (writer != null) {
          writer.close();
        }
      } finally {
        // the store goes and the manager is disposed even if the writer fails
        writer = null;
        disposed = true;
        if (dbDirectory != null) {
          // The data source connection is closed before the directory itself. SQLException and
          // IOException are both wrapped as NorvoraSearchFault.
          dbDirectory.getDataSource().getConnection().close();
          dbDirectory.close();
        }
        dbDirectory = null;
      }
    } catch (IOException e) {
      throw new NorvoraSearchFault(e);
    } catch (SQLException e) {
      throw new NorvoraSearchFault(e);
    }

  }

  @Override
  public void optimize() {

    try {
      // Failures here are only logged, so optimize() never fails its caller.
      dbDirectory.deleteMarkDeleted();
    } catch (CorruptIndexException e) {
      GSSLogger.error(GSSTRACE.INDEXMANAGER_INDEX_CORRUPT, e);
    } catch (IOException e) {
      GSSLogger.error(GSSTRACE.INDEXMANAGER_INDEX_CORRUPT, e);
    }

  }

  /**
   * Saves index associated with the service id to the underlying database by
   * committing the current writer.
   *
   * @param serviceId
   *          the service id.
   *
   * @throws CorruptIndexException
   *           if the index is corrupt.
   * @throws IOException
   *           if fails to access index.
   */
  public void persist(String serviceId)
    throws
      CorruptIndexException, IOException {

    // Needs an open writer: getIndexWriter() must have been called first.
    writer.commit();

  }

  @Override
  public Directory getDirectory() {

    return dbDirectory;
  }

  @Override
  public IndexWriter getIndexWriter()
    throws
      CorruptIndexException, LockObtainFailedException, IOException {

    if (writer == null) {

      // Opens in CREATE_OR_APPEND mode without an initial commit. setWriterProps is not applied,
      // so the merge factor and max merge docs keep LogMergePolicy defaults, not the configured
      // values.
      writer = new IndexWriterWrapper(dbDirectory, analyzer);

      LogMergePolicy logMergePolicy = new LogMergePolicy() {

        {
          // every segment has the same size: none is too large to merge
          maxMergeSize = Long.MAX_VALUE;
        }

        @Override
        protected long size(SegmentInfo info)
          throws
            IOException {

          return 10L;

        }
      };

      // Segments are stored as separate files, not compound files.
      logMergePolicy.setUseCompoundFile(false);
      writer.setMergePolicy(logMergePolicy);
    }

    return writer;

  }

  public void reinitialize() {

    // the writer belongs to the store that is removed
    resetIndexWriter();
    JDBCDirectories.removeDir(serviceId);
    // The manager then points at a fresh directory for the same service id.
    dbDirectory = JDBCDirectories.getJdbcDirectory(serviceId);
  }

}
