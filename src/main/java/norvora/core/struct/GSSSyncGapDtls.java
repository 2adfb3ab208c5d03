/*
 * Records one gap period for a node and search service pair. The pair is given by nodeName and
 * searchServiceId, and the period runs from startTime to endTime.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * This structure captures details regarding a time 'gap' period when a
 * node/service thinks that it is synched, buts not synched.
 */
public final class GSSSyncGapDtls extends
  Struct<GSSSyncGapDtls> {
  @DomainDefinitionAnnotation(
    main = "SYNC_NODE_NAME",
    mandatory = false,
    base = "SYNC_NODE_NAME")
  public String nodeName;

  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String searchServiceId;

  /**
   * startTime is declared in the NORVORA_DATETIME domain, while endTime uses SYNC_DATETIME. The
   * two bounds fall under different domain definitions even though both are DateTime.
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_DATETIME",
    mandatory = false,
    base = "NORVORA_DATETIME")
  public DateTime startTime;

  @DomainDefinitionAnnotation(
    main = "SYNC_DATETIME",
    mandatory = false,
    base = "SYNC_DATETIME")
  public DateTime endTime;

  /**
   * Defaults are set for all four fields, so a new gap record is fully populated before callers
   * fill it in.
   */
  public GSSSyncGapDtls() {
    nodeName = "";
    searchServiceId = "";
    startTime = DateTime.kZeroDateTime;
    endTime = DateTime.kZeroDateTime;
  }

  private static final long serialVersionUID = -530367479L;
}
