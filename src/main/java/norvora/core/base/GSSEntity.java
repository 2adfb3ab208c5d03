package norvora.core.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Represents the entities contained in a pages index.
 * 
 */

public abstract class GSSEntity implements norvora.core.intf.GSSEntity {

  // ___________________________________________________________________________
  /**
   * Inserts an instance of GSSEntity.
   * 
   * @param details
   * The details of the GSSEntity instance to be inserted.
   */
  private static final DataAccess insertDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.core.struct.GSSEntityDtls.class,
        DataAccess.kNoArg2Class,
        "insert",
        "GSSEntity",
        "insert",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSEntity.insert", false),
        null, false, false));

  /**
   * Inserts an instance of GSSEntity.
   * 
   * @param details
   * The details of the GSSEntity instance to be inserted.
   */
  public void insert(norvora.core.struct.GSSEntityDtls details)
    throws AppException, InformationalException {
    // insertDataAccess and its audit setting are built once when the class loads. A later change
    // to the audit property is not picked up while the class stays loaded.
    insertDataAccess.execute(null, details);
  }

  // ___________________________________________________________________________
  /**
   * Reads an instance of GSSEntity.
   * 
   * @param key
   * The primary key of the GSSEntity instance to be read.
   * @param forUpdate
   * Whether read is for update or not.
   * 
   * @return The details of the GSSEntity instance read.
   */
  private static final DataAccess readDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        norvora.core.struct.GSSEntityDtls.class,
        norvora.core.struct.GSSEntityKey.class,
        DataAccess.kNoArg2Class,
        "read",
        "GSSEntity",
        "read",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSEntity.read", false),
        null, false));

  /**
   * Reads an instance of GSSEntity.
   * 
   * @param key
   * The primary key of the GSSEntity instance to be read.
   * @param forUpdate
   * Whether read is for update or not.
   * 
   * @return The details of the GSSEntity instance read.
   */
  public norvora.core.struct.GSSEntityDtls read(
    norvora.core.struct.GSSEntityKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // The cast holds because readDataAccess declares GSSEntityDtls as its result class. A null
    // not-found indicator leaves a missing row to DataAccess's own handling. Use an overload with
    // a NotFoundIndicator to test for it.
    norvora.core.struct.GSSEntityDtls readDetails =
      (norvora.core.struct.GSSEntityDtls) readDataAccess.execute(null, key,
        forUpdate);

    return readDetails;

  }

  /**
   * Reads an instance of GSSEntity.
   * 
   * @param key
   * The primary key of the GSSEntity instance to be read.
   * @param forUpdate
   * Whether read is for update or not.
   * @param nfIndicator
   * Not Found Indicator
   * @return The details of the GSSEntity instance read.
   */
  public norvora.core.struct.GSSEntityDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.core.struct.GSSEntityKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // All read overloads share readDataAccess. They differ only in the indicator and the forUpdate
    // flag passed through.
    norvora.core.struct.GSSEntityDtls readDetails =
      (norvora.core.struct.GSSEntityDtls) readDataAccess.execute(nfIndicator,
        key, forUpdate);

    return readDetails;

  }

  // ___________________________________________________________________________
  /**
   * Reads an instance of GSSEntity.
   * 
   * @param key
   * The primary key of the GSSEntity instance to be read.
   * 
   * @return The details of the GSSEntity instance read.
   */
  public norvora.core.struct.GSSEntityDtls read(
    norvora.core.struct.GSSEntityKey key) throws AppException,
    InformationalException {
    // Same as read(key, false): a plain read, not for update.
    norvora.core.struct.GSSEntityDtls readDetails =
      (norvora.core.struct.GSSEntityDtls) readDataAccess.execute(null, key,
        false);

    return readDetails;

  }

  /**
   * Reads an instance of GSSEntity.
   * 
   * @param key
   * The primary key of the GSSEntity instance to be read.
   * 
   * @return The details of the GSSEntity instance read.
   */
  public norvora.core.struct.GSSEntityDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.core.struct.GSSEntityKey key) throws AppException,
    InformationalException {
    // The caller's indicator is passed through, with forUpdate fixed at false.
    norvora.core.struct.GSSEntityDtls readDetails =
      (norvora.core.struct.GSSEntityDtls) readDataAccess.execute(nfIndicator,
        key, false);

    return readDetails;

  }

  // ___________________________________________________________________________
  /**
   * Modifies an instance of GSSEntity.
   * 
   * @param key
   * The primary key of the GSSEntity instance to be modified.
   * @param details
   * The details of the GSSEntity instance to be modified.
   */
  private static final DataAccess modifyDataAccess = DataAccessFactory.
    newInstance(

      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.core.struct.GSSEntityKey.class,
        norvora.core.struct.GSSEntityDtls.class,
        "modify",
        "GSSEntity",
        "modify",
        norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.core.GSSEntity.modify", false),
        null, false, false));

  /**
   * Modifies an instance of GSSEntity.
   * 
   * @param key
   * The primary key of the GSSEntity instance to be modified.
   * @param details
   * The details of the GSSEntity instance to be modified.
   */
  public void modify(norvora.core.struct.GSSEntityKey key,
    norvora.core.struct.GSSEntityDtls details) throws AppException,
    InformationalException {
    // The key goes first and the details second, in the order modifyDataAccess declares its
    // argument classes.
    modifyDataAccess.execute(null, key, details);

  }
}
