/*
 * Holds NorvoraTerm entries in a ValueList built with the element class.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class NorvoraTermList extends
  Struct<NorvoraTermList> {
  public final ValueList<NorvoraTerm> dtls;

  public NorvoraTermList() {
    dtls = new ValueList<NorvoraTerm>(NorvoraTerm.class);
  }

  private static final long serialVersionUID = 1506244757L;
}
