package norvora.core.impl.pullmapper;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.impl.pullmapper.util.MapperType;
import norvora.core.impl.pullmapper.util.TableScanner;
import norvora.core.impl.pullmapper.util.UpdatedRow;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceDtlsList;
import norvora.core.struct.SearchServiceFieldDtls;
import norvora.core.struct.SearchServiceFieldDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Performs scanning for the Service Search "pull mapper"
 * capability.
 *
 */
public final class PullMapper {

  private PullMapper() {
  }

  /**
   * Look for updated entity instances, and produce Index
   * Transactions if necessary.
   *
   * @throws norvora.util.exception.AppException
   *           If an application error occurs
   * @throws norvora.util.exception.InformationalException
   *           If an error occurs.
   * @throws java.sql.SQLException
   *           If an error occurs.
   * @throws java.lang.SecurityException
   *           if an error occurs.
   * @throws java.lang.IllegalArgumentException
   *           If an error occurs.
   * @throws java.lang.ClassNotFoundException
   *           If an error occurs.
   * @throws java.lang.NoSuchMethodException
   *           If an error occurs.
   * @throws java.lang.InstantiationException
   *           If an error occurs.
   * @throws java.lang.IllegalAccessException
   *           If an error occurs.
   * @throws java.lang.reflect.InvocationTargetException
   *           If an error occurs.
   * @throws java.lang.NoSuchFieldException
   *           If an error occurs.
   */
  public static void runPullMapper()
    throws
      AppException,
      InformationalException,
      SQLException,
      SecurityException,
      IllegalArgumentException,
      ClassNotFoundException,
      NoSuchMethodException,
      InstantiationException,
      IllegalAccessException,
      InvocationTargetException,
      NoSuchFieldException {

    // Every search service is read. Services that do not use a pull mapper are skipped per service
    // below.
    final SearchServiceDtlsList allSearchServices =
      SearchServiceFactory.newInstance().readAll();

    // Process each service in turn.
    for (int i = 0; i < allSearchServices.dtls.size(); ++i) {
      final SearchServiceDtls currentSearchServiceDtls =
        allSearchServices.dtls.item(i);
      // An exception from any service ends the loop, so services after it are not scanned in this
      // run.
      runPullMapperForSearchService(currentSearchServiceDtls);
    }

  }

  /**
   * Process a single Search Service.
   *
   * @param searchService
   *          the search service details.
   * @throws AppException
   *           If an application error occurs
   * @throws InformationalException
   *           If an error occurs.
   * @throws SQLException
   *           If an error occurs.
   * @throws SecurityException
   *           if an error occurs.
   * @throws IllegalArgumentException
   *           If an error occurs.
   * @throws ClassNotFoundException
   *           If an error occurs.
   * @throws NoSuchMethodException
   *           If an error occurs.
   * @throws InstantiationException
   *           If an error occurs.
   * @throws IllegalAccessException
   *           If an error occurs.
   * @throws InvocationTargetException
   *           If an error occurs.
   * @throws NoSuchFieldException
   *           If an error occurs.
   */
  private static void runPullMapperForSearchService(
    SearchServiceDtls searchService)
    throws AppException, InformationalException, SQLException,
      SecurityException, IllegalArgumentException,
      ClassNotFoundException, NoSuchMethodException,
      InstantiationException, IllegalAccessException,
      InvocationTargetException, NoSuchFieldException {
    // Based on the Key for this Search Service, search that Entity for
    // all changed/added Entity Instances.
    if (MapperType.usesPullMapper(searchService)) {

      // Several fields can name the same entity, and the set makes each table be scanned only once
      // per service. HashSet gives no fixed order, so the order in which tables are scanned can
      // vary between runs.
      final Set<String> entities =
        getEntitiesForSearchService(searchService);
      final Iterator<String> entitiesIter = entities.iterator();

      while (entitiesIter.hasNext()) {
        // Each scan moves the saved start time forward for this service and table. A later failure
        // in this loop leaves earlier tables already advanced.
        scanTable(entitiesIter.next(), searchService);
      }
    }
  }

  /**
   * Scan a single table for updated objects.
   *
   * @param tableName
   *          the table to scan
   * @param searchService
   *          the search service details.
   * @throws java.sql.SQLException
   *           if a error occurs
   * @throws norvora.util.exception.AppException
   *           if a error occurs
   * @throws norvora.util.exception.InformationalException
   *           if a error occurs
   * @throws java.lang.SecurityException
   *           if an error occurs
   * @throws java.lang.IllegalArgumentException
   *           if a error occurs
   * @throws java.lang.ClassNotFoundException
   *           if a error occurs
   * @throws java.lang.NoSuchMethodException
   *           if a error occurs
   * @throws java.lang.InstantiationException
   *           if a error occurs
   * @throws java.lang.IllegalAccessException
   *           if a error occurs
   * @throws java.lang.reflect.InvocationTargetException
   *           if a error occurs
   * @throws java.lang.NoSuchFieldException
   *           if a error occurs
   */
  private static void scanTable(final String tableName,
    final SearchServiceDtls searchService)
    throws SQLException, AppException, InformationalException,
      SecurityException, IllegalArgumentException,
      ClassNotFoundException, NoSuchMethodException,
      InstantiationException, IllegalAccessException,
      InvocationTargetException, NoSuchFieldException {
    // The result is whatever the entity's scan method returns, passed on untyped together with the
    // table name.
    final Object resultsList =
      TableScanner.doScan(tableName, searchService);
    UpdatedRow.processResultsList(resultsList, tableName);
  }

  /**
   * Gets the set of entities for a particular search service.
   *
   * @param dtls
   *          Details of search service.
   * @return a set of entity names as a string
   * @throws norvora.util.exception.AppException
   *           if a error occurs
   * @throws norvora.util.exception.InformationalException
   *           if a error occurs
   */
  private static Set<String> getEntitiesForSearchService(
    SearchServiceDtls dtls)
    throws AppException, InformationalException {
    // Field entity names go in as they are, so an empty or null name becomes one entry of its own
    // and is scanned like any other table.
    final Set<String> entities = new HashSet<>();
    final SearchServiceFieldDtlsList fields =
      SearchServiceFactory.newInstance()
        .getFields(dtls.searchServiceId);
    for (int i = 0; i < fields.dtls.size(); ++i) {
      final String currentFieldEntity =
        fields.dtls.item(i).entityName;
      entities.add(currentFieldEntity);
    }
    return entities;
  }

}
