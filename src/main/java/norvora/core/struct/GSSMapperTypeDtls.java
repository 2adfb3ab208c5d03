/*
 * Maps a search service id to a mapper type. Both values are strings in the SEARCH_SERVICE_STRING
 * domain.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class GSSMapperTypeDtls extends
  Struct<GSSMapperTypeDtls> {
  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String searchServiceId;

  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String mapperType;

  public GSSMapperTypeDtls() {
    searchServiceId = "";
    mapperType = "";
  }

  private static final long serialVersionUID = -552084634L;
}
