/*
 * Provides a base implementation for SearchService records in which every interface method passes
 * its arguments to one of several static DataAccess handles. Each handle is built once, at class
 * load, from a DatabaseMetaData holding the result type, the argument types, an operation kind,
 * the name SearchService, the method name and an audit-trail flag read from Configuration. Besides
 * whole-record insert, read, modify and readAll, there are narrower handles that read or write a
 * LastWrittenWrapper or FrcedReidxTimeStmpWrapper, and one that reads a MapperNameWrapper, all
 * keyed by SearchServiceKey. Each group of read overloads differs only in whether a
 * NotFoundIndicator and forUpdate come from the caller or default to null and false.
 */
package norvora.core.base;

import norvora.core.struct.FrcedReidxTimeStmpWrapper;
import norvora.core.struct.LastWrittenWrapper;
import norvora.core.struct.MapperNameWrapper;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceDtlsList;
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

public abstract class SearchService implements norvora.core.intf.SearchService {

  /**
   * The audit-trail property is read only once, when this static final field is initialised at
   * class load, so changing it later has no effect on the handle. The kNoResultClass result slot
   * matches insert returning nothing, and details is the only argument passed to execute.
   */
  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass, SearchServiceDtls.class, 
      DataAccess.kNoArg2Class, "insert", "SearchService", "insert",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora." //$NON-NLS-1$
        + "core.SearchService.insert", false), null, false, false)); //$NON-NLS-1$

  @Override
  public void insert(
    final SearchServiceDtls details)
    throws AppException, InformationalException {

    insert$da.execute(null, details);

  }

  /**
   * The result class is SearchServiceDtls, which is what each read overload casts the execute
   * result to. Like the other single-record read handles, this metadata ends in null, false, one
   * argument fewer than the write handles.
   */
  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      SearchServiceDtls.class, SearchServiceKey.class,
      DataAccess.kNoArg2Class, "read", "SearchService", "read", //$NON-NLS-1$ //$NON-NLS-2$
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora." //$NON-NLS-1$
        + "core.SearchService.read", false), null, false)); //$NON-NLS-1$

  /**
   * Forwards the caller's forUpdate with a null indicator. All four read overloads share read$da,
   * so any change to its metadata affects every one of them.
   */
  @Override
  public SearchServiceDtls read(
    final SearchServiceKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    final SearchServiceDtls result = (SearchServiceDtls) read$da.execute(null,
      key, forUpdate);

    return result;

  }

  /**
   * Differs from the overload above only in that nfIndicator reaches execute in place of null.
   */
  @Override
  public SearchServiceDtls read(final NotFoundIndicator nfIndicator,
    final SearchServiceKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    final SearchServiceDtls result = (SearchServiceDtls) read$da.execute(
      nfIndicator, key, forUpdate);

    return result;

  }

  /**
   * Same as read(key, false): a null indicator, with forUpdate fixed at false.
   */
  @Override
  public SearchServiceDtls read(final SearchServiceKey key)
    throws AppException, InformationalException {

    final SearchServiceDtls result = (SearchServiceDtls) read$da.execute(null,
      key, false);

    return result;

  }

  /**
   * Same as read(nfIndicator, key, false).
   */
  @Override
  public SearchServiceDtls read(final NotFoundIndicator nfIndicator,
    final SearchServiceKey key) throws AppException, InformationalException {

    final SearchServiceDtls result = (SearchServiceDtls) read$da.execute(
      nfIndicator, key, false);

    return result;

  }

  /**
   * The key fills the first argument slot and the full details the second, which is the order
   * modify passes them to execute.
   */
  private static final DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      SearchServiceKey.class, SearchServiceDtls.class, "modify", //$NON-NLS-1$
      "SearchService", "modify", Configuration.getBooleanProperty( //$NON-NLS-1$ //$NON-NLS-2$
        "norvora.audit.audittrail.norvora.core.SearchService.modify", //$NON-NLS-1$
        false), null, false, false));

  @Override
  public void modify(final SearchServiceKey key,
    final SearchServiceDtls details) throws AppException,
    InformationalException {

    modify$da.execute(null, key, details);

  }

  /**
   * Has no first argument type, so both readAll overloads pass null where the key would go. The
   * metadata ends with order and where clauses set to the no-clause constants, instead of the
   * trailing null and flags.
   */
  private static final DataAccess readAll$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      SearchServiceDtls.class, DataAccess.kNoArg1Class,
      DataAccess.kNoArg2Class, "nkreadmulti", //$NON-NLS-1$
      "SearchService", "readAll", Configuration.getBooleanProperty( //$NON-NLS-1$ //$NON-NLS-2$
        "norvora.audit.audittrail.norvora.core.SearchService.readAll", //$NON-NLS-1$
        false), DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  /**
   * The caller supplies its own ReadmultiOperation of SearchServiceDtls, so nothing is collected
   * in this method. The indicator is null, and the trailing false matches readAll().
   */
  @Override
  public void readAll(final ReadmultiOperation<SearchServiceDtls> rmop)
    throws AppException, InformationalException {

    readAll$da.execute(null, null, rmop, false);

  }

  /**
   * Creates a new SearchServiceDtlsList and gives its dtls field, together with
   * Configuration.getReadMultiMax(), to a StandardReadmultiOperation. It returns that same list
   * object, so whatever the operation gathers into dtls is what the caller receives.
   */
  @Override
  public SearchServiceDtlsList readAll() throws AppException,
    InformationalException {

    final SearchServiceDtlsList result = new SearchServiceDtlsList();

    readAll$da.execute(null, null,
      new StandardReadmultiOperation(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;

  }

  /**
   * Uses the nsmodify kind, with LastWrittenWrapper in the second argument slot, so it writes from
   * that wrapper rather than from a full SearchServiceDtls as modify does.
   */
  private static final DataAccess modifyLastWritten$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass, SearchServiceKey.class,
      LastWrittenWrapper.class, "nsmodify", "SearchService",
      "modifyLastWritten", Configuration.getBooleanProperty("norvora.audit." //$NON-NLS-1$ //$NON-NLS-2$
        + "audittrail.norvora.core.SearchService." + "modifyLastWritten", //$NON-NLS-1$ //$NON-NLS-2$
        false), null, false, false));

  @Override
  public void modifyLastWritten(final SearchServiceKey key,
    final LastWrittenWrapper dtls) throws AppException,
    InformationalException {

    // The key and the wrapper are passed in the same order as modify passes the key and the
    // details.
    modifyLastWritten$da.execute(null, key, dtls);

  }

  /**
   * Read counterpart of modifyLastWritten$da: the nsread kind, the same key type and a
   * LastWrittenWrapper result. Its four overloads follow the same indicator and forUpdate pattern
   * as read.
   */
  private static final DataAccess readLastWritten$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      LastWrittenWrapper.class, SearchServiceKey.class,
      DataAccess.kNoArg2Class, "nsread", "SearchService", "readLastWritten", //$NON-NLS-1$ //$NON-NLS-2$
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora." //$NON-NLS-1$
        + "core.SearchService." + "readLastWritten", false), null, false)); //$NON-NLS-1$ //$NON-NLS-2$

  @Override
  public LastWrittenWrapper readLastWritten(final SearchServiceKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    final LastWrittenWrapper result = (LastWrittenWrapper) readLastWritten$da.execute(
      null, key, forUpdate);

    return result;

  }

  /**
   * Forwards both the caller's indicator and forUpdate unchanged.
   */
  @Override
  public LastWrittenWrapper readLastWritten(
    final NotFoundIndicator nfIndicator, final SearchServiceKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    final LastWrittenWrapper result = (LastWrittenWrapper) readLastWritten$da.execute(
      nfIndicator, key, forUpdate);

    return result;

  }

  /**
   * Uses a null indicator and forUpdate false.
   */
  @Override
  public LastWrittenWrapper readLastWritten(final SearchServiceKey key)
    throws AppException, InformationalException {

    final LastWrittenWrapper result = (LastWrittenWrapper) readLastWritten$da.execute(
      null, key, false);

    return result;

  }

  /**
   * Forwards the indicator but fixes forUpdate at false.
   */
  @Override
  public LastWrittenWrapper readLastWritten(
    final NotFoundIndicator nfIndicator, final SearchServiceKey key)
    throws AppException, InformationalException {

    final LastWrittenWrapper result = (LastWrittenWrapper) readLastWritten$da.execute(
      nfIndicator, key, false);

    return result;

  }

  /**
   * Has the same shape as modifyLastWritten$da, but writes a FrcedReidxTimeStmpWrapper. The two
   * handles are separate, so updating both values for one key takes two calls.
   */
  private static final DataAccess modifyForceReindex$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass, SearchServiceKey.class,
      FrcedReidxTimeStmpWrapper.class, "nsmodify", "SearchService", //$NON-NLS-1$ //$NON-NLS-2$
      "modifyForceReindex", Configuration.getBooleanProperty( //$NON-NLS-1$
        "norvora.audit.audittrail.norvora.core.SearchService." + //$NON-NLS-1$
          "modifyForceReindex", false), null, false, false)); //$NON-NLS-1$

  @Override
  public void modifyForceReindex(final SearchServiceKey key,
    final FrcedReidxTimeStmpWrapper dtls) throws AppException,
    InformationalException {

    modifyForceReindex$da.execute(null, key, dtls);

  }

  /**
   * Pairs with modifyForceReindex$da, using the same key type and wrapper type with the nsread
   * kind.
   */
  private static final DataAccess readForceReindex$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      FrcedReidxTimeStmpWrapper.class, SearchServiceKey.class,
      DataAccess.kNoArg2Class, "nsread", "SearchService", //$NON-NLS-1$ //$NON-NLS-2$
      "readForceReindex", Configuration.getBooleanProperty( //$NON-NLS-1$
        "norvora.audit.audittrail.norvora.core.SearchService." + //$NON-NLS-1$
          "readForceReindex", false), null, false)); //$NON-NLS-1$

  @Override
  public FrcedReidxTimeStmpWrapper readForceReindex(final SearchServiceKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    final FrcedReidxTimeStmpWrapper result = (FrcedReidxTimeStmpWrapper) readForceReindex$da.execute(
      null, key, forUpdate);

    return result;

  }

  /**
   * Forwards the caller's indicator and forUpdate unchanged.
   */
  @Override
  public FrcedReidxTimeStmpWrapper readForceReindex(
    final NotFoundIndicator nfIndicator, final SearchServiceKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    final FrcedReidxTimeStmpWrapper result = (FrcedReidxTimeStmpWrapper) readForceReindex$da.execute(
      nfIndicator, key, forUpdate);

    return result;

  }

  /**
   * Uses a null indicator and forUpdate false.
   */
  @Override
  public FrcedReidxTimeStmpWrapper readForceReindex(final SearchServiceKey key)
    throws AppException, InformationalException {

    final FrcedReidxTimeStmpWrapper result = (FrcedReidxTimeStmpWrapper) readForceReindex$da.execute(
      null, key, false);

    return result;

  }

  @Override
  public FrcedReidxTimeStmpWrapper readForceReindex(
    final NotFoundIndicator nfIndicator, final SearchServiceKey key)
    throws AppException, InformationalException {

    final FrcedReidxTimeStmpWrapper result = (FrcedReidxTimeStmpWrapper) readForceReindex$da.execute(
      nfIndicator, key, false);

    return result;

  }

  /**
   * Unlike the last-written and force-reindex wrappers, MapperNameWrapper has no nsmodify handle
   * in this class, so only reads are offered for it here.
   */
  private static final DataAccess readMapperName$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      MapperNameWrapper.class, SearchServiceKey.class,
      DataAccess.kNoArg2Class, "nsread", "SearchService", //$NON-NLS-1$ //$NON-NLS-2$
      "readMapperName", Configuration.getBooleanProperty( //$NON-NLS-1$
        "norvora.audit.audittrail.norvora.core.SearchService." + //$NON-NLS-1$
          "readMapperName", false), null, false)); //$NON-NLS-1$

  /**
   * Uses a null indicator and forwards forUpdate, the same pattern as the other read groups.
   */
  @Override
  public MapperNameWrapper readMapperName(final SearchServiceKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    final MapperNameWrapper result = (MapperNameWrapper) readMapperName$da.execute(
      null, key, forUpdate);

    return result;

  }

  @Override
  public MapperNameWrapper readMapperName(
    final NotFoundIndicator nfIndicator, final SearchServiceKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    final MapperNameWrapper result = (MapperNameWrapper) readMapperName$da.execute(
      nfIndicator, key, forUpdate);

    return result;

  }

  @Override
  public MapperNameWrapper readMapperName(final SearchServiceKey key)
    throws AppException, InformationalException {

    final MapperNameWrapper result = (MapperNameWrapper) readMapperName$da.execute(
      null, key, false);

    return result;

  }

  /**
   * Forwards the indicator with forUpdate fixed at false.
   */
  @Override
  public MapperNameWrapper readMapperName(
    final NotFoundIndicator nfIndicator, final SearchServiceKey key)
    throws AppException, InformationalException {

    final MapperNameWrapper result = (MapperNameWrapper) readMapperName$da.execute(
      nfIndicator, key, false);

    return result;

  }
}
