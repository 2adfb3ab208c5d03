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
   * @param  dataConvFlag
   *          The flag to determine the data conversion needed or not.
   *
   * @return Details of the read data
   *
   */
  public norvora.core.struct.GSSMapperTypeDtls read(
    final norvora.core.struct.GSSMapperTypeKey key, final boolean dataConvFlag)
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
   * @param  dataConvFlag
   *          The flag to determine the data conversion needed or not.
   *
   * @return Details of the read data
   *
   */
  public norvora.core.struct.GSSMapperTypeDtls read(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final norvora.core.struct.GSSMapperTypeKey key, final boolean dataConvFlag)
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
   * @param dataConvFlag
   *          The flag to determine the data conversion is needed or not.
   *
   * @return Details of the read data
   */
  public norvora.core.struct.GSSMapperTypeDtls readAll(
    final boolean dataConvFlag) throws AppException, InformationalException;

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
   * @param dataConvFlag
   *          The flag to determine the data conversion is needed or not.
   *
   * @return Details of the read data
   */
  public norvora.core.struct.GSSMapperTypeDtls readAll(
    final norvora.util.type.NotFoundIndicator notFoundIndicator,
    final boolean dataConvFlag) throws AppException, InformationalException;
}
