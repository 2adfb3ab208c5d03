package norvora.core.intf;

import norvora.core.struct.SearchServiceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * This process exists to create a database record, creates the appropriate indexes,
 * inserts any ancillary data and finalizes the SQL commands associated with the
 * database search implementation file
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface DataBaseIndexPersist {

  /**
   * Persist the index data into the table and create the appropriate indexes.
   */
  @FacadeMethod(bizDate = "",
                tx = true,
                audit = false)
  public void persistIndex(final SearchServiceKey key) throws AppException,
      InformationalException;
}
