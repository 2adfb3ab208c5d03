/*
 * Key struct for GSSMapperTypeDtls. It carries only searchServiceId, so it identifies a mapper
 * type by its service.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class GSSMapperTypeKey extends
  Struct<GSSMapperTypeKey> {
  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String searchServiceId;

  public GSSMapperTypeKey() {
    searchServiceId = "";
  }

  private static final long serialVersionUID = -1726826593L;
}
