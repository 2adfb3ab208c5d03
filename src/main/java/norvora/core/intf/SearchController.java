package norvora.core.intf;

import norvora.core.struct.SearchServiceFieldDtlsList;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowDtlsList;
import norvora.core.struct.SearchStrList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Process interface for managing the search service configuration.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface SearchController {

  /**
   * Check to see if a given serviceId represents a valid service in the GSS
   * configuration.
   *
   * @param searchServiceKey The service ID to be validated.
   * @return {@code true} if the service is valid.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public boolean isValidService(final SearchServiceKey searchServiceKey)
    throws AppException, InformationalException;

  /**
   * Get a list of all entities that are affected / associated with the given
   * service.
   *
   * @param searchServiceKey Key of the service we want entities for.
   * @return a list of entities as a search string list object
   *
   * @throws AppException
   * @throws InformationalException
   */
  public SearchStrList getAffectingEntities(
    final SearchServiceKey searchServiceKey) throws AppException,
      InformationalException;

  /**
   * Get a list of all entities known by the system.
   *
   * @return a list of entities as a search string list object
   *
   * @throws AppException
   * @throws InformationalException
   */
  public SearchStrList getAllEntities() throws AppException,
      InformationalException;

  /**
   * Get a list of all search service key (names) known by the system.
   *
   * @return SearchStrList List of all services
   *
   * @throws AppException
   * @throws InformationalException
   */
  public SearchStrList getAllServices() throws AppException,
      InformationalException;

  /**
   * Create a new entry in the GSS viewer for a new service which is about to
   * be added.
   *
   * @param searchServiceKey
   * @param entities
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void putNewService(final SearchServiceKey searchServiceKey,
    SearchStrList entities) throws AppException, InformationalException;

  /**
   * wrapper call of the initialize function for use within tests
   */

  public void initializeRegistrar() throws AppException,
      InformationalException;

  /**
   * Populate the database with the given rows and fields of the service.
   *
   * @param searchServiceKey
   * @param searchServiceRowList
   * @param searchServiceFieldList
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void populateDb(final SearchServiceKey searchServiceKey,
    SearchServiceRowDtlsList searchServiceRowList,
    SearchServiceFieldDtlsList searchServiceFieldList) throws AppException,
      InformationalException;

}
