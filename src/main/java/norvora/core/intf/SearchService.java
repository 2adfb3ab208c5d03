package norvora.core.intf;

import norvora.core.struct.FrcedReidxTimeStmpWrapper;
import norvora.core.struct.LastWrittenWrapper;
import norvora.core.struct.SearchServiceKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.DateTime;

/**
 * SearchServiceEntity
 *
 *
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface SearchService {

  /**
   * Insert method. Create a new instance of an entity with non-null values for
   * fields which do not have defaults. This method may in effect overwrite
   * default values.
   *
   * @param dtls
   *          details of object to be inserted
   *
   */
  public void insert(final norvora.core.struct.SearchServiceDtls dtls)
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
  public norvora.core.struct.SearchServiceDtls read(
    final norvora.core.struct.SearchServiceKey key) throws AppException,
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
  public norvora.core.struct.SearchServiceDtls read(
    final norvora.core.struct.SearchServiceKey key, final boolean forUpdate)
    throws AppException, InformationalException;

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
  public norvora.core.struct.SearchServiceDtls read(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.SearchServiceKey key) throws AppException,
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
  public norvora.core.struct.SearchServiceDtls read(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.SearchServiceKey key, final boolean forUpdate)
    throws AppException, InformationalException;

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
  public void modify(final norvora.core.struct.SearchServiceKey key,
    final norvora.core.struct.SearchServiceDtls dtls) throws AppException,
      InformationalException;

  /**
   * transactional access to the fields table
   *
   * @param service
   * @return
   */
  public norvora.core.struct.SearchServiceFieldDtlsList getFields(
    final String service) throws AppException, InformationalException;

  /**
   * @param service
   * @return
   */
  public DateTime getForcedReindexTimestamp(final String service)
    throws AppException, InformationalException;

  /**
   * Reads all instances of an entity object.
   *
   * @return A list of objects
   */
  public norvora.core.struct.SearchServiceDtlsList readAll() throws AppException,
      InformationalException;

  /**
   * Operation to read multiple items without returning results
   *
   * @param operation
   *          An operation which allows each item in the result list to be
   *          action/processed individually.
   */
  public void readAll(
    final ReadmultiOperation<norvora.core.struct.SearchServiceDtls> operation)
    throws AppException, InformationalException;

  /**
   * Get the rows to insert into the database during service provisioning.
   */
  public norvora.core.struct.SearchServiceRowDtlsList getRows(
    final String service) throws AppException, InformationalException;

  /**
   * Get the analyzer used for the given service.
   *
   * @param service Service to get the analyzer for.
   * @return Analyzer for the given service.
   * @throws AppException Generic checked exception.
   */
  public String getAnalyzer(final String service) throws AppException,
      InformationalException;

  /**
   * Indicates that a service should be reindexed.
   *
   * @param service The name of the service.
   * @throws AppException Generic checked exception.
   */
  public void setForceReindex(final String service) throws AppException,
      InformationalException;

  /**
   * Gets the fully-qualified name of the Java mapper class for the given
   * search service.
   *
   * @param key Search service to get the mapper name for.
   * @return The name of the associated mapper class.
   */
  public String getMapperName(final SearchServiceKey key)
    throws AppException, InformationalException;

  /**
   * Get the lastWritten (as a system time) value for the given service name.
   *
   * @param key Service to get the last written time for.
   * @return Last written time.
   * @throws AppException Generic checked exception.
   */
  public DateTime getDbLastWritten(final SearchServiceKey key)
    throws AppException, InformationalException;

  /**
   * Set the given service's lastWritten field to be that of the given Java
   * system time value (which is converted into a DB timestamp).
   *
   * @param key
   * @param ts
   * @throws AppException
   */
  public void setDbLastWritten(final SearchServiceKey key, final DateTime ts)
    throws AppException, InformationalException;

  /**
   * Writes the lastWritten value held in the wrapper for the service identified by key.
   * readLastWritten returns the same wrapper type, so a value read there can be changed and
   * written back here. setDbLastWritten takes a DateTime for the same key type instead of a
   * wrapper.
   */
  public void modifyLastWritten(final SearchServiceKey key,
    final LastWrittenWrapper wrapper) throws AppException,
      InformationalException;

  /**
   * Plain read with no forUpdate flag and no not-found indicator; the overloads below add those.
   * How a missing service is reported depends on the implementation.
   */
  public LastWrittenWrapper readLastWritten(final SearchServiceKey key)
    throws AppException, InformationalException;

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
  public norvora.core.struct.LastWrittenWrapper readLastWritten(
    final norvora.core.struct.SearchServiceKey key, final boolean forUpdate)
    throws AppException, InformationalException;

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
  public norvora.core.struct.LastWrittenWrapper readLastWritten(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.SearchServiceKey key) throws AppException,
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
  public norvora.core.struct.LastWrittenWrapper readLastWritten(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.SearchServiceKey key, final boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Writes the forced-reindex timestamp wrapper for one service. readForceReindex returns the same
   * wrapper type. setForceReindex, by contrast, identifies the service by a String name rather
   * than a key.
   */
  public void modifyForceReindex(final SearchServiceKey key,
    final FrcedReidxTimeStmpWrapper wrapper) throws AppException,
      InformationalException;

  /**
   * Plain key-only read; the overloads below add forUpdate and a not-found indicator.
   * getForcedReindexTimestamp returns a DateTime for a String service name rather than this
   * wrapper.
   */
  public FrcedReidxTimeStmpWrapper readForceReindex(final SearchServiceKey key)
    throws AppException, InformationalException;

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
  public norvora.core.struct.FrcedReidxTimeStmpWrapper readForceReindex(
    final norvora.core.struct.SearchServiceKey key, final boolean forUpdate)
    throws AppException, InformationalException;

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
  public norvora.core.struct.FrcedReidxTimeStmpWrapper readForceReindex(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.SearchServiceKey key) throws AppException,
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
  public norvora.core.struct.FrcedReidxTimeStmpWrapper readForceReindex(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.SearchServiceKey key, final boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Returns the mapper name in a wrapper, while getMapperName returns a String for the same key
   * type. The overloads below add forUpdate and a not-found indicator.
   */
  public norvora.core.struct.MapperNameWrapper readMapperName(
    final norvora.core.struct.SearchServiceKey key) throws AppException,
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
  public norvora.core.struct.MapperNameWrapper readMapperName(
    final norvora.core.struct.SearchServiceKey key, final boolean forUpdate)
    throws AppException, InformationalException;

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
  public norvora.core.struct.MapperNameWrapper readMapperName(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.SearchServiceKey key) throws AppException,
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
  public norvora.core.struct.MapperNameWrapper readMapperName(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.SearchServiceKey key, final boolean forUpdate)
    throws AppException, InformationalException;

}
