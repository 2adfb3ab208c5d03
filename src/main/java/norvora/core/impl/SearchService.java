package norvora.core.impl;

import norvora.core.fact.SearchControllerFactory;
import norvora.core.fact.SearchServiceFactory;
import norvora.core.fact.SearchServiceFieldFactory;
import norvora.core.fact.SearchServiceRowFactory;
import norvora.core.impl.util.GSSTime;
import norvora.core.struct.FrcedReidxTimeStmpWrapper;
import norvora.core.struct.LastWrittenWrapper;
import norvora.core.struct.MapperNameWrapper;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceFieldDtlsList;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowDtlsList;
import norvora.core.struct.SearchStrList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

import java.util.Map;

/**
 * Simple data objects management for search services.
 *
 */
public class SearchService extends norvora.core.base.SearchService {

  /**
   * Facade scope object ID.
   *
   * A facade scope object that contains the mapper names by service
   */
  public static final String kSearchServiceFacadeScopeId = "Norvora.SearchService.FSO.Key.MapperName";

  /**
   * Facade scope object ID.
   *
   * A facade scope object that contains the search service fields, one per
   * service: the service ID follows this prefix
   */
  static final String kSearchServiceFieldFacadeScopeId = "Norvora.SearchServiceField.FSO.Key";

  /**
   * Get when service was forced reindex
   *
   * {@inheritDoc}
   */
  @Override
  public final DateTime getForcedReindexTimestamp(final String serviceId) throws AppException, InformationalException {

    // Reads the service record through a new factory instance.
    final norvora.core.intf.SearchService serviceObj = SearchServiceFactory.newInstance();
    final SearchServiceKey searchServiceKey = new SearchServiceKey();
    searchServiceKey.searchServiceId = serviceId;
    final SearchServiceDtls currentDtls = serviceObj.read(searchServiceKey);
    return currentDtls.frcedReidxTimeStmp;

  }

  @Override
  public final SearchServiceFieldDtlsList getFields(final String serviceId)
    throws AppException, InformationalException {

    // Fields are cached per transaction under the prefix plus the service ID, e.g. prefix + "S1"
    // gives "Norvora.SearchServiceField.FSO.KeyS1". The cache is checked even when caching is off.
    SearchServiceFieldDtlsList cached = getFieldsFromFSO(serviceId);
    if (cached != null ) {
      return cached;
    }

    final norvora.core.intf.SearchServiceField serviceFieldObj = SearchServiceFieldFactory.newInstance();
    final SearchServiceKey searchServiceKey = new SearchServiceKey();
    searchServiceKey.searchServiceId = serviceId;
    SearchServiceFieldDtlsList result = serviceFieldObj.readMulti(searchServiceKey);
    // Stored only while the mapper name facade scope object is set; otherwise every call reads the
    // table.
    if (isFSOCachingEnabled()) {
      TransactionInfo.setFacadeScopeObject(kSearchServiceFieldFacadeScopeId + serviceId, result);
    }
    return result;
  }

  /**
   * Get fields from FSO cache given a service ID
   * @param serviceId the Search Service Id
   * @return the list of fields
   */
  private SearchServiceFieldDtlsList getFieldsFromFSO(String serviceId) {

    // Throws ClassCastException if something other than a field list is stored under this key.
    return (SearchServiceFieldDtlsList) TransactionInfo.getFacadeScopeObject(kSearchServiceFieldFacadeScopeId + serviceId);
  }
  
  /**
   * @return {@code true} if the mapper name facade scope object is set, which
   *         enables caching, {@code false} otherwise
   */
  final boolean isFSOCachingEnabled() {
    
    // The mapper name object doubles as the switch for field caching.
    return TransactionInfo.getFacadeScopeObject(kSearchServiceFacadeScopeId) != null;
  }

  /**
   * Returns all rows for a service.
   *
   * @param serviceId Id that identifies service
   *
   * @return List of search service rows
   *
   * @throws AppException Generic exception thrown by the application
   * @throws InformationalException Generic exception thrown by the application
   */
  @Override
  public final SearchServiceRowDtlsList getRows(final String serviceId)
    throws AppException, InformationalException {

    final norvora.core.intf.SearchServiceRow serviceRowObj = SearchServiceRowFactory.newInstance();
    final SearchServiceKey searchServiceKey = new SearchServiceKey();
    searchServiceKey.searchServiceId = serviceId;

    // Returns every row of the service in one call.
    return serviceRowObj.readmulti(searchServiceKey);
  }

  public final SearchStrList getServices() throws AppException,
    InformationalException {

    // Answers from the controller's in-memory registrar, not from the search service table.
    final norvora.core.intf.SearchController sc = SearchControllerFactory.newInstance();

    return sc.getAllServices();

  }

  @Override
  public final String getAnalyzer(final String serviceId)
    throws AppException, InformationalException {

    final norvora.core.intf.SearchService serviceObj = SearchServiceFactory.newInstance();
    final SearchServiceKey searchServiceKey = new SearchServiceKey();
    searchServiceKey.searchServiceId = serviceId;
    // The analyzer comes straight from the stored service record.
    final SearchServiceDtls currentDtls = serviceObj.read(searchServiceKey);
    return currentDtls.analyzer;
  }

  /**
   * Set reindex timestamp to now for a given service id. Does nothing while
   * the mapper name facade scope object is set.
   *
   * @throws InformationalException Generic exception thrown by the application
   */
  @Override
  public final void setForceReindex(
    final String serviceId)
    throws AppException, InformationalException {

    Object facadeScopeObject = TransactionInfo
      .getFacadeScopeObject(kSearchServiceFacadeScopeId);
    // While the mapper name object is set, no timestamp is written. populateDb calls made in such
    // a transaction then leave the reindex timestamp unchanged.
    if (facadeScopeObject != null) {

      return;
    }

    final SearchServiceKey searchServiceKey = new SearchServiceKey();
    searchServiceKey.searchServiceId = serviceId;

    final FrcedReidxTimeStmpWrapper dtls = new FrcedReidxTimeStmpWrapper();
    // The timestamp is set to the current time at the moment of the call.
    dtls.frcedReidxTimeStmp = GSSTime.getTime();

    modifyForceReindex(searchServiceKey, dtls);
  }

  /**
   * Get mapperName from table if no mapperName was stored in a session object,
   * otherwise get from session object.
   * {@inheritDoc}
   */
  @Override
  public final String getMapperName(final SearchServiceKey serviceId)
    throws AppException, InformationalException {

    Object fso = TransactionInfo
        .getFacadeScopeObject(SearchService.kSearchServiceFacadeScopeId);

    // Casting null is allowed, so this cast comes before the null check. A non-Map value throws
    // ClassCastException.
    Map<String, String> serviceToMapperNameMap = (Map) fso;

    if (fso == null) {

      return readMapperName(serviceId).mapperName;
    }

    // A service missing from the session map falls back to the table. The value read is not added
    // to the map.
    String mapperName = serviceToMapperNameMap.get(serviceId.searchServiceId);
    if (mapperName != null) {

      return mapperName;
    }

    MapperNameWrapper dtls = readMapperName(serviceId);

    return dtls.mapperName;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final DateTime getDbLastWritten(SearchServiceKey serviceKey)
    throws AppException, InformationalException {

    norvora.core.intf.SearchService serviceObj = SearchServiceFactory
      .newInstance();

    // The last-written time is read through a new factory instance.
    LastWrittenWrapper lastWrittenWrapper = serviceObj
      .readLastWritten(serviceKey);

    return lastWrittenWrapper.dbLastWritten;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setDbLastWritten(SearchServiceKey serviceKey,
    final DateTime lastWritten) throws AppException, InformationalException {

    norvora.core.intf.SearchService serviceObj = SearchServiceFactory
      .newInstance();

    LastWrittenWrapper lastWrittenWrapper = new LastWrittenWrapper();
    lastWrittenWrapper.dbLastWritten = lastWritten;
    // Overwrites the stored last-written time with the given value.
    serviceObj.modifyLastWritten(serviceKey, lastWrittenWrapper);
  }
}
