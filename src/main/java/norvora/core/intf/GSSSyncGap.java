package norvora.core.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * CASTOR entity for the synchronisation gap stuff
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface GSSSyncGap {

  /**
   * Insert method. Create a new instance of an entity with non-null values for
   * fields which do not have defaults. This method may in effect overwrite
   * default values.
   *
   * @param dtls
   *          details of object to be inserted
   *
   */
  public void insert(final norvora.core.struct.GSSSyncGapDtls dtls)
    throws AppException, InformationalException;

  /**
   * ReadMulti method. Method reads the details of zero or more instances of an
   * entity object from the data store.
   *
   * @param nodeName
   *          Identifier(s) of the objects to be read.
   *
   * @return A list of objects
   */
  public norvora.core.struct.GSSSyncGapDtlsList readByNodeName(
    final norvora.core.struct.NodeNameWrapper nodeName) throws AppException,
      InformationalException;

  /**
   * ReadMulti method. Method reads the details of zero or more instances of an
   * entity object from the data store.
   *
   * @param nodeName
   *          Identifier(s) of the objects to be read.
   *
   * @param operation
   *          An operation which allows each item in the result list to be
   *          action/processed individually.
   */
  public void readByNodeName(
    final norvora.core.struct.NodeNameWrapper nodeName,
    final ReadmultiOperation<norvora.core.struct.GSSSyncGapDtls> operation)
    throws AppException, InformationalException;

  /**
   * NaturalKeyRemove method. The object with the identifier given by the key
   * fields will be removed from the data store. If the object is not found a
   * RecordNotFoundException will be raised.
   *
   */
  public void nkremove() throws AppException, InformationalException;

  /**
   * ReadMulti method. Method reads the details of zero or more instances of an
   * entity object from the data store.
   *
   * @param nameAndServiceId
   *          Identifier(s) of the objects to be read.
   *
   * @return A list of objects
   */
  public norvora.core.struct.StartAndEndTimeWrapperList readByNodeNameAndService(
    final norvora.core.struct.NameAndServiceIDWrapper nameAndServiceId)
    throws AppException, InformationalException;

  /**
   * ReadMulti method. Method reads the details of zero or more instances of an
   * entity object from the data store.
   *
   * @param nameAndServiceId
   *          Identifier(s) of the objects to be read.
   *
   * @param operation
   *          An operation which allows each item in the result list to be
   *          action/processed individually.
   */
  public void readByNodeNameAndService(
    final norvora.core.struct.NameAndServiceIDWrapper nameAndServiceId,
    final ReadmultiOperation<norvora.core.struct.StartAndEndTimeWrapper> operation)
    throws AppException, InformationalException;

  /**
   * StandardRemove method. The named objects with the identifier given by the
   * key fields will be removed from the data store. If the object is not found
   * a RecordNotFoundException will be raised.
   *
   * @param nodeNameAndServiceId
   *          The wrapper which contains a node name and a search service id
   *
   */
  public void removeByNodeNameAndService(
    final norvora.core.struct.NameAndServiceIDWrapper nodeNameAndServiceId)
    throws AppException, InformationalException;
}
