package norvora.core.impl;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.fact.SearchServiceRowFactory;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceDtlsList;
import norvora.core.struct.SearchServiceFieldDtls;
import norvora.core.struct.SearchServiceFieldDtlsList;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowDtls;
import norvora.core.struct.SearchServiceRowDtlsList;
import norvora.core.struct.SearchStr;
import norvora.core.struct.SearchStrList;
import norvora.message.GSSSEARCHSERVER;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maintains a mapping between internally defined services and the entities they
 * are using in the form of a hash map.
 *
 * The registrar is populated using the following resources:
 *
 * <ul>
 * <li>Deployed search services (service name)</li>
 * <li>Search service fields (entity name per service)</li>
 * </ul>
 *
 * The main purpose of the class is to map back from entities to services, so
 * that inserts, modifications and removals of entity data can be passed on to
 * the rows of every search service that references the entity.
 *
 * Access to the registrar goes through the synchronized getRegistrar() call.
 *
 */
public class SearchController extends norvora.core.base.SearchController {

  /**
   * Keeps a list of all entities referenced by the services deployed on the
   * server
   */
  private static volatile Map<String, String[]> stRegistrar;

  /**
   * Populates the mapping Service->Entities for all mapped services.
   *
   * @throws AppException
   *           Generic exception thrown by the application
   * @throws InformationalException
   *           Generic exception thrown by the application
   */
  @Override
  public synchronized final void initializeRegistrar()
    throws AppException, InformationalException {

    // stRegistrar is static and shared by all instances. The instance lock alone would not stop
    // two instances building it at once, so the class lock is taken. The null check inside it
    // means only the first caller builds the map.
    synchronized (SearchController.class) {
      if (SearchController.stRegistrar == null) {

        // Instantiate hash map, published once it is filled
        final Map<String, String[]> registrar = new ConcurrentHashMap<>();

        // Instantiate search service to pick up fields
        final norvora.core.intf.SearchService searchService =
          SearchServiceFactory.newInstance();

        // Fetch all deployed search services
        final SearchServiceDtlsList serviceList = searchService.readAll();
        // Services are visited last to first. Order does not matter, since each service is a
        // separate map key.
        int i = serviceList.dtls.size();

        // Register entities for every deployed search service
        while (--i >= 0) {

          final SearchServiceDtls serviceDtls = serviceList.dtls.item(i);

          // Fetch fields for service
          final SearchServiceFieldDtlsList fields =
            searchService.getFields(serviceDtls.searchServiceId);

          // Holds each entity once per service, even when several fields of the service use the
          // same entity.
          final List<String> entities = new ArrayList<>();

          // Get the name of every field to get list of entities as they are
          // referenced by the service
          int f = fields.dtls.size();

          // Fields are walked backwards, so the stored entity array is in reverse field order.
          while (--f >= 0) {

            final String entityName = fields.dtls.item(f).entityName;

            // Skips entity names already recorded, keeping the per-service array free of
            // duplicates.
            if (!entities.contains(entityName)) {

              entities.add(entityName);
            }
          }

          // Set service-entities data structure to something like {Service1:
          // {Client, JudicialMeeting, Case,...},
          // Service2: {CaseType, Role, Permit...}}
          registrar.put(serviceDtls.searchServiceId,
            entities.toArray(new String[entities.size()]));
        }
        // The map is assigned only once it is full, so readers of the volatile field never see a
        // partly built map.
        stRegistrar = registrar;
      }
    }
  }

  /**
   * Provides the configuration mapping, initializing it first if it isn't in
   * place.
   *
   * @return map of service-entities for all mapped services
   */
  final synchronized Map<String, String[]> getRegistrar()
    throws AppException, InformationalException {

    // Lazy start: the first caller builds the registrar, under the class lock.
    if (stRegistrar == null) {

      initializeRegistrar();
    }

    return stRegistrar;
  }

  /**
   * Tests whether a service has been set up. The data is derived from hash
   * map lookup.
   *
   * @param searchServiceId As per {@link SearchServiceKey}
   *
   * @return {@code True}, if service has been set up.
   *         {@code False}, if service is not present
   *
   * @throws AppException
   *           Generic exception thrown by the application
   * @throws InformationalException
   *           Generic exception thrown by the application
   */
  @Override
  public final boolean isValidService(final SearchServiceKey searchServiceId)
    throws AppException, InformationalException {

    // getRegistrar() has already built the map if it was missing.
    final Map<String, String[]> regr = getRegistrar();

    if (regr == null) {

      throw new AppException(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_NOT_INITIALIZED);
    } else if (regr.containsKey(searchServiceId.searchServiceId)) {

      return true;
    } else {

      return false;
    }

  }

  /**
   * A list of entities referenced by the passed in service.
   *
   * @param searchServiceId As per {@link SearchServiceKey}
   *
   * @return A list of entities referenced by the passed in service
   *
   * @throws AppException
   * @throws InformationalException
   *
   */
  @Override
  public final SearchStrList getAffectingEntities(final SearchServiceKey searchServiceId)
    throws AppException, InformationalException {

    final Map<String, String[]> regr = getRegistrar();

    if (regr == null) {

      GSSLogger.infoAlways(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_NOT_INITIALIZED.toString());
      throw new AppException(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_NOT_INITIALIZED);
    } else {

      // Get list of entities referenced by service
      final String[] strArr = regr.get(searchServiceId.searchServiceId);

      // Move to struct array as defined in searchController
      // service interface
      final SearchStrList sList = new SearchStrList();

      // A service not in the map gives an empty list rather than an exception.
      int i = strArr == null ? 0 : strArr.length;

      // Entities are copied in reverse of their stored order.
      while (--i >= 0) {

        final SearchStr searchStr = new SearchStr();
        searchStr.name = strArr[i];
        sList.dtls.addRef(searchStr);
      }

      return sList;
    }

  }

  /**
   * A list of all entities referenced by all configured services. The data is
   * derived from hash map lookup.
   *
   * @return A list of all entities referenced by all configured services
   *
   * @throws AppException
   *            Generic application
   * @throws InformationalException
   *            Generic informational
   */
  @Override
  public final SearchStrList getAllEntities()
    throws AppException, InformationalException {

    final Map<String, String[]> regr = getRegistrar();

    if (regr == null) {

      GSSLogger.infoAlways(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_NOT_INITIALIZED.toString());
      throw new AppException(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_NOT_INITIALIZED);
    } else {

      // Collects the entities referenced by every service
      final List<SearchStr> allEntities = new ArrayList<>();

      // Iterate through entity entries
      final Iterator<Map.Entry<String, String[]>> iter = regr.entrySet().iterator();

      // Move to struct array as defined in searchController
      // service interface
      final SearchStrList sList = new SearchStrList();

      // No duplicates are removed across services: an entity used by two services appears twice.
      while (iter.hasNext()) {

        // Get array of strings. Entries are of the form {"Client",
        // JudicialMeeting, Case...}
        final String[] entities = iter.next().getValue();

        int i = 0;

        while (i < entities.length) {

          final SearchStr currentEntity = new SearchStr();
          currentEntity.name = entities[i];
          allEntities.add(currentEntity);
          i++;
        }
      }
      sList.dtls.addAll(allEntities);
      return sList;
    }
  }

  /**
   * Creates a list of search service keys for the passed in entity.
   *
   * @param entity
   *          the entity passed in
   * @return a list of search service keys for the passed in entity
   * @throws AppException
   *           generic application exception
   * @throws InformationalException
   *           generic informational exception
   */
  private List<SearchServiceKey> getAffectedService(final String entity)
    throws AppException, InformationalException {

    final Map<String, String[]> regr = getRegistrar();

    if (regr == null) {
      // Mapping uninitialized, throw exception
      GSSLogger.infoAlways(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_NOT_INITIALIZED.toString());
      throw new AppException(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_NOT_INITIALIZED);
    } else {
      // The list of services affected by entity
      final List<SearchServiceKey> svcList = new ArrayList<>();
      // Entries are of the form {Service1: {"Client", JudicialMeeting, Case...},
      final Iterator<Map.Entry<String, String[]>> entryIter = regr.entrySet()
        .iterator();
      // ConcurrentHashMap iteration is weakly consistent: a concurrent putNewService or
      // removeService does not throw, but may or may not be seen.
      while (entryIter.hasNext()) {
        // Iterate over entries. Get the service in every iteration
        final Map.Entry<String, String[]> entry = entryIter.next();
        // Get array of entities for the entry in the iterator
        // { e.g.(Service1: {"Client", JudicialMeeting, Case...},
        // Service2: {"Client", JudicialMeeting}, ...) }, with Client
        // being input parameter
        final String[] entities = entry.getValue();
        // The array of entities may vary significantly. Iterate to make
        // sure we get them all
        int i = entities.length;

        // Stops at the first match, so each service is added at most once per entity.
        while (--i >= 0) {
          if (entities[i].equals(entity)) {
            // This service needs to be inserted/modified/removed
            final SearchServiceKey serviceKey = new SearchServiceKey();
            serviceKey.searchServiceId = entry.getKey();
            svcList.add(serviceKey);
            // Break out of while loop to iterate the entry again in
            // outer iterator
            break;
          }
        }
      }
      return svcList;
    }
  }

  /**
   * Returns all services known to mapper The data is derived from hash map
   * lookup.
   *
   * @return A list of all services known to mapper
   *
   * @throws AppException
   *           Generic exception thrown by the application
   * @throws InformationalException
   *           Generic exception thrown by the application
   */
  @Override
  public final SearchStrList getAllServices()
    throws AppException, InformationalException {

    // Get map of entries with key being service name and value
    // means of entities that affect service
    final SearchStrList list = new SearchStrList();
    final Map<String, String[]> regr = getRegistrar();
    // Service order follows the map and is unspecified.
    final Iterator<String> services = regr.keySet().iterator();

    while (services.hasNext()) {

      final SearchStr currentService = new SearchStr();
      currentService.name = services.next();
      list.dtls.add(currentService);
    }
    return list;
  }

  /**
   * Appends a service into the mapping.
   *
   * @param searchServiceId
   *          key
   * @param entities
   *          list of entities referenced by the service
   * @throws AppException
   *           Generic exception thrown by the application
   * @throws InformationalException
   *           Generic exception thrown by the application
   */
  @Override
  public final void putNewService(final SearchServiceKey searchServiceId, final SearchStrList entities)
    throws AppException, InformationalException {

    // Called for its side effect of building the registrar, if needed, before the put.
    final Map<String, String[]> regr = getRegistrar();

    // Entity names are copied as given, with no duplicate check, unlike those built at start-up.
    final String[] entitiesArr = new String[entities.dtls.size()];

    for (int i = 0; i < entitiesArr.length; i++) {

      entitiesArr[i] = entities.dtls.get(i).name;
    }

    // Replaces any existing entry for this service. ConcurrentHashMap rejects a null key with
    // NullPointerException.
    regr.put(searchServiceId.searchServiceId, entitiesArr);

  }

  /**
   * Inserts the staging database objects corresponding to the passed in
   * details object, say Client. The data is derived from hash map lookup and
   * any affected services that refer the Client object.
   *
   * @param details
   *          the details object
   * @param entityName
   *          the entity name, for example, a Client details object
   * @throws AppException
   * @throws InformationalException
   */
  public final void insert(final Object details, final String entityName)
    throws AppException, InformationalException {

    // Get all services that are affected by the entity
    final List<SearchServiceKey> keyList = getAffectedService(entityName);
    // Insert a new record for every affected service (say two services)
    for (SearchServiceKey key : keyList) {
      // A SearchServiceMapper is responsible for knowing how to map from
      // object, say Client objects, to the associated search service row
      final SearchServiceMapper mapper = new SearchServiceMapper();
      // Tell the mapper to add a new row for this client
      mapper.insert(key, details);
    }
  }

  /**
   * Modifies the staging database objects corresponding to the passed in
   * details object, say Client. The data is derived from hash map lookup and
   * any affected services that refer the Client object.
   *
   * @param details
   *          the details object
   * @param entityName
   *          the entity name, for example, a Client details object
   * @throws AppException
   * @throws InformationalException
   */
  public final void modify(final Object details, final String entityName)
    throws AppException, InformationalException {

    // Get all services that are affected by the entity
    final List<SearchServiceKey> keyList = getAffectedService(entityName);
    // Modify the records for every affected service (say two services)
    for (SearchServiceKey key : keyList) {
      // A SearchServiceMapper is responsible for knowing how to map from
      // object, say Client objects, to the associated search service row
      final SearchServiceMapper mapper = new SearchServiceMapper();
      // Tell the mapper to modify the row
      mapper.modify(key, details);
    }
  }

  /**
   * Removes the staging database objects corresponding to the passed in
   * details object, say Client. The data is derived from hash map lookup and
   * any affected services that refer the Client object.
   *
   * @param key
   *          the key of the details object
   * @param entityName
   *          the entity name, for example, a Client details object
   * @throws AppException
   * @throws InformationalException
   */
  public final void remove(final Object key, final String entityName)
    throws AppException, InformationalException {

    // Get all services that are affected by the entity
    final List<SearchServiceKey> keyList = getAffectedService(entityName);
    // Remove the records for every affected service (say two services)
    for (SearchServiceKey serviceKey : keyList) {
      // A SearchServiceMapper is responsible for knowing how to map from
      // object, say Client objects, to the associated search service row
      final SearchServiceMapper mapper = new SearchServiceMapper();
      // Tell the mapper to remove the row
      mapper.remove(serviceKey, key);
    }
  }

  /**
   * Inserts all rows into the search service table and forces a reindex of
   * the service.
   *
   * @param searchServiceId the search service
   * @param rows rows to insert for a search service
   * @param fields the fields of the search service
   * @throws AppException Generated exception
   * @throws InformationalException Generated exception
   */
  @Override
  public final void populateDb(final SearchServiceKey searchServiceId, final SearchServiceRowDtlsList rows,
    final SearchServiceFieldDtlsList fields) throws AppException,
    InformationalException {

    // A new SearchServiceRow object is used for each row.
    for (int i = 0; i < rows.dtls.size(); i++) {

      final SearchServiceRowDtls dtls = rows.dtls.get(i);
      final norvora.core.intf.SearchServiceRow searchServRowObj = SearchServiceRowFactory.newInstance();
      // Runs before insert, so any change it makes to dtls is what gets inserted.
      SearchServiceMapper.processIndexExtensions(dtls);
      searchServRowObj.insert(dtls);
    }

    // The service is flagged for reindex only after every row is inserted, and even when rows is
    // empty.
    final norvora.core.intf.SearchService searchServObj = SearchServiceFactory.newInstance();
    searchServObj.setForceReindex(searchServiceId.searchServiceId);
  }

  /**
   * Removes a service from the mapping.
   *
   * @param searchServiceId the service to remove
   */
  public void removeService(final SearchServiceKey searchServiceId)
    throws AppException, InformationalException {

    final Map<String, String[]> regr = getRegistrar();
    // Removing an absent service does nothing. A null ID throws NullPointerException from
    // ConcurrentHashMap.
    regr.remove(searchServiceId.searchServiceId);
  }
}
