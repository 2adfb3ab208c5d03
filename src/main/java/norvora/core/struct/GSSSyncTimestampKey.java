/*
 * Composite key of searchServiceId and nodeName, matching the two identifying fields of
 * GSSSyncTimestampDtls. Both parts are needed to name one node's sync state for one service.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class GSSSyncTimestampKey extends
  Struct<GSSSyncTimestampKey> {
  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String searchServiceId;

  @DomainDefinitionAnnotation(
    main = "SYNC_NODE_NAME",
    mandatory = false,
    base = "SYNC_NODE_NAME")
  public String nodeName;

  public GSSSyncTimestampKey() {
    searchServiceId = "";
    nodeName = "";
  }

  private static final long serialVersionUID = -552084634L;
}
