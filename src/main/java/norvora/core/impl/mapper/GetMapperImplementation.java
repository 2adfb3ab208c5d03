package norvora.core.impl.mapper;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.impl.Mapper;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.intf.SearchService;
import norvora.core.struct.SearchServiceKey;
import norvora.message.GSSSEARCHSERVER;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Utility class: get a Mapper object or throw an exception.
 *
 */
public final class GetMapperImplementation {

  /**
   * Name of the public static no-argument factory method that every mapper class must declare. It
   * is looked up by reflection.
   */
  private static final String kNewInstanceMethod = "newInstance";

  private GetMapperImplementation() {
  }

  /**
   * Creates a new instance of a Mapper object.
   *
   * @param serviceId
   *          Id of the search service whose mapper is wanted.
   * @return The mapper object.
   * @throws AppException
   *           Type and severity plus message parameters.
   * @throws InformationalException
   *           Type and severity plus message parameters.
   */
  public static Mapper getMapperIfImplemented(String serviceId)
    throws
      AppException,
      InformationalException {

    // Get the Name of the Mapper Class
    final SearchService service = SearchServiceFactory.newInstance();
    // The search service id selects which mapper class name is configured for the service.
    final SearchServiceKey key = new SearchServiceKey();
    key.searchServiceId = serviceId;
    final String mapperClassName = service.getMapperName(key);

    // Create an instance of the Mapper class.
    if ("".equals(mapperClassName) || mapperClassName == null) {
      // A null or empty class name means the service has no mapper configured. That case is
      // reported as "not implemented", not as a lookup failure.
      throw new AppException(
        GSSSEARCHSERVER.ERR_SEARCH_SYNC_NOT_IMPLEMENTED);
    } else {
      final Mapper mapper = getMapper(mapperClassName);
      return mapper;
    }
  }

  /**
   * Validate the mapper and send an exception if the
   * mapper is not valid.
   *
   * @param mapperClassName
   *          The mapper class name
   * @return A Mapper object
   * @throws AppException
   *           The mapper class or its newInstance method cannot be
   *           found, accessed or invoked
   */
  public static Mapper getMapper(String mapperClassName)
    throws AppException {
    Mapper mapper = null;
    try {
      // Create a instance of container object.
      // Get the class and a reference to the newInstance method.
      final Class<?> cls = Class.forName(mapperClassName);
      final Method factoryMethod =
        cls.getMethod(kNewInstanceMethod, (Class[]) null);
      // The target is null because the factory method is static, and the arguments are null
      // because it takes none. A return value that is not a Mapper raises ClassCastException,
      // which is not caught here.
      mapper = (Mapper) factoryMethod.invoke(null, (Object[]) null);

    } catch (final ClassNotFoundException e) {
      GSSLogger.warning(new LocalisableString(
        GSSTRACE.CANNOT_FIND_MAPPER_CLASS).arg(mapperClassName));
      // Each reflective failure logs its own trace message, but the caller always gets the same
      // AppException carrying the class name.
      throw getAppException(mapperClassName);
    } catch (final NoSuchMethodException e) {
      GSSLogger.warning(new LocalisableString(
        GSSTRACE.CANNOT_FIND_MAPPER_METHOD).arg(kNewInstanceMethod));
      throw getAppException(mapperClassName);
    } catch (final IllegalAccessException e) {
      GSSLogger.warning(new LocalisableString(
        GSSTRACE.CANNOT_ACCESS_MAPPER_CLASS).arg(kNewInstanceMethod));
      throw getAppException(mapperClassName);
    } catch (final InvocationTargetException e) {
      GSSLogger.warning(new LocalisableString(
        GSSTRACE.CANNOT_INVOKE_MAPPER_METHOD).arg(kNewInstanceMethod));
      throw getAppException(mapperClassName);
    }
    return mapper;
  }

  /**
   * Builds the one error used for every reflective failure, with the mapper class name as its
   * argument.
   */
  private static AppException getAppException(String mapperClassName) {
    final AppException ae = new AppException(
      GSSSEARCHSERVER.ERR_SEARCH_GETOBJVALUE_PROBLEM);
    ae.arg(mapperClassName);
    return ae;
  }
}
