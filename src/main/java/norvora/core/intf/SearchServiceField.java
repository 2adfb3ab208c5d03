package norvora.core.intf;

import norvora.core.struct.SearchServiceDtls;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * SearchServiceField Entity
 *
 *
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface SearchServiceField {

  /**
   * Insert method. Create a new instance of an entity with non-null values for
   * fields which do not have defaults. This method may in effect overwrite
   * default values.
   *
   * @param dtls
   *          details of object to be inserted
   *
   */
  public void insert(final norvora.core.struct.SearchServiceFieldDtls dtls)
    throws AppException, InformationalException;

  /**
   * Read method. Method reads the details of a single instance of an entity
   * object.
   *
   * @param key
   *          Identifier(s) of the object to be read.
   *
   * @return Details of the read data
   *
   */
  public norvora.core.struct.SearchServiceFieldDtls read(
    final norvora.core.struct.SearchServiceFieldKey key) throws AppException,
      InformationalException;

  /**
   * Read method. Method reads the details of a single instance of an entity
   * object.
   *
   * @param key
   *          Identifier(s) of the object to be read.
   *
   * @param  forUpdate
   *          Whether read is for update or not.
   *
   * @return Details of the read data
   *
   */
  public norvora.core.struct.SearchServiceFieldDtls read(
    final norvora.core.struct.SearchServiceFieldKey key,
    final boolean forUpdate) throws AppException, InformationalException;

  /**
   * Read method. Method reads the details of a single instance of an entity
   * object.
   *
   * @param notFoundIndicator
   *          Indicates what to do if the object is not found
   *
   * @param key
   *          Identifier(s) of the object to be read.
   *
   * @return Details of the read data
   *
   */
  public norvora.core.struct.SearchServiceFieldDtls read(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.SearchServiceFieldKey key) throws AppException,
      InformationalException;

  /**
   * Read method. Method reads the details of a single instance of an entity
   * object.
   *
   * @param notFoundIndicator
   *          Indicates what to do if the object is not found
   *
   * @param key
   *          Identifier(s) of the object to be read.
   *
   * @param  forUpdate
   *          Whether read is for update or not.
   *
   * @return Details of the read data
   *
   */
  public norvora.core.struct.SearchServiceFieldDtls read(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.SearchServiceFieldKey key,
    final boolean forUpdate) throws AppException, InformationalException;

  /**
   * Modify method. The data in the object in the data store represented by the
   * key values will be updated by the values in the dtls structure. If the
   * object is not found in the database, the update will not occur and the
   * detail values will be ignored.
   *
   * @param key
   *          Identifier of the object to be modified.
   *
   * @param dtls
   *          Details of object to be modified.
   *
   * @see RecordChangedException
   *
   */
  public void modify(final norvora.core.struct.SearchServiceFieldKey key,
    final norvora.core.struct.SearchServiceFieldDtls dtls) throws AppException,
      InformationalException;

  /**
   * ReadMulti method. Method reads the details of zero or more instances of an
   * entity object from the data store.
   *
   * @param key
   *          Identifier(s) of the objects to be read.
   *
   * @return A list of objects
   */
  public norvora.core.struct.SearchServiceFieldDtlsList readMulti(
    final norvora.core.struct.SearchServiceKey key) throws AppException,
      InformationalException;

  /**
   * ReadMulti method. Method reads the details of zero or more instances of an
   * entity object from the data store.
   *
   * @param key
   *          Identifier(s) of the objects to be read.
   *
   * @param operation
   *          An operation which allows each item in the result list to be
   *          action/processed individually.
   */
  public void readMulti(
    final norvora.core.struct.SearchServiceKey key,
    final ReadmultiOperation<norvora.core.struct.SearchServiceFieldDtls> operation)
    throws AppException, InformationalException;

  /**
   * Gets the search service the given field belongs to.
   *
   * @param fieldId
   * @return
   */
  public SearchServiceDtls getParentSearchService(final String fieldId)
    throws AppException, InformationalException;

  /**
   * retrieves the field name for the given field id
   * @param fieldId
   * @return
   */
  public String getName(final String fieldId) throws AppException,
      InformationalException;

  /**
   * @param serviceFieldId
   * @return
   *
   */
  public boolean getStored(final String serviceFieldId) throws AppException,
      InformationalException;

  /**
   * @param fieldId
   * @return
   *
   */
  public boolean getIndexed(final String fieldId) throws AppException,
      InformationalException;

}
