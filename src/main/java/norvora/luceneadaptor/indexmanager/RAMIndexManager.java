/*
 * Keeps a search service's Lucene index in memory and mirrors it to the file index path configured
 * for that service. When index persistence is set up, construction fills the RAM index from that
 * file index. persist then rewrites the file index wholesale from RAM, and optimize merges the
 * file index in place. One lazily created writer on the RAM directory is shared by callers until
 * it is closed, and after dispose getDirectory returns null.
 */
package norvora.luceneadaptor.indexmanager;

import norvora.core.impl.util.logging.GSSLogger;
import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.luceneadaptor.GssConfiguration;
import norvora.luceneadaptor.IndexPersistenceException;
import norvora.message.GSSTRACE;
import norvora.util.exception.LocalisableString;
import norvora.util.type.DateTime;

import java.io.File;
import java.io.IOException;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.index.CorruptIndexException;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.store.RAMDirectory;

/**
 * RAM based index manager.
 */
public class RAMIndexManager extends IndexManager {

  /**
   * Name of the system property giving an extra directory that doPersist copies the raw RAM index
   * files into.
   */
  private static String stFsDirStore = "FSDIRSTORE";
  private RAMDirectory  ramDirectory;

  /**
   * Constructs a RAM based index manager.
   *
   * @param anlzr
   *          the analyzer to use to index documents.
   * @param serviceId
   *          the search service id.
   */
  protected RAMIndexManager(Analyzer anlzr, String serviceId) {

    analyzer = anlzr;
    ramDirectory = new RAMDirectory();
    this.serviceId = serviceId;

    // Must run last: the populator reads serviceId and opens a writer through getIndexWriter,
    // which needs analyzer and ramDirectory set above.
    indexDbInitialized = RAMDirPopulator.initRamDirFromDbDir(this);
  }

  @Override
  public void dispose() {

    try {
      if (writer != null) {
        writer.close();
      }

      if (ramDirectory != null) {
        ramDirectory.close();
      }
      writer = null;
      ramDirectory = null;
    } catch (IOException e) {

      throw new NorvoraSearchFault(e);

    }

    // Reached only when both closes succeed; the factory replaces a disposed manager with a new
    // one on the next lookup.
    disposed = true;

  }

  @Override
  public void optimize() {

    try {

      if (GssConfiguration.isIndexPersistenceSetup()) {

        String fullIndexPath = GssConfiguration
          .getFileIndexPathForSearchService(serviceId);

        try (FSDirectory fileDirectory = FSDirectory.open(new File(fullIndexPath))) {
          // create is false, so the existing file index is opened and merged in place; any failure
          // here, including opening the writer, becomes an IndexPersistenceException instead of
          // being logged below.
          try (IndexWriter optimizer = new IndexWriterWrapper(fileDirectory,
            analyzer, false, false)) {
            optimizer.optimize();
          } catch (Exception e) {
            throw new IndexPersistenceException(e);
          }
        }
      }
    } catch (CorruptIndexException e) {
      GSSLogger.error(GSSTRACE.INDEXMANAGER_INDEX_CORRUPT, e);
    } catch (IOException e) {
      GSSLogger.error(GSSTRACE.INDEXMANAGER_INDEX_CORRUPT, e);
    }
  }

  @Override
  protected void persist() {

    DateTime startTime = logPersistStart();

    // Skips writing when the RAM index is empty or disposed, so an empty RAM index never
    // overwrites the file index.
    if (persistRequired()) {
      try {
        doPersist();
      } catch (IOException e) {

        try {
          String fullIndexPath = GssConfiguration
            .getFileIndexPathForSearchService(serviceId);
          try (FSDirectory fileDirectory = FSDirectory.open(new File(fullIndexPath))) {
            // The first failure is retried once after deleting the whole file index directory; a
            // second failure is wrapped, and the end trace is then skipped.
            FileIndexManager.deleteFileDirectory(fileDirectory.getDirectory());
          }
          doPersist();
        } catch (IOException e1) {
          throw new IndexPersistenceException(e1);
        }
      }
    }
    logPersistEnd(startTime);

  }

  private void doPersist()
    throws
      IOException {

    String dirName = System.getProperty(stFsDirStore);

    String fullIndexPath = GssConfiguration.getFileIndexPathForSearchService(
      serviceId);

    FSDirectory fileDirectory = FSDirectory.open(new File(fullIndexPath));

    IndexWriter dbWriter = null;
    try {
      // create is true, so the file index is replaced by exactly the RAM contents rather than
      // appended to.
      dbWriter = new IndexWriterWrapper(fileDirectory, analyzer, true, false);

      WriterProperties.setWriterProps(dbWriter);

      dbWriter.addIndexes(new Directory[] {ramDirectory});

      dbWriter.commit();
      dbWriter.close();
      dbWriter = null;
    } finally {
      // on a failure, let go of the write lock so that a retry can take it
      if (dbWriter != null) {
        // dbWriter is still non-null only when a step before the explicit close threw.
        dbWriter.rollback();
      }
      fileDirectory.close();
    }

    // If FSDIRSTORE property is set then copy to the Dir given by it.
    if (dirName != null && !"".equals(dirName)) {
      // The copy goes to a subdirectory named by serviceId; for example, property /backup and
      // service s1 give /backup/s1. Nothing is copied if the base directory does not exist.
      File dir = new File(dirName);

      if (dir.exists()) {
        dirName = dirName + File.separator + serviceId;

        try (FSDirectory storeDirectory = FSDirectory.open(new File(dirName))) {
          for (String file : ramDirectory.listAll()) {
            ramDirectory.copy(storeDirectory, file, file);
          }
        }
      }
    }
  }

  private boolean persistRequired() {

    boolean persist = true;

    try {

      // A null directory means dispose has already run.
      if (ramDirectory == null || ramDirectory.listAll().length == 0) {

        persist = false;
      }
    } catch (Exception e) {
      throw new IndexPersistenceException(e);
    }

    return persist;
  }

  private DateTime logPersistStart() {

    DateTime startTime = DateTime.getCurrentDateTime();

    String traceMsg = new LocalisableString(
      GSSTRACE.INDEXMANAGER_PERSISTENCE_ST2).arg(startTime).getMessage();

    GSSLogger.debug(traceMsg);

    return startTime;
  }

  private void logPersistEnd(DateTime startTime) {

    DateTime endTime = DateTime.getCurrentDateTime();

    long elapsed = endTime.asLong() - startTime.asLong();

    String traceMsg = new LocalisableString(
      GSSTRACE.INDEXMANAGER_PERSISTENCE_UPDATE).arg(endTime).getMessage();

    GSSLogger.debug(traceMsg);

    String msg = "IndexManager: updateDbIndex: elapsedTime=%s ms., indexName=%s.";

    GSSLogger.debug(String.format(msg, elapsed,
      IndexManager.getIndexName(serviceId)));
  }

  /**
   * Gets the index writer.
   *
   * @return the index writer. The writer will create the index for the index
   *         location if it does not already exist.
   */
  @Override
  public IndexWriter getIndexWriter() {

    // Built once and reused until resetIndexWriter, flush or dispose clears the field.
    if (writer == null) {
      try {
        // The writer creates a fresh index only when the RAM directory is empty, and the
        // autoCommit flag commits immediately after creation.
        writer = new IndexWriterWrapper(ramDirectory, analyzer,
          ramDirectory.listAll().length == 0, true);
        WriterProperties.setWriterProps(writer);
      } catch (IOException e) {
        // IOException is wrapped, so this override declares no checked exceptions.
        throw new NorvoraSearchFault(e);
      }
    }
    return writer;

  }

  /**
   * Gets the ram directory where the index is held.
   *
   * @return the directory where the index data is held.
   */
  @Override
  public Directory getDirectory() {

    // Null after dispose.
    return ramDirectory;
  }

}
