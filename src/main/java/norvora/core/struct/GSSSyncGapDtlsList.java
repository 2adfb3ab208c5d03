/*
 * Collects GSSSyncGapDtls records in a ValueList created with the element class.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class GSSSyncGapDtlsList extends
  Struct<GSSSyncGapDtlsList> {
  /**
   * The field is final, so the list instance itself stays fixed while its contents can change.
   */
  public final ValueList<GSSSyncGapDtls> dtls;

  public GSSSyncGapDtlsList() {
    dtls = new ValueList<GSSSyncGapDtls>(GSSSyncGapDtls.class);
  }

  private static final long serialVersionUID = -1896265552L;
}
