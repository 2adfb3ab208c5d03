package norvora.core.impl;

import norvora.core.impl.util.SearchServiceManager;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.struct.SearchServiceRowDtls;
import norvora.core.struct.SearchServiceRowDtlsList;
import norvora.message.GSSTRACE;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;

/**
 * This class is for extending ReadMultiOperation in order to periodically write
 * results to the Staging DB. The class is specialised to read search service
 * rows and periodically write them to the Staging Db.
 *
 */
public class PersistReadMultiOperation extends ReadmultiOperation<SearchServiceRowDtls> {

  // Batch size when writing results back to DB. Making the number smaller will
  // decrease the memory used by this process but the time to write results
  // back will correspondingly increase. Conversely, a larger number will
  // decrease the time to write results back to the DB but increase memory
  // usage.
  private static final int kMaxRowsReadBeforeFlush = 1000;

  // Keep a running total of rows read
  private int rowCountTotal;

  // The running total for the current batch
  private int rowCount;

  // The search service the rows are imported into
  private final String serviceId;

  // Is operation performed without producing informational output
  private boolean isSilent;

  // To keep the rows read from the source database
  private final SearchServiceRowDtlsList rows = new SearchServiceRowDtlsList();

  /**
   * Constructor. This version does produce logging data
   *
   * @param serviceId name of the service for which we are required to create
   * rows
   * @throws AppException
   * @throws InformationalException
   */
  public PersistReadMultiOperation(final String serviceId)
    throws AppException, InformationalException {

    // isSilent stays false, so progress is logged.
    this.serviceId = serviceId;
  }

  /**
   * Constructor with an isSilent flag to deliberately suppress logging data.
   *
   * @param serviceId name of the service we are required to reindex
   * @param isSilent is the operation performed without producing informational
   * output
   * @throws AppException
   * @throws InformationalException
   */
  public PersistReadMultiOperation(final String serviceId,
    final boolean isSilent) throws AppException, InformationalException {

    this.serviceId = serviceId;
    this.isSilent = isSilent;
  }

  /**
   * Collects each row read and periodically imports the collected rows into
   * the search service.
   *
   */
  @Override
  public boolean operation(final SearchServiceRowDtls dtls)
    throws AppException, InformationalException {

    // The row is added before the flush check, so the 1000th row goes out in that batch. At 999
    // held rows, 999 + 1 == 1000 triggers the import.
    rows.dtls.add(dtls);

    // Flush result now or later?
    if (rowCount + 1 == kMaxRowsReadBeforeFlush) {

      // Write this result to the server staging DB
      SearchServiceManager.importRowsToService(serviceId, rows);
      // Reset the counter and result
      rowCount = 0;
      // Cleared only after the import has consumed the batch.
      rows.dtls.clear();
      // One more hit to the overall total
      rowCountTotal++;

      // Add some logging
      if (!isSilent) {
        // Logged once per batch, with the running total of all rows read.
        GSSLogger.infoAlways(new LocalisableString(
          GSSTRACE.TOTAL_RECORDS_BEING_PROCESSED_FOR_SEARCHSERVICE)
          .arg(rowCountTotal).arg(serviceId).getMessage());
      }
    } else {
      // Increment the counters by 1.
      this.rowCount++;
      // The total grows in both branches, so it counts every row, flushed or held.
      this.rowCountTotal++;
    }
    return true;
  }

  /**
   * Write anything left over in the meantime and add some logging
   *
   * {@inheritDoc}
   */
  @Override
  public void post() throws AppException, InformationalException {

    // The base post() runs before the leftover rows are imported. The import is called even when
    // no rows remain.
    super.post();

    // Write out whatever is left over
    SearchServiceManager.importRowsToService(serviceId, rows);

    // Add some logging again to show we're done
    if (!isSilent) {
      // The final total includes rows from the last partial batch.
      GSSLogger.infoAlways(new LocalisableString(
        GSSTRACE.TOTAL_RECORDS_PROCESSED_FOR_SEARCHSERVICE)
        .arg(serviceId).arg(rowCountTotal).getMessage());
    }
  }
}
