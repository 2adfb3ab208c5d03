/*
 * Carries a single int count under the ROW_COUNT domain.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class SearchServiceRowCount extends Struct<SearchServiceRowCount> {

  @DomainDefinitionAnnotation(main = "ROW_COUNT", mandatory = false, base = "ROW_COUNT")
  public int count;

  /**
   * Explicitly zeroes count, which is also Java's default for an int field.
   */
  public SearchServiceRowCount () {
    count = 0;
  }

  private static final long serialVersionUID = 340908721L;

}
