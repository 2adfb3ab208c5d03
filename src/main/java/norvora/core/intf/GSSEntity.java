package norvora.core.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * This entity holds details of a particular GSS entity as declared by the
 * developer
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface GSSEntity {

  /**
   * Insert method. Create a new instance of an entity with non-null values for
   * fields which do not have defaults. This method may in effect overwrite
   * default values.
   *
   * @param dtls
   *          details of object to be inserted
   *
   */
  public void insert(final norvora.core.struct.GSSEntityDtls dtls)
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
  public norvora.core.struct.GSSEntityDtls read(
    final norvora.core.struct.GSSEntityKey key) throws AppException,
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
  public norvora.core.struct.GSSEntityDtls read(
    final norvora.core.struct.GSSEntityKey key, final boolean forUpdate)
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
  public norvora.core.struct.GSSEntityDtls read(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.GSSEntityKey key) throws AppException,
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
  public norvora.core.struct.GSSEntityDtls read(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.GSSEntityKey key, final boolean forUpdate)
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
  public void modify(final norvora.core.struct.GSSEntityKey key,
    final norvora.core.struct.GSSEntityDtls dtls) throws AppException,
      InformationalException;
}
