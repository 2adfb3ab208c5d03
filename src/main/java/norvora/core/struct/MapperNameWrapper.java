package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Wraps the Mapper Name for a particular search service. The
 * mapper name is the name used to identify the mapper structure in the text
 * based search engine.
 */
public final class MapperNameWrapper extends
  Struct<MapperNameWrapper> {
  /**
   * Uses the MAPPER_NAME_STRING domain, not the SEARCH_SERVICE_STRING domain used by the other
   * search structs.
   */
  @DomainDefinitionAnnotation(
    main = "MAPPER_NAME_STRING",
    mandatory = false,
    base = "MAPPER_NAME_STRING")
  public String mapperName;

  /**
   * Defaults to an empty string, not null.
   */
  public MapperNameWrapper() {
    mapperName = "";
  }

  private static final long serialVersionUID = -1726826593L;
}
