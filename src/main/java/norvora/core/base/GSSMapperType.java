package norvora.core.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * GSS Mapper Type
 * 
 */

public abstract class GSSMapperType implements
    norvora.core.intf.GSSMapperType {

  // ___________________________________________________________________________
  /**
   * The passed in <code>GSSMapperTypeKey</code> cannot be null. The
   * <code>GSSMapperTypeKey.mapperContextType</code> variable is mandatory.
   * 
   * @param key
   * The primary key of the GSSMapperType instance to be read.
   * @param forUpdate
   * Whether read is for update or not.
   * 
   * @return The details of the GSSMapperType instance read.
   */
  private static final DataAccess readDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        norvora.core.struct.GSSMapperTypeDtls.class,
        norvora.core.struct.GSSMapperTypeKey.class,
        DataAccess.kNoArg2Class,
        "read",
        "GSSMapperType",
        "read",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSMapperType.read", false),
        null, false));

  /**
   * The passed in <code>GSSMapperTypeKey</code> cannot be null. The
   * <code>GSSMapperTypeKey.mapperContextType</code> variable is mandatory.
   * 
   * @param key
   * The primary key of the GSSMapperType instance to be read.
   * @param forUpdate
   * Whether read is for update or not.
   * 
   * @return The details of the GSSMapperType instance read.
   */
  public norvora.core.struct.GSSMapperTypeDtls read(
    norvora.core.struct.GSSMapperTypeKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // The cast holds because readDataAccess declares GSSMapperTypeDtls as its result class. With a
    // null indicator a missing row is left to DataAccess. The overloads taking a NotFoundIndicator
    // let the caller test for it.
    norvora.core.struct.GSSMapperTypeDtls readDetails =
      (norvora.core.struct.GSSMapperTypeDtls) readDataAccess.execute(null,
        key, forUpdate);

    return readDetails;

  }

  /**
   * The passed in <code>GSSMapperTypeKey</code> cannot be null. The
   * <code>GSSMapperTypeKey.mapperContextType</code> variable is mandatory.
   * 
   * @param key
   * The primary key of the GSSMapperType instance to be read.
   * @param forUpdate
   * Whether read is for update or not.
   * @param nfIndicator
   * Not Found Indicator
   * @return The details of the GSSMapperType instance read.
   */
  public norvora.core.struct.GSSMapperTypeDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.core.struct.GSSMapperTypeKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // Same query as the overload above, except that the caller's indicator is passed in place of
    // null.
    norvora.core.struct.GSSMapperTypeDtls readDetails =
      (norvora.core.struct.GSSMapperTypeDtls) readDataAccess.execute(
        nfIndicator, key, forUpdate);

    return readDetails;

  }

  // ___________________________________________________________________________
  /**
   * The passed in <code>GSSMapperTypeKey</code> cannot be null. The
   * <code>GSSMapperTypeKey.mapperContextType</code> variable is mandatory.
   * 
   * @param key
   * The primary key of the GSSMapperType instance to be read.
   * 
   * @return The details of the GSSMapperType instance read.
   */
  public norvora.core.struct.GSSMapperTypeDtls read(
    norvora.core.struct.GSSMapperTypeKey key) throws AppException,
    InformationalException {
    // Not for update: forUpdate is always false in this overload.
    norvora.core.struct.GSSMapperTypeDtls readDetails =
      (norvora.core.struct.GSSMapperTypeDtls) readDataAccess.execute(null,
        key, false);

    return readDetails;

  }

  /**
   * The passed in <code>GSSMapperTypeKey</code> cannot be null. The
   * <code>GSSMapperTypeKey.mapperContextType</code> variable is mandatory.
   * 
   * @param key
   * The primary key of the GSSMapperType instance to be read.
   * 
   * @return The details of the GSSMapperType instance read.
   */
  public norvora.core.struct.GSSMapperTypeDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.core.struct.GSSMapperTypeKey key) throws AppException,
    InformationalException {
    // Passes the caller's indicator with forUpdate fixed at false.
    norvora.core.struct.GSSMapperTypeDtls readDetails =
      (norvora.core.struct.GSSMapperTypeDtls) readDataAccess.execute(
        nfIndicator, key, false);

    return readDetails;

  }

  // ___________________________________________________________________________
  /**
   * Reads an instance of GSSMapperType.
   * 
   * @param forUpdate
   * Whether read is for update or not.
   * 
   * @return Details of the GSSMapperType instance read.
   */
  private static final DataAccess readAllDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        norvora.core.struct.GSSMapperTypeDtls.class,
        DataAccess.kNoArg1Class,
        DataAccess.kNoArg2Class,
        "nkread",
        "GSSMapperType",
        "readAll",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSMapperType.readAll", false),
        null, false));

  /**
   * Reads an instance of GSSMapperType.
   * 
   * @param forUpdate
   * Whether read is for update or not.
   * 
   * @return Details of the GSSMapperType instance read.
   */
  public norvora.core.struct.GSSMapperTypeDtls readAll(boolean forUpdate)
    throws AppException, InformationalException {
    // readAllDataAccess takes no key, so only the indicator and forUpdate are passed. Its "nkread"
    // operation returns one GSSMapperTypeDtls, not a list, despite the method name.
    norvora.core.struct.GSSMapperTypeDtls readDetails =
      (norvora.core.struct.GSSMapperTypeDtls) readAllDataAccess.execute(null,
        forUpdate);

    return readDetails;

  }

  /**
   * Reads an instance of GSSMapperType.
   * 
   * @param forUpdate
   * Whether read is for update or not.
   * @param nfIndicator
   * Not Found Indicator
   * @return Details of the GSSMapperType instance read.
   */
  public norvora.core.struct.GSSMapperTypeDtls readAll(
    norvora.util.type.NotFoundIndicator nfIndicator, boolean forUpdate)
    throws AppException, InformationalException {
    // Same as readAll(forUpdate), but the caller can detect a missing row through the indicator.
    norvora.core.struct.GSSMapperTypeDtls readDetails =
      (norvora.core.struct.GSSMapperTypeDtls) readAllDataAccess.execute(
        nfIndicator, forUpdate);

    return readDetails;

  }

  // ___________________________________________________________________________
  /**
   * Reads an instance of GSSMapperType.
   * 
   * @return Details of the GSSMapperType instance read.
   */
  public norvora.core.struct.GSSMapperTypeDtls readAll()
    throws AppException, InformationalException {
    // A plain readAll, not for update.
    norvora.core.struct.GSSMapperTypeDtls readDetails =
      (norvora.core.struct.GSSMapperTypeDtls) readAllDataAccess.execute(null,
        false);

    return readDetails;

  }

  /**
   * Reads an instance of GSSMapperType.
   * 
   * @return Details of the GSSMapperType instance read.
   */
  public norvora.core.struct.GSSMapperTypeDtls readAll(
    norvora.util.type.NotFoundIndicator nfIndicator) throws AppException,
    InformationalException {
    // forUpdate is fixed at false, and the caller's indicator is passed through.
    norvora.core.struct.GSSMapperTypeDtls readDetails =
      (norvora.core.struct.GSSMapperTypeDtls) readAllDataAccess.execute(
        nfIndicator, false);

    return readDetails;

  }

}
