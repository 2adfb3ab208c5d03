package norvora.luceneadaptor.indexmanager;

import norvora.core.impl.util.logging.GSSLogger;
import norvora.luceneadaptor.GssConfiguration;
import norvora.message.GSSTRACE;
import norvora.util.exception.LocalisableString;
import norvora.util.type.DateTime;

import java.io.File;
import java.io.IOException;

import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;

/**
 * Gets a ramdirectory and fills in the contents of the associated index.
 */
public final class RAMDirPopulator {

  private RAMDirPopulator() {

    // Ensure that we cant create this utility class.
  }

  /*
   * Initializes the ramdirectory from the persisted file index. If index
   * persistence is not set up this method takes no action and returns false.
   *
   * @param indexManager associated with the index
   *
   * @return true if the index was loaded from the persisted index.
   */
  public static boolean initRamDirFromDbDir(IndexManager indexManager) {

    // Without persistence no file is touched, and the RAM index starts empty.
    if (!GssConfiguration.isIndexPersistenceSetup()) {
      return false;
    }

    boolean initializedFromDb = false;
    String fullIndexPath = GssConfiguration.getFileIndexPathForSearchService(
      indexManager.serviceId);

    DateTime startTime = initRamFromDBTraceStartTime();

    // The file directory is closed on exit. The segments copied into the RAM index stay there.
    try (FSDirectory fileDirectory = FSDirectory.open(new File(fullIndexPath))) {

      // More than one file is required. A folder holding a single file is treated as holding no
      // index.
      if (fileDirectory.listAll().length > 1) {
        // Both calls return the same cached writer. The commit makes the copied segments visible
        // to readers.
        indexManager.getIndexWriter().addIndexes(new Directory[] {fileDirectory});
        indexManager.getIndexWriter().commit();
        initializedFromDb = true;
      }
    } catch (IOException e) {

      // An IOException is only logged, and false is returned. The caller then treats the index as
      // empty.
      GSSLogger.debug(GSSTRACE.INDEXMANAGER_PERSISTINDEX_PROB1);
    }

    // Logged whether or not the load succeeded.
    initRamFromDBTraceEndTime(startTime, indexManager.getIndexName());

    return initializedFromDb;
  }

  /**
   * Logs the start time for the populating the ramdirectory with the contents
   * of the persisted index.
   *
   * @return start date time
   */
  private static DateTime initRamFromDBTraceStartTime() {

    DateTime startTime = DateTime.getCurrentDateTime();

    String traceMsg = new LocalisableString(
      GSSTRACE.INDEXMANAGER_PERSISTINDEX_ST1).arg(startTime).getMessage();
    GSSLogger.debug(traceMsg);

    return startTime;
  }

  /**
   * Logs the end time for the populating the ramdirectory with the contents of
   * the persisted index.
   *
   * @param startTime
   *          the start time of the population process.
   * @param indexName
   *          the name of the index.
   */
  private static void initRamFromDBTraceEndTime(DateTime startTime,
    String indexName) {

    DateTime endTime = DateTime.getCurrentDateTime();

    // Difference of the asLong values, e.g. 5000 and 5320 give 320.
    long elapsed = endTime.asLong() - startTime.asLong();

    String traceMsg = new LocalisableString(
      GSSTRACE.INDEXMANAGER_PERSISTINDEX_INIT).arg(endTime).getMessage();

    GSSLogger.debug(traceMsg);

    GSSLogger.debug(
      new LocalisableString(GSSTRACE.INDEXMANAGER_PERSISTINDEX_ET1)
        .arg(elapsed).arg(indexName).getMessage());

  }

}
