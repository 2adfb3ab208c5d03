package norvora.core.impl.pullmapper.util;

import norvora.core.fact.GSSMapperTypeFactory;
import norvora.core.intf.GSSMapperType;
import norvora.core.struct.GSSMapperTypeDtls;
import norvora.core.struct.GSSMapperTypeKey;
import norvora.core.struct.SearchServiceDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

/**
 * Provides support for determining the type of the "Mapper" for
 * a Search Service.
 *
 */
public final class MapperType {

  private MapperType() {
  }

  /**
   * Test a Search Service's mapper to see if it is a "Pull"
   * mapper.
   *
   * @param dtls
   *          Search service detail
   * @return true if the service uses a pull mapper.
   * @throws norvora.util.exception.AppException
   *           An error occurs.
   * @throws norvora.util.exception.InformationalException
   *           An error occurs.
   */
  public static boolean usesPullMapper(final SearchServiceDtls dtls)
    throws AppException, InformationalException {
    boolean result = false;
    // Check the Search Service Mapper Type for this Search Service
    final GSSMapperType ssmObj =
      GSSMapperTypeFactory.newInstance();
    final GSSMapperTypeKey key = new GSSMapperTypeKey();
    key.searchServiceId = dtls.searchServiceId;
    final NotFoundIndicator nfi = new NotFoundIndicator();
    final GSSMapperTypeDtls ssmDtls = ssmObj.read(nfi, key);

    // A null result means no mapper type row exists for the service, so the service is treated as
    // not a pull mapper.
    if (ssmDtls != null) {
      // Check this Type is a pull mapper
      result = ssmDtls.mapperType.equalsIgnoreCase("PULL");
    }
    return result;
  }

}
