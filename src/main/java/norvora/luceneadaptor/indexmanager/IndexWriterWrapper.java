package norvora.luceneadaptor.indexmanager;

import norvora.core.impl.util.logging.GSSLogger;
import norvora.message.GSSTRACE;
import norvora.util.exception.LocalisableString;

import java.io.IOException;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.index.CorruptIndexException;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.IndexWriterConfig.OpenMode;
import org.apache.lucene.index.SerialMergeScheduler;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.LockObtainFailedException;
import org.apache.lucene.store.jdbc.JdbcDirectory;
import org.apache.lucene.util.Version;

/**
 * IndexWriter wrapper.
 *
 */
public class IndexWriterWrapper extends IndexWriter {

  /**
   * <code>IndexWriterWrapper</code> constructor.
   *
   * @param directory
   *          the directory holding the index.
   * @param analyzer
   *          the analyzer used for indexing.
   * @param create
   *          true to create a new index, replacing any existing one.
   * @param autoCommit
   *          commits straight after creation when true.
   * @throws IOException
   *           if the writer cannot be created.
   */
  public IndexWriterWrapper(Directory directory, Analyzer analyzer,
    boolean create, boolean autoCommit)
    throws
      IOException {

    // The config is built in a static helper because the super call must come first in a
    // constructor.
    super(directory, config(directory, analyzer, create));
    if (autoCommit) {
      // Writes a commit point at once. A freshly created index then exists on disk and can be
      // opened for reading before any document is added.
      this.commit();

    }

    traceInit(directory);
  }

  /**
   * Creates index writer wrapper.
   *
   * @param directory
   *          the directory holding the index.
   * @param analyzer
   *          the analyzer used for indexing.
   * @param create
   *          true to create a new index, replacing any existing one.
   * @throws CorruptIndexException
   *           if the index is corrupt.
   * @throws LockObtainFailedException
   *           if the directory lock cannot be obtained.
   * @throws IOException
   *           if the writer cannot be created.
   */
  public IndexWriterWrapper(Directory directory, Analyzer analyzer,
    boolean create)
    throws
      CorruptIndexException, LockObtainFailedException, IOException {

    super(directory, config(directory, analyzer, create));

    traceInit(directory);

  }

  /**
   * <code>IndexWriterWrapper</code> constructor.
   *
   * @param directory
   *          the directory holding the index.
   * @param analyzer
   *          the analyzer used for indexing.
   * @throws CorruptIndexException
   *           if the index is corrupt.
   * @throws LockObtainFailedException
   *           if the directory lock cannot be obtained.
   * @throws IOException
   *           if the writer cannot be created.
   */
  public IndexWriterWrapper(Directory directory, Analyzer analyzer)
    throws
      CorruptIndexException, LockObtainFailedException, IOException {

    // create false means CREATE_OR_APPEND: an existing index is opened, and a new one is made if
    // none exists.
    super(directory, config(directory, analyzer, false));

    traceInit(directory);
  }

  /**
   * Logs, then delegates. IndexWriter.close() waits for merges and commits pending changes.
   */
  @Override
  public void close()
    throws
      IOException {

    String traceMsg = new LocalisableString(
      GSSTRACE.INDEXMANAGER_WRITER_CLOSE).arg(this.toString()).getMessage();

    GSSLogger.infoIfUltraVerboseOn(traceMsg);

    super.close();
  }

  /**
   * The writer's settings: a new index or the existing one; on the JDBC
   * store merges run in the writing thread, which holds the connection.
   */
  private static IndexWriterConfig config(Directory directory,
    Analyzer analyzer, boolean create) {
    // LUCENE_36 fixes the compatibility version of analysis and index behaviour. CREATE discards
    // any existing index in the directory.
    IndexWriterConfig config = new IndexWriterConfig(Version.LUCENE_36, analyzer)
      .setOpenMode(create ? OpenMode.CREATE : OpenMode.CREATE_OR_APPEND);
    // Other directories keep the library's default concurrent merge scheduler, which merges in
    // background threads.
    if (directory instanceof JdbcDirectory) {
      config.setMergeScheduler(new SerialMergeScheduler());
    }
    return config;
  }

  private void traceInit(Directory dir) {

    String traceMsg = new LocalisableString(
      GSSTRACE.INDEXMANAGER_WRITER_CREATE).arg(this.toString()).getMessage();

    GSSLogger.infoIfUltraVerboseOn(traceMsg);

  }

}
