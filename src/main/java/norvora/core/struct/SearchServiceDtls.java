/*
 * Describes one search service in seven public fields: id and key-name strings, an analyzer name,
 * a mapper name, prstBlobSize as text, and two date-times. Each field gets a non-null default, so
 * any field of a new instance can be read safely.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class SearchServiceDtls extends Struct<SearchServiceDtls> {

  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base = "SEARCH_SERVICE_STRING")
  public String searchServiceId;

  /**
   * Uses the same SEARCH_SERVICE_STRING domain as searchServiceId, so the two annotations are
   * identical.
   */
  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base = "SEARCH_SERVICE_STRING")
  public String extKeyName;


  @DomainDefinitionAnnotation(main = "ANALYZER_CLASS_NAME", mandatory = false, base = "ANALYZER_CLASS_NAME")
  public String analyzer;

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime                   frcedReidxTimeStmp;

  @DomainDefinitionAnnotation(main = "MAPPER_NAME_STRING", mandatory = false, base = "MAPPER_NAME_STRING")
  public String                     mapperName;

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory=false, base = "NORVORA_DATETIME")
  public DateTime dbLastWritten;

  /**
   * Declared as a String under SEARCH_SERVICE_STRING rather than as a number, so any numeric use
   * has to parse it first.
   */
  @DomainDefinitionAnnotation(main = "SEARCH_SERVICE_STRING", mandatory = false, base = "SEARCH_SERVICE_STRING")
  public String prstBlobSize;

  /**
   * Both date-times default to DateTime.kZeroDateTime and every string to empty.
   */
  public SearchServiceDtls () {
    searchServiceId = "";
    extKeyName = "";
    analyzer = "";
    frcedReidxTimeStmp = DateTime.kZeroDateTime;
    mapperName = "";
    dbLastWritten = DateTime.kZeroDateTime;
    prstBlobSize = "";
  }

  private static final long serialVersionUID = -1812537655L;

}
