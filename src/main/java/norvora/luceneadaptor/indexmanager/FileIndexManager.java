package norvora.luceneadaptor.indexmanager;

import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.luceneadaptor.GssConfiguration;
import norvora.luceneadaptor.IndexPersistenceException;

import java.io.File;
import java.io.IOException;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.index.CorruptIndexException;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.LogMergePolicy;
import org.apache.lucene.index.SegmentInfo;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.store.LockObtainFailedException;

/**
 * Manages Lucene indices on a file system.
 */
public class FileIndexManager extends IndexManager {

  private FSDirectory fileDirectory;

  /**
   * Constructs an index manager using a file system to store the indices.
   *
   * @param anlzr
   *          the analyzer to use to create the index entries.
   * @param serviceId
   *          the search service id.
   *
   * @throws NorvoraSearchFault
   *           if an error occurs accessing the index db.
   */
  protected FileIndexManager(Analyzer anlzr, String serviceId)
    throws
      NorvoraSearchFault {

    try {
      analyzer = anlzr;
      String fullIndexPath = GssConfiguration.getFileIndexPathForSearchService(
        serviceId);
      // The directory is created here if missing, so the listAll() check below always runs on an
      // existing folder.
      fileDirectory = FSDirectory.open(new File(fullIndexPath));
      // Make sure the directory exists. If it doesn't, directory.list() will
      // return an empty array.
      File file = fileDirectory.getDirectory();

      if (!file.exists()) {
        file.mkdirs();
      }
      this.serviceId = serviceId;

      // The index counts as initialized when its folder holds any file at all. A new or empty
      // folder leaves the flag false.
      if (fileDirectory.listAll().length > 0) {
        indexDbInitialized = true;
      }
    } catch (IOException e) {
      // IOExceptions from resolving or opening the folder reach the caller wrapped as
      // NorvoraSearchFault.
      throw new NorvoraSearchFault(e);
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see norvora.luceneadaptor.indexmanager.IndexManager#dispose()
   */
  @Override
  public void dispose() {

    // And nothing to dispose

  }

  /*
   * (non-Javadoc)
   *
   * @see norvora.luceneadaptor.indexmanager.IndexManager#getDirectory()
   */
  @Override
  public Directory getDirectory() {

    return fileDirectory;

  }

  /*
   * (non-Javadoc)
   *
   * @see norvora.luceneadaptor.indexmanager.IndexManager#getIndexWriter()
   */
  @Override
  public IndexWriter getIndexWriter()
    throws
      CorruptIndexException, LockObtainFailedException, IOException {

    // The writer is created once and cached. persist() and resetIndexWriter() null it so the next
    // call opens a fresh one.
    if (writer == null) {
      try {
        boolean create = false;

        // CREATE only on an empty folder. Otherwise the existing index is opened and appended to.
        // The wrapper also commits at once, so a new index has a commit point on disk.
        if (fileDirectory.listAll().length == 0) {
          create = true;
        }
        writer = new IndexWriterWrapper(fileDirectory, analyzer, create, true);

        WriterProperties.setWriterProps(writer);

        // This policy replaces the one installed by setWriterProps. It copies that policy's limits
        // and adds no compound files.
        LogMergePolicy logMergePolicy = new LogMergePolicy() {

          {
            // every segment has the same size: none is too large to merge
            maxMergeSize = Long.MAX_VALUE;
          }

          // With every segment the same size, merge levels depend only on segment count, not
          // bytes. maxMergeDocs still caps merges by document count.
          @Override
          protected long size(SegmentInfo info)
            throws IOException {

            return 10L;
          }
        };

        logMergePolicy.setUseCompoundFile(false);
        // keeps the configured max merge docs and merge factor
        logMergePolicy.setMaxMergeDocs(writer.getMaxMergeDocs());
        logMergePolicy.setMergeFactor(writer.getMergeFactor());
        writer.setMergePolicy(logMergePolicy);
      } catch (IOException e) {
        // A failure to open the writer surfaces as NorvoraSearchFault, not as the declared
        // IOException.
        throw new NorvoraSearchFault(e);
      }
    }

    return writer;
  }

  /*
   * (non-Javadoc)
   *
   * @see norvora.luceneadaptor.indexmanager.IndexManager#optimize()
   */
  @Override
  public void optimize() {

    // And nothing to optimize...
  }

  /*
   * (non-Javadoc)
   *
   * @see norvora.luceneadaptor.indexmanager.IndexManager#persist()
   */
  @Override
  protected void persist() {

    try {
      // Commit and close make the changes durable and release the write lock. The writer is then
      // reopened in append mode, so the manager still holds an open writer after persisting.
      IndexWriter writer = getIndexWriter();
      writer.commit();
      writer.close();
      this.writer = null;
      getIndexWriter();
    } catch (CorruptIndexException e) {
      throw new IndexPersistenceException(e);
    } catch (IOException e) {
      throw new IndexPersistenceException(e);
    }
  }

  /**
   * Deletes the given path.
   *
   * @param path
   *          File dir or directory name.
   * @return false if unable to delete children or parent.
   */
  public static boolean deleteFileDirectory(File path) {

    // Deletes depth first. Results for children are ignored; only the delete of path itself
    // decides the return value. A missing path returns false.
    if (path.exists()) {
      File[] files = path.listFiles();

      // listFiles returns null when the path is a plain file
      if (files != null) {
        for (int i = 0; i < files.length; i++) {

          if (files[i].isDirectory()) {
            deleteFileDirectory(files[i]);
          } else {
            files[i].delete();
          }
        }
      }
    }

    return path.delete();
  }

}
