/*
 * Stores the last sync point for one node on one search service. Its searchServiceId and nodeName
 * match the fields of GSSSyncTimestampKey.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * Used to save details regarding the last time that a particular node
 * synchronized on a particular search service.
 */
public final class GSSSyncTimestampDtls extends
  Struct<GSSSyncTimestampDtls> {
  /**
   * maxLastWritten is in the SYNC_DATETIME domain, the same one used for GSSSyncGapDtls.endTime.
   */
  @DomainDefinitionAnnotation(
    main = "SYNC_DATETIME",
    mandatory = false,
    base = "SYNC_DATETIME")
  public DateTime maxLastWritten;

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

  /**
   * All three fields get defaults here, so a new record has every field set.
   */
  public GSSSyncTimestampDtls() {
    maxLastWritten = DateTime.kZeroDateTime;
    searchServiceId = "";
    nodeName = "";
  }

  private static final long serialVersionUID = 417495573L;
}
