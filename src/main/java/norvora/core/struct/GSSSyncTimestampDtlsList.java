/*
 * Collects GSSSyncTimestampDtls records in a ValueList built with the element class.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class GSSSyncTimestampDtlsList extends
  Struct<GSSSyncTimestampDtlsList> {
  /**
   * Being final, this list reference cannot be swapped out; only its contents change.
   */
  public final ValueList<GSSSyncTimestampDtls> dtls;

  public GSSSyncTimestampDtlsList() {
    dtls = new ValueList<GSSSyncTimestampDtls>(
      GSSSyncTimestampDtls.class);
  }

  private static final long serialVersionUID = -64805639L;
}
