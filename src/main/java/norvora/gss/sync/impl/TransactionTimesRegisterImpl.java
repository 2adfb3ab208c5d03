/*
 * Records sync gaps for a transaction as it is registered. registerTransactionStartTime reads the
 * set of search service IDs changed in the transaction from facade scope, and skips transactions
 * run by the sync program itself. handleTransactionTimes then compares the window from transaction
 * start to now against every stored sync timestamp. It inserts a gap row for each matching node
 * and service, and ignores duplicate inserts.
 */
package norvora.gss.sync.impl;

import norvora.core.fact.GSSSyncGapFactory;
import norvora.core.fact.GSSSyncTimestampFactory;
import norvora.core.impl.SearchServiceMapper;
import norvora.core.impl.util.GSSTime;
import norvora.core.intf.DoGSSSync;
import norvora.core.intf.GSSSyncGap;
import norvora.core.intf.GSSSyncTimestamp;
import norvora.core.struct.GSSSyncGapDtls;
import norvora.core.struct.GSSSyncTimestampDtls;
import norvora.core.struct.GSSSyncTimestampDtlsList;
import norvora.message.GSSTRACE;
import norvora.util.dataaccess.TransactionTimesRegister;
import norvora.util.exception.AppException;
import norvora.util.exception.DuplicateRecordException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

import java.util.HashSet;

/**
 * Extension point implementation for recording gap times for subsequent sync
 * processing.
 *
 */
public class TransactionTimesRegisterImpl implements TransactionTimesRegister {

  /**
   * Sync class name; transactions whose program name starts with it are ignored
   */
  private static final String kGssSyncClassName;

  static {
    // Used as a prefix of the program name, so sync runs are skipped.
    kGssSyncClassName = DoGSSSync.class.getName();
  }

  /**
   * {@inheritDoc}
   */
  public void registerTransactionStartTime(final long txStartTimeLong)
    throws AppException, InformationalException {

    Object serviceIDSet = TransactionInfo.getFacadeScopeObject(SearchServiceMapper.kSearchServiceIDs);
    // No set in facade scope means no search service changed here, so nothing is recorded.
    if (serviceIDSet == null)
      return;
    HashSet<String> searchServiceIDs = (HashSet<String>)serviceIDSet;

    // only print if verbose
    if (Trace.atLeast(Trace.kTraceVerbose)){
      Trace.kTopLevelLogger.info(new LocalisableString(GSSTRACE.SERVICES_CHANGED_IN_TRANSACTION).arg(searchServiceIDs.toString()).getMessage());
    }

    String programName = TransactionInfo.getProgramName();
    // A null program name is treated as an ordinary transaction.
    if (programName != null && programName.startsWith(kGssSyncClassName)) {
      return;
    }

    DateTime startTime = new DateTime(txStartTimeLong);
    // The window ends at the current time.
    DateTime endTime = GSSTime.getTime();

    handleTransactionTimes(startTime, endTime, searchServiceIDs);
  }

  private void handleTransactionTimes(DateTime startTime, DateTime endTime, HashSet<String> searchServiceIDs)
    throws AppException, InformationalException {

    GSSSyncTimestampDtlsList syncTimes = getSyncTimes();
    for (GSSSyncTimestampDtls dtls : syncTimes.dtls) {
      // Matches when maxLastWritten lies within start to end, ends included. For start 10:00 and
      // end 10:05, a maxLastWritten of 10:03 gives a gap row and 10:06 gives none.
      if (searchServiceIDs.contains(dtls.searchServiceId) && 
          !(startTime.after(dtls.maxLastWritten) || endTime.before((dtls.maxLastWritten)))) {
        GSSSyncGap gapEnt = GSSSyncGapFactory.newInstance();
        GSSSyncGapDtls gapDtls = new GSSSyncGapDtls();
        gapDtls.nodeName = dtls.nodeName;
        gapDtls.searchServiceId = dtls.searchServiceId;
        gapDtls.startTime = startTime;
        gapDtls.endTime = endTime;
        // An existing gap with the same key is caught here, so the loop goes on with the remaining
        // timestamps.
        try {
          gapEnt.insert(gapDtls);
        } catch (DuplicateRecordException die) {
          //ignore
        }
      }
    }
  }

  private GSSSyncTimestampDtlsList getSyncTimes()
    throws AppException, InformationalException {

    GSSSyncTimestamp ent = GSSSyncTimestampFactory.newInstance();
    // Reads all timestamp rows, and the caller filters them by service ID.
    return ent.readAll();
  }
}
