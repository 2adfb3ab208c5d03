package norvora.core.impl;

import norvora.core.fact.SearchControllerFactory;
import norvora.core.fact.SearchServiceFactory;
import norvora.core.impl.util.GSSTime;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowDtls;
import norvora.core.struct.SearchServiceRowDtlsList;
import norvora.message.GSSTRACE;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;

import java.util.List;

/**
 * A special instance of {@link ReadmultiOperation} that works in basically
 * the same way but also keeps track of items read and periodically saves them
 * to the Server Staging DB.
 */
public class ExtractReadMultiOperation extends ReadmultiOperation {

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

  // Keeps track of the list of records we have read from the transactional DB
  // and potentially written back to the server's Staging DB
  private final SearchServiceRowDtlsList result = new SearchServiceRowDtlsList();

  // The current search service we're extracting data for
  private final SearchServiceKey sserviceId;

  // We use this to map a record to the index string and 'extKey' for the
  // server staging DB
  private final SearchServiceMapper mapper;

  // Points at the server staging DB
  private final norvora.core.intf.SearchController controller;

  // Provides the fields of the search service
  private final norvora.core.intf.SearchService ssObj;

  /**
   * Constructor uses a searchServiceId to determine what fields need to be
   * extracted when presented with the current record to process.
   *
   * @param serviceId the current service we are recalculating row data for
   */
  public ExtractReadMultiOperation(final SearchServiceKey serviceId) {

    // The controller, service object and mapper are created once per operation and reused for
    // every record read and every flush.
    this.sserviceId = serviceId;
    this.controller = SearchControllerFactory.newInstance();
    this.ssObj = SearchServiceFactory.newInstance();
    this.mapper = new SearchServiceMapper();
  }

  /**
   * Maps each record read to a search service row and periodically writes the
   * collected rows back to the server staging DB.
   *
   */
  public boolean operation(final Object objDtls) throws AppException,
    InformationalException {

    // Use mapper to translate the record into a list of objects
    final List<?> objList = this.mapper.getObjectList(this.sserviceId,
      objDtls);
    // Convert all the fields into a plain index string so it can be stored in
    // staging DB
    final String indexString = this.mapper.getIndexString(this.sserviceId,
      objList);

    // We also need external keys for the above
    final String extKey = this.mapper.getExtKey(this.sserviceId, objList);

    final SearchServiceRowDtls searchServiceRow = new SearchServiceRowDtls();

    // Row ID is the service ID and the external key joined with no separator, e.g. "S1" and "42"
    // give "S142".
    searchServiceRow.objRowId = this.sserviceId.searchServiceId + extKey;
    searchServiceRow.deleted = false;
    searchServiceRow.searchServiceId = this.sserviceId.searchServiceId;
    searchServiceRow.extKey = extKey;
    searchServiceRow.indexString = indexString;
    searchServiceRow.lastWritten = GSSTime.getTime();
    // The row is added before the flush check, so the row that reaches the batch size is written
    // in that same flush.
    this.result.dtls.addRef(searchServiceRow);

    // Flush result now or later?
    if (this.rowCount + 1 == kMaxRowsReadBeforeFlush) {

      // Write this result to the server staging DB
      this.controller.populateDb(this.sserviceId, this.result,
        this.ssObj.getFields(this.sserviceId.searchServiceId));
      // Reset the counter and result
      this.rowCount = 0;
      // Cleared only after populateDb has consumed the list. getResult() returns this same list,
      // so after a flush it holds only rows not yet written.
      result.dtls.clear();
      // One more hit to the overall total
      rowCountTotal++;

      // Add some logging
      GSSLogger.infoAlways(new LocalisableString(
        GSSTRACE.TOTAL_RECORDS_BEING_EXTRACTED_FOR_SEARCHSERVICE)
        .arg(this.rowCountTotal).arg(this.sserviceId.searchServiceId)
        .getMessage());

    } else {

      // rowCount counts rows held since the last flush, so the flush fires on the 1000th held row:
      // at 999 held rows, 999 + 1 == 1000.
      this.rowCount++;
      // The total grows in both branches, so it counts every row read, not just flushed ones.
      this.rowCountTotal++;
    }

    // Returns true for every record.
    return true;
  }

  /**
   * Write anything left over in the meantime and add some logging
   *
   * {@inheritDoc}
   */
  @Override
  public void post() throws AppException, InformationalException {

    // The base post() runs before the last partial batch is written. If nothing is left,
    // populateDb is still called, with an empty list.
    super.post();

    // Write out whatever is left over
    this.controller.populateDb(this.sserviceId, this.result,
      this.ssObj.getFields(this.sserviceId.searchServiceId));

    // Clear it just to be sure
    this.result.dtls.clear();

    // Add some logging again to show we're done
    GSSLogger.infoAlways(new LocalisableString(
      GSSTRACE.TOTAL_RECORDS_EXTRACTED_FOR_SEARCHSERVICE)
      .arg(this.sserviceId.searchServiceId).arg(this.rowCountTotal).getMessage());
  }

  /**
   * Returns the current result list
   *
   * @return
   *         the current result list
   */
  public final SearchServiceRowDtlsList getResult() {

    // This is the live list, not a copy. It is emptied on every flush and again in post().
    return this.result;
  }

}
