package norvora.core.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * This entity keeps a list of the timestamps of the last commits to the
 * datastore and pages index for each pair of source/destination nodes.
 * 
 */

public abstract class GSSSyncTimestamp implements
    norvora.core.intf.GSSSyncTimestamp {

  // ___________________________________________________________________________
  /**
   * Inserts an instance of GSSSyncTimestamp.
   * 
   * @param details
   * The details of the GSSSyncTimestamp instance to be inserted.
   */
  private static final DataAccess insertDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.core.struct.GSSSyncTimestampDtls.class,
        DataAccess.kNoArg2Class,
        "insert",
        "GSSSyncTimestamp",
        "insert",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSSyncTimestamp.insert",
          false), null, false, false));

  /**
   * Inserts an instance of GSSSyncTimestamp.
   * 
   * @param details
   * The details of the GSSSyncTimestamp instance to be inserted.
   */
  public void insert(norvora.core.struct.GSSSyncTimestampDtls details)
    throws AppException, InformationalException {
    // insertDataAccess and its audit flag are fixed at class load. A later change to the audit
    // property is not picked up while the class stays loaded.
    insertDataAccess.execute(null, details);
  }

  // ___________________________________________________________________________
  /**
   * Reads an instance of GSSSyncTimestamp.
   * 
   * @param key
   * The primary key of the GSSSyncTimestamp instance to be read.
   * @param forUpdate
   * Whether read is for update or not.
   * 
   * @return The details of the GSSSyncTimestamp instance read.
   */
  private static final DataAccess readDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        norvora.core.struct.GSSSyncTimestampDtls.class,
        norvora.core.struct.GSSSyncTimestampKey.class,
        DataAccess.kNoArg2Class,
        "read",
        "GSSSyncTimestamp",
        "read",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSSyncTimestamp.read", false),
        null, false));

  /**
   * Reads an instance of GSSSyncTimestamp.
   * 
   * @param key
   * The primary key of the GSSSyncTimestamp instance to be read.
   * @param forUpdate
   * Whether read is for update or not.
   * 
   * @return The details of the GSSSyncTimestamp instance read.
   */
  public norvora.core.struct.GSSSyncTimestampDtls read(
    norvora.core.struct.GSSSyncTimestampKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // The cast relies on readDataAccess declaring GSSSyncTimestampDtls as its result class. A null
    // indicator leaves a missing row to DataAccess. Pass a NotFoundIndicator to test for it
    // instead.
    norvora.core.struct.GSSSyncTimestampDtls readDetails =
      (norvora.core.struct.GSSSyncTimestampDtls) readDataAccess.execute(null,
        key, forUpdate);

    return readDetails;

  }

  /**
   * Reads an instance of GSSSyncTimestamp.
   * 
   * @param key
   * The primary key of the GSSSyncTimestamp instance to be read.
   * @param forUpdate
   * Whether read is for update or not.
   * @param nfIndicator
   * Not Found Indicator
   * @return The details of the GSSSyncTimestamp instance read.
   */
  public norvora.core.struct.GSSSyncTimestampDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.core.struct.GSSSyncTimestampKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // Same query as above, with the caller's indicator in place of null.
    norvora.core.struct.GSSSyncTimestampDtls readDetails =
      (norvora.core.struct.GSSSyncTimestampDtls) readDataAccess.execute(
        nfIndicator, key, forUpdate);

    return readDetails;

  }

  // ___________________________________________________________________________
  /**
   * Reads an instance of GSSSyncTimestamp.
   * 
   * @param key
   * The primary key of the GSSSyncTimestamp instance to be read.
   * 
   * @return The details of the GSSSyncTimestamp instance read.
   */
  public norvora.core.struct.GSSSyncTimestampDtls read(
    norvora.core.struct.GSSSyncTimestampKey key) throws AppException,
    InformationalException {
    // forUpdate is fixed at false, so this is a plain read.
    norvora.core.struct.GSSSyncTimestampDtls readDetails =
      (norvora.core.struct.GSSSyncTimestampDtls) readDataAccess.execute(null,
        key, false);

    return readDetails;

  }

  /**
   * Reads an instance of GSSSyncTimestamp.
   * 
   * @param key
   * The primary key of the GSSSyncTimestamp instance to be read.
   * 
   * @return The details of the GSSSyncTimestamp instance read.
   */
  public norvora.core.struct.GSSSyncTimestampDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.core.struct.GSSSyncTimestampKey key) throws AppException,
    InformationalException {
    // Passes the caller's indicator with forUpdate fixed at false.
    norvora.core.struct.GSSSyncTimestampDtls readDetails =
      (norvora.core.struct.GSSSyncTimestampDtls) readDataAccess.execute(
        nfIndicator, key, false);

    return readDetails;

  }

  // ___________________________________________________________________________
  /**
   * Modifies an instance of GSSSyncTimestamp.
   * 
   * @param key
   * The primary key of the GSSSyncTimestamp instance to be modified.
   * @param details
   * The details of the GSSSyncTimestamp instance to be modified.
   */
  private static final DataAccess modifyDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.core.struct.GSSSyncTimestampKey.class,
        norvora.core.struct.GSSSyncTimestampDtls.class,
        "modify",
        "GSSSyncTimestamp",
        "modify",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSSyncTimestamp.modify",
          false), null, false, false));

  /**
   * Modifies an instance of GSSSyncTimestamp.
   * 
   * @param key
   * The primary key of the GSSSyncTimestamp instance to be modified.
   * @param details
   * The details of the GSSSyncTimestamp instance to be modified.
   */
  public void modify(norvora.core.struct.GSSSyncTimestampKey key,
    norvora.core.struct.GSSSyncTimestampDtls details) throws AppException,
    InformationalException {
    // Writes the whole details record for key. When only the max last written timestamp changes,
    // modifyMaxLastWritten avoids writing the other columns from a possibly older copy.
    modifyDataAccess.execute(null, key, details);

  }

  // ___________________________________________________________________________
  /**
   * Reads all instances of GSSSyncTimestamp.
   * 
   * @return Details of the GSSSyncTimestamp instances read.
   */
  private static final DataAccess readAllDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        norvora.core.struct.GSSSyncTimestampDtls.class,
        DataAccess.kNoArg1Class,
        DataAccess.kNoArg2Class,
        "nkreadmulti",
        "GSSSyncTimestamp",
        "readAll",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSSyncTimestamp.readAll",
          false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Reads all instances of GSSSyncTimestamp.
   * 
   * @param rmop
   * a read mult operation.
   */
  public void readAll(
    ReadmultiOperation<norvora.core.struct.GSSSyncTimestampDtls> rmop)
    throws AppException, InformationalException {
    // readAllDataAccess declares no key class, so null fills the key slot and every row is read.
    readAllDataAccess.execute(null, null, rmop, false);
  }

  /**
   * Reads all instances of GSSSyncTimestamp.
   * 
   * @return Details of the GSSSyncTimestamp instances read.
   */
  public norvora.core.struct.GSSSyncTimestampDtlsList readAll()
    throws AppException, InformationalException {
    // Starts empty, so when the table has no rows the caller gets an empty list, not null.
    norvora.core.struct.GSSSyncTimestampDtlsList readList =
      new norvora.core.struct.GSSSyncTimestampDtlsList();
    // Reads every row, bounded by the configured read-multi maximum. For larger tables, use
    // readAll with a ReadmultiOperation.
    readAllDataAccess.execute(
      null,
      null,
      new StandardReadmultiOperation(
        norvora.util.resources.Configuration.getReadMultiMax(),
        readList.dtls, false), false);

    return readList;

  }

  // ___________________________________________________________________________
  /**
   * Removes an instance of GSSSyncTimestamp.
   * 
   * @param key
   * The primary key of the GSSSyncTimestamp instance to be removed.
   */
  private static final DataAccess removeDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.core.struct.GSSSyncTimestampKey.class,
        DataAccess.kNoArg2Class,
        "remove",
        "GSSSyncTimestamp",
        "remove",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSSyncTimestamp.remove",
          false), null, false));

  /**
   * Removes an instance of GSSSyncTimestamp.
   * 
   * @param key
   * The primary key of the GSSSyncTimestamp instance to be removed.
   */
  public void remove(norvora.core.struct.GSSSyncTimestampKey key)
    throws AppException, InformationalException {
    // Removes only the row for key. No other source/destination pair is touched.
    removeDataAccess.execute(null, key);

  }

  // ___________________________________________________________________________
  /**
   * Reads a list of GSSSyncTimestamp record for a given search service.
   * 
   * @param searchServiceId
   * The ID of the search service
   * 
   * @return The timestamp details.
   */
  private static final DataAccess readByServiceIdDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        norvora.core.struct.GSSSyncTimestampDtls.class,
        norvora.core.struct.SearchServiceKey.class,
        DataAccess.kNoArg2Class,
        "readmulti",
        "GSSSyncTimestamp",
        "readByServiceId",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSSyncTimestamp.readByServiceId",
          false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Reads a list of GSSSyncTimestamp record for a given search service.
   * 
   * @param searchServiceId
   * The ID of the search service
   * @param rmop
   * a read mult operation.
   */
  public void readByServiceId(norvora.core.struct.SearchServiceKey searchServiceId,
    ReadmultiOperation<norvora.core.struct.GSSSyncTimestampDtls> rmop)
    throws AppException, InformationalException {
    // Rows for the service go to rmop, so the caller's operation decides how many are kept and
    // where.
    readByServiceIdDataAccess.execute(null, searchServiceId, rmop, false);
  }

  /**
   * Reads a list of GSSSyncTimestamp record for a given search service.
   * 
   * @param searchServiceId
   * The ID of the search service
   * @return The timestamp details.
   */
  public norvora.core.struct.GSSSyncTimestampDtlsList readByServiceId(
    norvora.core.struct.SearchServiceKey searchServiceId) throws AppException,
    InformationalException {
    // Empty until filled, so a service with no rows gives an empty list, not null.
    norvora.core.struct.GSSSyncTimestampDtlsList readList =
      new norvora.core.struct.GSSSyncTimestampDtlsList();
    // Bounded by the configured read-multi maximum. Use the ReadmultiOperation overload to apply a
    // different limit.
    readByServiceIdDataAccess.execute(
      null,
      searchServiceId,
      new StandardReadmultiOperation(
        norvora.util.resources.Configuration.getReadMultiMax(),
        readList.dtls, false), false);

    return readList;

  }

  // ___________________________________________________________________________
  /**
   * Modifies just the max last written timestamp of a GSSSyncTimestamp
   * record.
   * 
   * @param key
   * The key of the GSSSyncTimestamp record to modify.
   * @param timestampWrapper
   * wrapper class for the maxLastWritten timestamps.
   */
  private static final DataAccess modifyMaxLastWrittenDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.core.struct.GSSSyncTimestampKey.class,
        norvora.core.struct.MaxLastWrittenWrapper.class,
        "nsmodify",
        "GSSSyncTimestamp",
        "modifyMaxLastWritten",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSSyncTimestamp.modifyMaxLastWritten",
          false), null, false, false));

  /**
   * Modifies just the max last written timestamp of a GSSSyncTimestamp
   * record.
   * 
   * @param key
   * The key of the GSSSyncTimestamp record to modify.
   * @param timestampWrapper
   * wrapper class for the maxLastWritten timestamps.
   */
  public void modifyMaxLastWritten(
    norvora.core.struct.GSSSyncTimestampKey key,
    norvora.core.struct.MaxLastWrittenWrapper timestampWrapper)
    throws AppException, InformationalException {
    // The key and the wrapper are passed in the order the "nsmodify" metadata declares:
    // GSSSyncTimestampKey first, then MaxLastWrittenWrapper.
    modifyMaxLastWrittenDataAccess.execute(null, key, timestampWrapper);

  }
}
