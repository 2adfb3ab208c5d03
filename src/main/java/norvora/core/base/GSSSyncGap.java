package norvora.core.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * This entity provides information regarding gaps (in seconds) on the source
 * node for each service for a given start/end timestamp.
 * 
 */

public abstract class GSSSyncGap implements norvora.core.intf.GSSSyncGap {

  // ___________________________________________________________________________
  /**
   * Inserts an instance of GSSSyncGap.
   * 
   * @param details
   * The details of the GSSSyncGap instance to be inserted.
   */
  private static final DataAccess insertDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.core.struct.GSSSyncGapDtls.class,
        DataAccess.kNoArg2Class,
        "insert",
        "GSSSyncGap",
        "insert",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSSyncGap.insert", false),
        null, false, false));

  /**
   * Inserts an instance of GSSSyncGap.
   * 
   * @param details
   * The details of the GSSSyncGap instance to be inserted.
   */
  public void insert(norvora.core.struct.GSSSyncGapDtls details)
    throws AppException, InformationalException {
    // insertDataAccess and its audit flag are set up once at class load. Changing the audit
    // property later does not reach it while the class stays loaded.
    insertDataAccess.execute(null, details);
  }

  // ___________________________________________________________________________
  /**
   * This method reads the gaps for a node from the database.
   * 
   * @param nodeName
   * The name of the node to read the gaps for.
   * 
   * @return list of gaps.
   */
  private static final DataAccess readByNodeNameDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        norvora.core.struct.GSSSyncGapDtls.class,
        norvora.core.struct.NodeNameWrapper.class,
        DataAccess.kNoArg2Class,
        "readmulti",
        "GSSSyncGap",
        "readByNodeName",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSSyncGap.readByNodeName",
          false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * This method reads the gaps for a node from the database.
   * 
   * @param nodeName
   * The name of the node to read the gaps for.
   * @param rmop
   * a read multi operation.
   */
  public void readByNodeName(norvora.core.struct.NodeNameWrapper nodeName,
    ReadmultiOperation<norvora.core.struct.GSSSyncGapDtls> rmop)
    throws AppException, InformationalException {
    // Rows go to the caller's rmop, so the caller decides how many are kept and where they are
    // stored.
    readByNodeNameDataAccess.execute(null, nodeName, rmop, false);
  }

  /**
   * This method reads the gaps for a node from the database.
   * 
   * @param nodeName
   * The name of the node to read the gaps for.
   * @return list of gaps.
   */
  public norvora.core.struct.GSSSyncGapDtlsList readByNodeName(
    norvora.core.struct.NodeNameWrapper nodeName) throws AppException,
    InformationalException {
    // Starts empty, so when the node has no gaps an empty list is returned rather than null.
    norvora.core.struct.GSSSyncGapDtlsList readList =
      new norvora.core.struct.GSSSyncGapDtlsList();
    // The configured read-multi maximum bounds how many rows this list form handles. For more, use
    // the overload taking a ReadmultiOperation.
    readByNodeNameDataAccess.execute(
      null,
      nodeName,
      new StandardReadmultiOperation(
        norvora.util.resources.Configuration.getReadMultiMax(),
        readList.dtls, false), false);

    return readList;

  }

  // ___________________________________________________________________________
  /**
   * This method removes all gaps from the database.
   */
  private static final DataAccess nkremoveDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        DataAccess.kNoArg1Class,
        DataAccess.kNoArg2Class,
        "nkremove",
        "GSSSyncGap",
        "nkremove",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSSyncGap.nkremove", false),
        null, false));

  /**
   * This method removes all gaps from the database.
   */
  public void nkremove() throws AppException, InformationalException {
    // No argument narrows the removal, so it clears gaps for every node and service. Use
    // removeByNodeNameAndService to clear a single pair.
    nkremoveDataAccess.execute(null);
  }

  // ___________________________________________________________________________
  /**
   * This method reads the list of start and end times for the gaps for the
   * given name and service ID. It does this by finding the start time of the
   * oldest gap and ending with the start time of the youngest.
   * 
   * @param key
   * The combination of node name and service ID to find gaps for.
   * 
   * @return wrapper class for all combinations of start and end time.
   */
  private static final DataAccess readByNodeNameAndServiceDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        norvora.core.struct.StartAndEndTimeWrapper.class,
        norvora.core.struct.NameAndServiceIDWrapper.class,
        DataAccess.kNoArg2Class,
        "nsreadmulti",
        "GSSSyncGap",
        "readByNodeNameAndService",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSSyncGap.readByNodeNameAndService",
          false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * This method reads the list of start and end times for the gaps for the
   * given name and service ID. It does this by finding the start time of the
   * oldest gap and ending with the start time of the youngest.
   * 
   * @param key
   * The combination of node name and service ID to find gaps for.
   * @param rmop
   * a read multi operation.
   */
  public void readByNodeNameAndService(
    norvora.core.struct.NameAndServiceIDWrapper key,
    ReadmultiOperation<norvora.core.struct.StartAndEndTimeWrapper> rmop)
    throws AppException, InformationalException {
    // Each row delivered to rmop is a StartAndEndTimeWrapper, not a full GSSSyncGapDtls.
    readByNodeNameAndServiceDataAccess.execute(null, key, rmop, false);
  }

  /**
   * This method reads the list of start and end times for the gaps for the
   * given name and service ID. It does this by finding the start time of the
   * oldest gap and ending with the start time of the youngest.
   * 
   * @param key
   * The combination of node name and service ID to find gaps for.
   * @return wrapper class for all combinations of start and end time.
   */
  public norvora.core.struct.StartAndEndTimeWrapperList
    readByNodeNameAndService(
      norvora.core.struct.NameAndServiceIDWrapper key) throws AppException,
      InformationalException {
    // Left empty when no gaps match the node and service, so callers get an empty list, not null.
    norvora.core.struct.StartAndEndTimeWrapperList readList =
      new norvora.core.struct.StartAndEndTimeWrapperList();
    // Bounded by the configured read-multi maximum. The overload taking a ReadmultiOperation lets
    // the caller control the limit.
    readByNodeNameAndServiceDataAccess.execute(
      null,
      key,
      new StandardReadmultiOperation(
        norvora.util.resources.Configuration.getReadMultiMax(),
        readList.dtls, false), false);

    return readList;

  }

  // ___________________________________________________________________________
  /**
   * This method removes all gaps for a given combination of node name and
   * service ID.
   * 
   * @param key
   * The combination of node name and service ID to remove gaps for.
   */
  private static final DataAccess removeByNodeNameAndServiceDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.core.struct.NameAndServiceIDWrapper.class,
        DataAccess.kNoArg2Class,
        "nsremove",
        "GSSSyncGap",
        "removeByNodeNameAndService",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSSyncGap.removeByNodeNameAndService",
          false), null, false));

  /**
   * This method removes all gaps for a given combination of node name and
   * service ID.
   * 
   * @param key
   * The combination of node name and service ID to remove gaps for.
   */
  public void removeByNodeNameAndService(
    norvora.core.struct.NameAndServiceIDWrapper key) throws AppException,
    InformationalException {
    // Only rows matching both the node name and the service ID in key are removed. Gaps for other
    // pairs remain.
    removeByNodeNameAndServiceDataAccess.execute(null, key);

  }
}
