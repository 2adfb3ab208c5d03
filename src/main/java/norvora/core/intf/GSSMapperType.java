package norvora.core.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Entity holding the GSS mapper types.
 *
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface GSSMapperType {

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
  public norvora.core.struct.GSSMapperTypeDtls read(
    final norvora.core.struct.GSSMapperTypeKey key) throws AppException,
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
  public norvora.core.struct.GSSMapperTypeDtls read(
    final norvora.core.struct.GSSMapperTypeKey key, final boolean forUpdate)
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
  public norvora.core.struct.GSSMapperTypeDtls read(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.GSSMapperTypeKey key) throws AppException,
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
  public norvora.core.struct.GSSMapperTypeDtls read(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.GSSMapperTypeKey key, final boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Reads all instances of an entity object.
   *
   * @return Details of the read data
   */
  public norvora.core.struct.GSSMapperTypeDtls readAll() throws AppException,
      InformationalException;

  /**
   * Reads all instances of an entity object.
   *
   * @param forUpdate
   *          Whether read is for update or not.
   *
   * @return Details of the read data
   */
  public norvora.core.struct.GSSMapperTypeDtls readAll(
    final boolean forUpdate) throws AppException, InformationalException;

  /**
   * Reads all instances of an entity object.
   *
   * @param notFoundIndicator
   *          Indicates what to do if objects are not found
   *
   * @return Details of the read data
   */
  public norvora.core.struct.GSSMapperTypeDtls readAll(
    final norvora.util.type.NotFoundIndicator notFoundIndicator)
    throws AppException, InformationalException;

  /**
   * Reads all instances of an entity object.
   *
   * @param notFoundIndicator
   *          Indicates what to do if objects are not found
   *
   * @param forUpdate
   *          Whether read is for update or not.
   *
   * @return Details of the read data
   */
  public norvora.core.struct.GSSMapperTypeDtls readAll(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final boolean forUpdate) throws AppException, InformationalException;
}
