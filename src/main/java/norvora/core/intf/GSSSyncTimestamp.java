package norvora.core.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * CASTOR entity for the synchronisation table. This is for use in keeping the
 * last write timestamp for a particular index.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface GSSSyncTimestamp {

  /**
   * Insert method. Create a new instance of an entity with non-null values for
   * fields which do not have defaults. This method may in effect overwrite
   * default values.
   *
   * @param dtls
   *          details of object to be inserted
   *
   */
  public void insert(final norvora.core.struct.GSSSyncTimestampDtls dtls)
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
  public norvora.core.struct.GSSSyncTimestampDtls read(
    final norvora.core.struct.GSSSyncTimestampKey key) throws AppException,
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
  public norvora.core.struct.GSSSyncTimestampDtls read(
    final norvora.core.struct.GSSSyncTimestampKey key,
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
  public norvora.core.struct.GSSSyncTimestampDtls read(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.GSSSyncTimestampKey key) throws AppException,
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
  public norvora.core.struct.GSSSyncTimestampDtls read(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.GSSSyncTimestampKey key,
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
  public void modify(final norvora.core.struct.GSSSyncTimestampKey key,
    final norvora.core.struct.GSSSyncTimestampDtls dtls) throws AppException,
      InformationalException;

  /**
   * Reads all instances of an entity object.
   *
   * @return A list of objects
   */
  public norvora.core.struct.GSSSyncTimestampDtlsList readAll()
    throws AppException, InformationalException;

  /**
   * Operation to read multiple items without returning results
   *
   * @param operation
   *          An operation which allows each item in the result list to be
   *          action/processed individually.
   */
  public void readAll(
    final ReadmultiOperation<norvora.core.struct.GSSSyncTimestampDtls> operation)
    throws AppException, InformationalException;

  /**
   * Remove method. The object with the identifier given by the key fields will
   * be removed from the data store. If the object is not found a
   * RecordNotFoundException will be raised.
   *
   * @param key
   *          Identifier of the object to be removed
   *
   */
  public void remove(final norvora.core.struct.GSSSyncTimestampKey key)
    throws AppException, InformationalException;

  /**
   * ReadMulti method. Method reads the details of zero or more instances of an
   * entity object from the data store.
   *
   * @param key
   *          Identifier(s) of the objects to be read.
   *
   * @return A list of objects
   */
  public norvora.core.struct.GSSSyncTimestampDtlsList readByServiceId(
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
  public void readByServiceId(
    final norvora.core.struct.SearchServiceKey key,
    final ReadmultiOperation<norvora.core.struct.GSSSyncTimestampDtls> operation)
    throws AppException, InformationalException;

  /**
   * Unversioned Modify method. The data in the object in the data store
   * represented by the key values will be updated by the values in the dtls
   * structure.
   *
   * @param key
   *          Identifier of the object to be modified.
   *
   * @param dtls
   *          Details of object to be modified.
   *
   */
  public void modifyMaxLastWritten(
    final norvora.core.struct.GSSSyncTimestampKey key,
    final norvora.core.struct.MaxLastWrittenWrapper dtls) throws AppException,
      InformationalException;
}
