package norvora.core.base;

import norvora.core.struct.SearchServerSyncKey;
import norvora.core.struct.SearchServiceIndex;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowCount;
import norvora.core.struct.SearchServiceRowDtls;
import norvora.core.struct.SearchServiceRowDtlsList;
import norvora.core.struct.SearchServiceRowKey;
import norvora.core.struct.SearchSvcRowByRangeKey;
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
 * Data access base for the SearchServiceRow table.
 */
public abstract class SearchServiceRow implements norvora.core.intf.SearchServiceRow
  {
    /**
     * Default constructor
     */
    protected SearchServiceRow() {
    }

    // ___________________________________________________________________________
    /**
     * Insert a row
     * 
     * @param details SearchServiceRowDtls details
     * The details of the row to insert.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public void insert(SearchServiceRowDtls details)
      throws AppException, InformationalException
    {
      // Whether this insert is audited comes from a configuration property that defaults to off.
      // It is read once when the class loads, so a later change to the property has no effect
      // until the class is loaded again.
      insert$da.execute(null, details);
    }

    /** The data access metadata definition. */
    private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, norvora.core.struct.SearchServiceRowDtls.class,
      DataAccess.kNoArg2Class, "insert", "SearchServiceRow", "insert",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.core.SearchServiceRow.insert",
      false), null, false, false));

    // ___________________________________________________________________________
    /**
     * Read a row
     * 
     * @param key SearchServiceRowKey key
     * The primary key of the row to read.
     * @param forUpdate If true the row is locked for update
     * 
     * @return SearchServiceRowDtls Struct
     * The row details.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public SearchServiceRowDtls read(SearchServiceRowKey key,
      boolean forUpdate) throws AppException, InformationalException
    {
      // Passing null as the indicator means nothing is set when no row matches. Use the
      // NotFoundIndicator overload to test for a missing row. With forUpdate true the row is
      // locked for a later modify.
      SearchServiceRowDtls result = (SearchServiceRowDtls) read$da.execute(null,
        key, forUpdate);

      return result;
    }

    /**
     * Read a row
     * 
     * @param nullIndicator Indicator that is set when no row is found.
     * @param key SearchServiceRowKey key
     * The primary key of the row to read.
     * @param forUpdate If true the row is locked for update
     * 
     * @return SearchServiceRowDtls Struct
     * The row details.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public SearchServiceRowDtls read(NotFoundIndicator nullIndicator,
      SearchServiceRowKey key, boolean forUpdate)
      throws AppException, InformationalException
    {
      // The indicator is set when the key matches no row, so check it before using the result.
      SearchServiceRowDtls result = (SearchServiceRowDtls) read$da.execute(nullIndicator,
        key, forUpdate);

      return result;
    }

    /**
     * Read a row
     * 
     * @param key SearchServiceRowKey key
     * The primary key of the row to read.
     * 
     * @return SearchServiceRowDtls Struct
     * The row details.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public SearchServiceRowDtls read(SearchServiceRowKey key)
      throws AppException, InformationalException
    {
      // This read never locks the row. Use the forUpdate overload when the row will be modified
      // afterwards.
      SearchServiceRowDtls result = (SearchServiceRowDtls) read$da.execute(null,
        key, false);

      return result;
    }

    /**
     * Read a row
     * 
     * @param nullIndicator Indicator that is set when no row is found.
     * @param key SearchServiceRowKey key
     * The primary key of the row to read.
     * 
     * @return SearchServiceRowDtls Struct
     * The row details.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public SearchServiceRowDtls read(NotFoundIndicator nullIndicator,
      SearchServiceRowKey key) throws AppException, InformationalException
    {
      // Reads without a lock and reports a missing row through the indicator instead of leaving it
      // unset.
      SearchServiceRowDtls result = (SearchServiceRowDtls) read$da.execute(nullIndicator,
        key, false);

      return result;
    }

    /** The data access metadata definition. */
    private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      norvora.core.struct.SearchServiceRowDtls.class,
      norvora.core.struct.SearchServiceRowKey.class, DataAccess.kNoArg2Class,
      "read", "SearchServiceRow", "read",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.core.SearchServiceRow.read",
      false), null, false));

    // ___________________________________________________________________________
    /**
     * Modify a row
     * 
     * @param key SearchServiceRowKey key
     * The primary key of the row to modify.
     * @param details SearchServiceRowDtls details
     * The details of the row to modify.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public void modify(SearchServiceRowKey key, SearchServiceRowDtls details)
      throws AppException, InformationalException
    {
      // The key chooses the row and details supplies the new values. Auditing follows its own
      // property, separate from insert and read.
      modify$da.execute(null, key, details);
    }

    /** The data access metadata definition. */
    private static final DataAccess modify$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, norvora.core.struct.SearchServiceRowKey.class,
      norvora.core.struct.SearchServiceRowDtls.class, "modify",
      "SearchServiceRow", "modify",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.core.SearchServiceRow.modify",
      false), null, false, false));

    // ___________________________________________________________________________
    /**
     * A readmulti operation by foreign key.
     * 
     * @param searchServiceId SearchServiceKey searchServiceId
     * The search service key.
     * @param rmop Readmulti operation handler
     * A implementation of the readmulti operation to handle each item returned.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public void readmulti(SearchServiceKey searchServiceId,
      ReadmultiOperation<SearchServiceRowDtls> rmop)
      throws AppException, InformationalException
    {
      // Each row matched on searchServiceId is handed to rmop in turn. No result list is built and
      // no read-multi maximum is passed, so the handler decides what to keep. No ordering clause
      // is given, so the order in which rows arrive is not set by this query.
      readmulti$da.execute(null, searchServiceId, rmop, false);
    }

    /**
     * A readmulti operation by foreign key.
     * 
     * @param searchServiceId SearchServiceKey searchServiceId
     * The search service key.
     * 
     * @return SearchServiceRowDtls list Struct
     * The list of row details.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public SearchServiceRowDtlsList readmulti(SearchServiceKey searchServiceId)
      throws AppException, InformationalException
    {
      // The result is created before the query runs, so a service with no rows still returns this
      // fresh list rather than null.
      SearchServiceRowDtlsList result = new SearchServiceRowDtlsList();
      // Rows go into result.dtls through a StandardReadmultiOperation built with
      // Configuration.getReadMultiMax(). Use the callback overload when that configured maximum
      // must not apply.
      readmulti$da.execute(null, searchServiceId,
        new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);

      return result;
    }

    /** The data access metadata definition. */
    private static final DataAccess readmulti$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      norvora.core.struct.SearchServiceRowDtls.class,
      norvora.core.struct.SearchServiceKey.class, DataAccess.kNoArg2Class,
      "readmulti", "SearchServiceRow", "readmulti",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.core.SearchServiceRow.readmulti",
      false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

    // ___________________________________________________________________________
    /**
     * Returns a collection of SearchServiceRowDtls structs for the given
     * search service that were last written at or after the given time.
     * 
     * @param key SearchServerSyncKey key
     * The service ID is used to identify the search service for which data
     * will be fetched. The timestamp is used to fetch data which was last
     * written against the service at or after the given time.
     * @param rmop ReadmultiOperation <SearchServiceRowDtls>
     * rmop The caller of this method is to define an anonymous implementation
     * of a norvora.util.dataaccess.ReadmultiOperation interface. This operation
     * will be run against each row returned by this search.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public void getRowsChangedSince(SearchServerSyncKey key,
      ReadmultiOperation<SearchServiceRowDtls> rmop)
      throws AppException, InformationalException
    {
      // Matches lastwritten >= the key's datetime, so a row written at exactly that time is
      // included. With datetime 10:00:00, rows at 10:00:00 and 10:00:01 both return, while the
      // exclusive variant returns only the 10:00:01 row. Re-running with the latest lastWritten
      // already seen returns those boundary rows again, so handlers must accept repeats. Auditing
      // is fixed off for this query and is not read from configuration.
      getRowsChangedSince$da.execute(null, key, rmop, false);
    }

    /**
     * Returns a collection of SearchServiceRowDtls structs for the given
     * search service that were last written at or after the given time.
     * 
     * @param key SearchServerSyncKey key
     * The service ID is used to identify the search service for which data
     * will be fetched. The timestamp is used to fetch data which was last
     * written against the service at or after the given time.
     * 
     * @return SearchServiceRowDtls list Struct
     * The list of row details.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public SearchServiceRowDtlsList getRowsChangedSince(SearchServerSyncKey key)
      throws AppException, InformationalException
    {
      SearchServiceRowDtlsList result = new SearchServiceRowDtlsList();
      // :searchServiceId and :datetime are filled from the SearchServerSyncKey. The seven selected
      // columns pair by position with the seven INTO targets, so both lists must change together.
      getRowsChangedSince$da.execute(null, key,
        new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);

      return result;
    }

    /** The data access SQL. */
    private static final String getRowsChangedSince$SQLString = "Select SearchServiceRow.objRowId, SearchServiceRow.searchServiceId, SearchServiceRow.extKey, SearchServiceRow.deleted,  SearchServiceRow.lastWritten, SearchServiceRow.indexString, SearchServiceRow.extended INTO :objRowId, :searchServiceId, :extKey, :deleted, :lastWritten, :indexString, :extended "
      + "FROM SearchServiceRow WHERE SearchServiceRow.searchServiceId = :searchServiceId "
      + "AND SearchServiceRow.lastwritten >= :datetime";

    /** The data access metadata definition. */
    private static final DataAccess getRowsChangedSince$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      norvora.core.struct.SearchServiceRowDtls.class,
      norvora.core.struct.SearchServerSyncKey.class, DataAccess.kNoArg2Class,
      "nsmulti", "SearchServiceRow", "getRowsChangedSince", false,
      getRowsChangedSince$SQLString));

    // ___________________________________________________________________________
    /**
     * Removes all rows from the table.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public void removeAll()
      throws AppException, InformationalException
    {
      // Deletes every row in the table for all search services, and takes no key. removeSSRows
      // limits the delete to one service.
      removeAll$da.execute(null);
    }

    /** The data access metadata definition. */
    private static final DataAccess removeAll$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, DataAccess.kNoArg1Class,
      DataAccess.kNoArg2Class, "nkremove", "SearchServiceRow", "removeAll",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.core.SearchServiceRow.removeAll",
      false), null, false));

    // ___________________________________________________________________________
    /**
     * Removes the rows of the specified search service from the table.
     * 
     * @param searchServiceId SearchServiceKey searchServiceId
     * The search service key.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public void removeSSRows(SearchServiceKey searchServiceId)
      throws AppException, InformationalException
    {
      // Deletes only the rows whose searchServiceId matches the key, and rows of other services
      // stay.
      removeSSRows$da.execute(null, searchServiceId);
    }

    /** The data access metadata definition. */
    private static final DataAccess removeSSRows$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, norvora.core.struct.SearchServiceKey.class,
      DataAccess.kNoArg2Class, "nsremove", "SearchServiceRow", "removeSSRows",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.core.SearchServiceRow.removeSSRows",
      false), null, false));

    // ___________________________________________________________________________
    /**
     * Returns a collection of SearchServiceRowDtls structs for the given
     * search service which were changed after the specified date. This uses
     * a greater than comparison to return only those rows which have a date
     * greater than the specified date (not equal to).
     * 
     * @param key SearchServerSyncKey key
     * The service ID is used to identify the search service for which data
     * will be fetched. The timestamp is used to fetch data which was last
     * written against the service after the given time.
     * @param rmop ReadmultiOperation <SearchServiceRowDtls>
     * rmop The caller of this method is to define an anonymous implementation
     * of a norvora.util.dataaccess.ReadmultiOperation interface. This operation
     * will be run against each row returned by this search.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public void getRowsChangedSinceExclusive(SearchServerSyncKey key,
      ReadmultiOperation<SearchServiceRowDtls> rmop)
      throws AppException, InformationalException
    {
      // Matches lastwritten > the key's datetime, strictly. With datetime 10:00:00, a row at
      // 10:00:00 is skipped and a row at 10:00:01 is returned. Re-running from the last
      // lastWritten seen therefore never repeats boundary rows, but it also skips any other row
      // that carries that same lastWritten value.
      getRowsChangedSinceExclusive$da.execute(null, key, rmop, false);
    }

    /**
     * Returns a collection of SearchServiceRowDtls structs for the given
     * search service which were changed after the specified date. This uses
     * a greater than comparison to return only those rows which have a date
     * greater than the specified date (not equal to).
     * 
     * @param key SearchServerSyncKey key
     * The service ID is used to identify the search service for which data
     * will be fetched. The timestamp is used to fetch data which was last
     * written against the service after the given time.
     * 
     * @return SearchServiceRowDtls list Struct
     * The list of row details.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public SearchServiceRowDtlsList getRowsChangedSinceExclusive(
      SearchServerSyncKey key) throws AppException, InformationalException
    {
      SearchServiceRowDtlsList result = new SearchServiceRowDtlsList();
      // Same list form as the other reads: a fresh list filled up to
      // Configuration.getReadMultiMax().
      getRowsChangedSinceExclusive$da.execute(null, key,
        new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);

      return result;
    }

    /** The data access SQL. */
    private static final String getRowsChangedSinceExclusive$SQLString = "Select SearchServiceRow.objRowId, SearchServiceRow.searchServiceId, SearchServiceRow.extKey, SearchServiceRow.deleted,  SearchServiceRow.lastWritten, SearchServiceRow.indexString, SearchServiceRow.extended INTO :objRowId, :searchServiceId, :extKey, :deleted, :lastWritten, :indexString, :extended "
      + "FROM SearchServiceRow WHERE SearchServiceRow.searchServiceId = :searchServiceId "
      + "AND SearchServiceRow.lastwritten > :datetime ";

    /** The data access metadata definition. */
    private static final DataAccess getRowsChangedSinceExclusive$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      norvora.core.struct.SearchServiceRowDtls.class,
      norvora.core.struct.SearchServerSyncKey.class, DataAccess.kNoArg2Class,
      "nsmulti", "SearchServiceRow", "getRowsChangedSinceExclusive", false,
      getRowsChangedSinceExclusive$SQLString));

    // ___________________________________________________________________________
    /**
     * Returns a collection of SearchServiceRowDtls structs for the given
     * search service which were changed between the specified dates. This
     * uses an inclusive range comparison to return only those rows which
     * have a date between the first (start) date and the second (end) date.
     * 
     * @param key SearchSvcRowByRangeKey key
     * The service ID is used to identify the search service for which data
     * will be fetched. The timestamps are used to fetch data which was last
     * written against the service, from the start date up to the end date.
     * @param rmop ReadmultiOperation <SearchServiceRowDtls>
     * rmop The caller of this method is to define an anonymous implementation
     * of a norvora.util.dataaccess.ReadmultiOperation interface. This operation
     * will be run against each row returned by this search.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public void getRowsChangedBetween(SearchSvcRowByRangeKey key,
      ReadmultiOperation<SearchServiceRowDtls> rmop)
      throws AppException, InformationalException
    {
      // Both ends are inclusive: start <= lastwritten <= end. With start 10:00 and end 11:00, rows
      // at exactly 10:00 and 11:00 are returned. When start equals end, only rows written at that
      // exact instant match. When start is after end, nothing matches.
      getRowsChangedBetween$da.execute(null, key, rmop, false);
    }

    /**
     * Returns a collection of SearchServiceRowDtls structs for the given
     * search service which were changed between the specified dates. This
     * uses an inclusive range comparison to return only those rows which
     * have a date between the first (start) date and the second (end) date.
     * 
     * @param key SearchSvcRowByRangeKey key
     * The service ID is used to identify the search service for which data
     * will be fetched. The timestamps are used to fetch data which was last
     * written against the service, from the start date up to the end date.
     * 
     * @return SearchServiceRowDtls list Struct
     * The list of row details.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public SearchServiceRowDtlsList getRowsChangedBetween(
      SearchSvcRowByRangeKey key) throws AppException, InformationalException
    {
      SearchServiceRowDtlsList result = new SearchServiceRowDtlsList();
      // Because both bounds are inclusive, adjacent ranges such as 09:00–10:00 and 10:00–11:00
      // both return a row written at exactly 10:00.
      getRowsChangedBetween$da.execute(null, key,
        new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);

      return result;
    }

    /** The data access SQL. */
    private static final String getRowsChangedBetween$SQLString = "SELECT SearchServiceRow.objRowId, SearchServiceRow.searchServiceId, SearchServiceRow.extKey, SearchServiceRow.deleted,  SearchServiceRow.lastWritten, SearchServiceRow.indexString, SearchServiceRow.extended INTO :objRowId, :searchServiceId, :extKey, :deleted, :lastWritten, :indexString, :extended "
      + " FROM SearchServiceRow    "
      + " WHERE SearchServiceRow.searchServiceId = :searchServiceId AND SearchServiceRow.lastwritten >= :startTime AND SearchServiceRow.lastwritten <= :endTime";

    /** The data access metadata definition. */
    private static final DataAccess getRowsChangedBetween$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      norvora.core.struct.SearchServiceRowDtls.class,
      norvora.core.struct.SearchSvcRowByRangeKey.class, DataAccess.kNoArg2Class,
      "nsmulti", "SearchServiceRow", "getRowsChangedBetween", false,
      getRowsChangedBetween$SQLString));

    // ___________________________________________________________________________
    /**
     * Returns a collection of SearchServiceRowDtls structs for the given
     * search service which were changed between the specified dates. This
     * uses a greater than comparison against the first (start) date and a
     * less than comparison against the second (end) date, so rows written
     * exactly at either date are not returned.
     * 
     * @param key SearchSvcRowByRangeKey key
     * The service ID is used to identify the search service for which data
     * will be fetched. The timestamps are used to fetch data which was last
     * written against the service, after the start date and before the end date.
     * @param rmop ReadmultiOperation <SearchServiceRowDtls>
     * rmop The caller of this method is to define an anonymous implementation
     * of a norvora.util.dataaccess.ReadmultiOperation interface. This operation
     * will be run against each row returned by this search.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public void getRowsChangedBetweenExclusive(SearchSvcRowByRangeKey key,
      ReadmultiOperation<SearchServiceRowDtls> rmop)
      throws AppException, InformationalException
    {
      // Both bounds are strict: start < lastwritten < end. When start equals end, nothing can
      // match. Adjacent ranges sharing a bound, such as 09:00–10:00 and 10:00–11:00, both skip a
      // row written at exactly 10:00.
      getRowsChangedBetweenExclusive$da.execute(null, key, rmop, false);
    }

    /**
     * Returns a collection of SearchServiceRowDtls structs for the given
     * search service which were changed between the specified dates. This
     * uses a greater than comparison against the first (start) date and a
     * less than comparison against the second (end) date, so rows written
     * exactly at either date are not returned.
     * 
     * @param key SearchSvcRowByRangeKey key
     * The service ID is used to identify the search service for which data
     * will be fetched. The timestamps are used to fetch data which was last
     * written against the service, after the start date and before the end date.
     * 
     * @return SearchServiceRowDtls list Struct
     * The list of row details.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public SearchServiceRowDtlsList getRowsChangedBetweenExclusive(
      SearchSvcRowByRangeKey key) throws AppException, InformationalException
    {
      SearchServiceRowDtlsList result = new SearchServiceRowDtlsList();
      // The key's start and end bind to :startTime and :endTime. The result list is filled up to
      // Configuration.getReadMultiMax().
      getRowsChangedBetweenExclusive$da.execute(null, key,
        new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);

      return result;
    }

    /** The data access SQL. */
    private static final String getRowsChangedBetweenExclusive$SQLString = "SELECT SearchServiceRow.objRowId, SearchServiceRow.searchServiceId, SearchServiceRow.extKey, SearchServiceRow.deleted,  SearchServiceRow.lastWritten, SearchServiceRow.indexString, SearchServiceRow.extended INTO :objRowId, :searchServiceId, :extKey, :deleted, :lastWritten, :indexString, :extended "
      + " FROM SearchServiceRow "
      + " WHERE SearchServiceRow.searchServiceId = :searchServiceId AND SearchServiceRow.lastwritten > :startTime AND SearchServiceRow.lastwritten < :endTime";

    /** The data access metadata definition. */
    private static final DataAccess getRowsChangedBetweenExclusive$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      norvora.core.struct.SearchServiceRowDtls.class,
      norvora.core.struct.SearchSvcRowByRangeKey.class, DataAccess.kNoArg2Class,
      "nsmulti", "SearchServiceRow", "getRowsChangedBetweenExclusive", false,
      getRowsChangedBetweenExclusive$SQLString));

    // ___________________________________________________________________________
    /**
     * Returns a count of how many rows currently exist for the specified
     * search service.
     * 
     * @param key SearchServiceIndex key
     * The service ID is used to identify the search service for which rows
     * will be counted.
     * 
     * @return SearchServiceRowCount Struct
     * Structure containing the row count.
     * 
     * @throws InformationalException
     * 
     * @throws AppException
     */
    @Override
    public SearchServiceRowCount getRowCount(SearchServiceIndex key)
      throws AppException, InformationalException
    {
      // COUNT(*) always yields one row, so a service with no rows gives a count of 0. Only
      // searchServiceId is filtered, so rows with the deleted column set are counted too.
      SearchServiceRowCount result = (SearchServiceRowCount) getRowCount$da.execute(null,
        key);

      return result;
    }

    /** The data access SQL. */
    private static final String getRowCount$SQLString = "SELECT COUNT(*) INTO :count FROM SEARCHSERVICEROW WHERE "
      + "SEARCHSERVICEID = :searchServiceId";

    /** The data access metadata definition. */
    private static final DataAccess getRowCount$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      norvora.core.struct.SearchServiceRowCount.class,
      norvora.core.struct.SearchServiceIndex.class, DataAccess.kNoArg2Class,
      "ns", "SearchServiceRow", "getRowCount", false, getRowCount$SQLString));
  }
