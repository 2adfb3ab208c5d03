/*
 * Gives abstract data access to SearchSrvcRowExt rows: insert, read by key, modify, remove, and a
 * multi-row read by object row ID. Each public method forwards its arguments to one static
 * DataAccess built during class initialisation from a DatabaseMetaData that names the operation
 * kind, the table, the method and the argument and result classes. Each audit flag is read once
 * from a configuration property that defaults to false. The four read overloads share read$da and
 * differ only in whether a NotFoundIndicator is passed and whether the row is locked. Subclasses
 * supply the instances, because the class is abstract and its constructor is protected.
 */
package norvora.core.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Business object implementation for SearchSrvcRowExt
 */
public abstract class SearchSrvcRowExt
  implements norvora.core.intf.SearchSrvcRowExt {

  // ___________________________________________________________________________
  /**
   * Default constructor
   */
  protected SearchSrvcRowExt() {
  }

  // ___________________________________________________________________________
  /**
   * Insert a row
   *
   */
  @Override
  public void insert(
    norvora.core.struct.SearchSrvcRowExtDtls details)

  throws AppException, InformationalException {

    // The null first argument is the indicator slot, which is always null here and in every other
    // call that takes no NotFoundIndicator; the details struct is the single argument class
    // declared for insert$da.
    insert$da.execute(null, details);
  }

  /**
   * The data access metadata definition.
   */
  static private final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.core.struct.SearchSrvcRowExtDtls.class, DataAccess.kNoArg2Class,
      "insert", "SearchSrvcRowExt", "insert",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.core.SearchSrvcRowExt.insert",
        false),

      null, false, false));

  // ___________________________________________________________________________
  /**
   * Read a row
   *
   * @return SearchSrvcRowExtDtls Struct
   * The row details.
   */
  @Override
  public norvora.core.struct.SearchSrvcRowExtDtls read(
    norvora.core.struct.SearchSrvcRowExtKey key, boolean forUpdate)

  throws AppException, InformationalException {

    // The caller's forUpdate flag goes straight through, so the caller decides whether to lock.
    // The cast matches the SearchSrvcRowExtDtls result class that read$da declares.
    norvora.core.struct.SearchSrvcRowExtDtls result = (norvora.core.struct.SearchSrvcRowExtDtls) read$da.execute(
      null,
      key, forUpdate);

    return result;
  }

  /**
   * Read a row
   *
   * @return SearchSrvcRowExtDtls Struct
   * The row details.
   */
  @Override
  public norvora.core.struct.SearchSrvcRowExtDtls read(
    NotFoundIndicator nullIndicator, norvora.core.struct.SearchSrvcRowExtKey key,
    boolean forUpdate)

  throws AppException, InformationalException {

    // Unlike the other overloads, this one passes the caller's NotFoundIndicator into execute's
    // first slot, so the caller's object reaches the data access layer instead of null.
    norvora.core.struct.SearchSrvcRowExtDtls result = (norvora.core.struct.SearchSrvcRowExtDtls) read$da.execute(
      nullIndicator, key, forUpdate);

    return result;
  }

  /**
   * Read a row
   *
   * @return SearchSrvcRowExtDtls Struct
   * The row details.
   */
  @Override
  public norvora.core.struct.SearchSrvcRowExtDtls read(
    norvora.core.struct.SearchSrvcRowExtKey key)

  throws AppException, InformationalException {

    // forUpdate is fixed to false, so this overload never asks for the row to be locked.
    norvora.core.struct.SearchSrvcRowExtDtls result = (norvora.core.struct.SearchSrvcRowExtDtls) read$da.execute(
      null,
      key, false);

    return result;
  }

  /**
   * Read a row
   *
   * @return SearchSrvcRowExtDtls Struct
   * The row details.
   */
  @Override
  public norvora.core.struct.SearchSrvcRowExtDtls read(
    NotFoundIndicator nullIndicator,
    norvora.core.struct.SearchSrvcRowExtKey key)

  throws AppException, InformationalException {

    // This overload combines the caller's indicator with a fixed false for forUpdate, so it reads
    // without locking.
    norvora.core.struct.SearchSrvcRowExtDtls result = (norvora.core.struct.SearchSrvcRowExtDtls) read$da.execute(
      nullIndicator, key, false);

    return result;
  }

  /**
   * The data access metadata definition.
   */
  static private final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.core.struct.SearchSrvcRowExtDtls.class,
      norvora.core.struct.SearchSrvcRowExtKey.class, DataAccess.kNoArg2Class,
      "read", "SearchSrvcRowExt", "read",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.core.SearchSrvcRowExt.read",
        false),

      null, false));

  // ___________________________________________________________________________
  /**
   * Modify a row
   *
   */
  @Override
  public void modify(norvora.core.struct.SearchSrvcRowExtKey key,
    norvora.core.struct.SearchSrvcRowExtDtls details)

  throws AppException, InformationalException {

    // The key comes first and the details second, matching the first and second argument classes
    // declared for modify$da; swapping them would not match that metadata.
    modify$da.execute(null, key, details);
  }

  /**
   * The data access metadata definition.
   */
  static private final DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.core.struct.SearchSrvcRowExtKey.class,
      norvora.core.struct.SearchSrvcRowExtDtls.class, "modify",
      "SearchSrvcRowExt", "modify",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.core.SearchSrvcRowExt.modify",
        false),

      null, false, false));

  // ___________________________________________________________________________
  /**
   * Reads the rows associated with the given object row ID.
   *
   */
  @Override
  public void readByObjRowID(norvora.core.struct.ObjRowID objRowID,
    ReadmultiOperation<norvora.core.struct.SearchSrvcRowExtDtls> rmop)

  throws AppException, InformationalException {

    // The caller's ReadmultiOperation is passed straight to execute, so no list is built and the
    // caller handles each returned row.
    readByObjRowID$da.execute(null, objRowID, rmop, false);
  }

  /**
   * Reads the rows associated with the given object row ID.
   *
   */
  @Override
  public norvora.core.struct.SearchSrvcRowExtDtlsList readByObjRowID(
    norvora.core.struct.ObjRowID objRowID)

  throws AppException, InformationalException {

    // A new list is made on each call, and its dtls collection is where the collected rows go.
    norvora.core.struct.SearchSrvcRowExtDtlsList result = new norvora.core.struct.SearchSrvcRowExtDtlsList();
    // A StandardReadmultiOperation is built with the configured read-multi maximum and
    // result.dtls, and it stands in for a caller-supplied handler on the same readByObjRowID$da.
    readByObjRowID$da.execute(null, objRowID,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false),
      false);

    // The list is returned after execute completes and holds whatever rows the standard operation
    // collected.
    return result;
  }

  /**
   * The data access metadata definition.
   */
  static private final DataAccess readByObjRowID$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.core.struct.SearchSrvcRowExtDtls.class,
      norvora.core.struct.ObjRowID.class, DataAccess.kNoArg2Class, "readmulti",
      "SearchSrvcRowExt", "readByObjRowID",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.core.SearchSrvcRowExt.readByObjRowID",
        false), DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  
  // ___________________________________________________________________________
  /**
   * Removes the row with the given key.
   *
   */
  @Override
  public void remove(norvora.core.struct.SearchSrvcRowExtKey key)

  throws AppException, InformationalException {

    // Removal is by the SearchSrvcRowExtKey alone, which is the only argument class declared for
    // remove$da.
    remove$da.execute(null, key);
  }

  /**
   * The data access metadata definition.
   */
  static private final DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.core.struct.SearchSrvcRowExtKey.class, DataAccess.kNoArg2Class,
      "remove", "SearchSrvcRowExt", "remove",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.core.SearchSrvcRowExt.remove",
        false),

      null, false));
}
