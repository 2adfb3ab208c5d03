/*
 * Provides a base implementation for SearchServiceField records in the same pattern as
 * SearchService: each method passes its arguments to a static DataAccess handle built once at
 * class load, with its audit flag read from Configuration at that time. insert, the four read
 * overloads and modify work on a single record through SearchServiceFieldKey. readMulti is instead
 * keyed by the parent SearchServiceKey, so all the fields of one service are fetched together.
 */
package norvora.core.base;

import norvora.core.struct.SearchServiceFieldDtls;
import norvora.core.struct.SearchServiceFieldDtlsList;
import norvora.core.struct.SearchServiceFieldKey;
import norvora.core.struct.SearchServiceKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

public abstract class SearchServiceField implements
  norvora.core.intf.SearchServiceField {

  /**
   * The full details object is the only argument, and the result slot is empty, matching the void
   * insert.
   */
  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      SearchServiceFieldDtls.class, DataAccess.kNoArg2Class, "insert", //$NON-NLS-1$
      "SearchServiceField", "insert", Configuration.getBooleanProperty( //$NON-NLS-1$ //$NON-NLS-2$
        "norvora.audit.audittrail.norvora.core.SearchServiceField.insert", //$NON-NLS-1$
        false), null, false, false));

  @Override
  public void insert(final SearchServiceFieldDtls details)
    throws AppException, InformationalException {

    insert$da.execute(null, details);

  }

  /**
   * The result type is SearchServiceFieldDtls and the key is SearchServiceFieldKey. All four read
   * overloads below share this handle.
   */
  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      SearchServiceFieldDtls.class, SearchServiceFieldKey.class,
      DataAccess.kNoArg2Class, "read", "SearchServiceField", "read",//$NON-NLS-1$ //$NON-NLS-2$
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.core.SearchServiceField.read", false),//$NON-NLS-1$
      null, false));

  /**
   * Uses a null indicator and forwards forUpdate.
   */
  @Override
  public SearchServiceFieldDtls read(final SearchServiceFieldKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    final SearchServiceFieldDtls result = (SearchServiceFieldDtls) read$da.execute(
      null, key, forUpdate);

    return result;

  }

  /**
   * Forwards both the caller's indicator and forUpdate.
   */
  @Override
  public SearchServiceFieldDtls read(final NotFoundIndicator nfIndicator,
    final SearchServiceFieldKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    final SearchServiceFieldDtls result = (SearchServiceFieldDtls) read$da.execute(
      nfIndicator, key, forUpdate);

    return result;

  }

  /**
   * Uses a null indicator and forUpdate false.
   */
  @Override
  public SearchServiceFieldDtls read(final SearchServiceFieldKey key)
    throws AppException, InformationalException {

    final SearchServiceFieldDtls result = (SearchServiceFieldDtls) read$da.execute(
      null, key, false);

    return result;

  }

  /**
   * Forwards the indicator with forUpdate fixed at false.
   */
  @Override
  public SearchServiceFieldDtls read(final NotFoundIndicator nfIndicator,
    final SearchServiceFieldKey key) throws AppException,
    InformationalException {

    final SearchServiceFieldDtls result = (SearchServiceFieldDtls) read$da.execute(
      nfIndicator, key, false);

    return result;

  }

  /**
   * The key goes first and the full details second, the order modify passes them to execute.
   */
  private static final DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass, SearchServiceFieldKey.class,
      SearchServiceFieldDtls.class, "modify", "SearchServiceField", "modify", //$NON-NLS-1$ //$NON-NLS-2$
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.core.SearchServiceField.modify", //$NON-NLS-1$
        false), null, false, false));

  @Override
  public void modify(final SearchServiceFieldKey key,
    final SearchServiceFieldDtls details) throws AppException,
    InformationalException {

    modify$da.execute(null, key, details);

  }

  /**
   * Uses the readmulti kind rather than the nkreadmulti kind that SearchService.readAll uses. It
   * takes SearchServiceKey as its argument, so callers pass the owning service's key, not a
   * SearchServiceFieldKey.
   */
  private static final DataAccess readMulti$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      SearchServiceFieldDtls.class, SearchServiceKey.class,
      DataAccess.kNoArg2Class, "readmulti", "SearchServiceField", "readMulti", //$NON-NLS-1$ //$NON-NLS-2$
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.core.SearchServiceField.readMulti",
        false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Forwards serviceKey as the argument and the caller's operation as the collector, with a null
   * indicator and a trailing false as in the other read-multi calls.
   */
  @Override
  public void readMulti(final SearchServiceKey serviceKey,
    final ReadmultiOperation<SearchServiceFieldDtls> rmop)
    throws AppException, InformationalException {

    readMulti$da.execute(null, serviceKey, rmop, false);

  }

  /**
   * Places a new SearchServiceFieldDtlsList's dtls field in a StandardReadmultiOperation built
   * with Configuration.getReadMultiMax(). It returns that same list after execute, so whatever was
   * gathered into dtls reaches the caller.
   */
  @Override
  public SearchServiceFieldDtlsList readMulti(final SearchServiceKey serviceKey)
    throws AppException, InformationalException {

    final SearchServiceFieldDtlsList result = new SearchServiceFieldDtlsList();

    readMulti$da.execute(null, serviceKey,
      new StandardReadmultiOperation(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;

  }
}
