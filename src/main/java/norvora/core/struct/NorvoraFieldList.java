/*
 * Holds NorvoraField entries in a ValueList built with the element class.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class NorvoraFieldList extends
  Struct<NorvoraFieldList> {
  public final ValueList<NorvoraField> dtls;

  public NorvoraFieldList() {
    dtls = new ValueList<NorvoraField>(NorvoraField.class);
  }

  private static final long serialVersionUID = -2055737744L;
}
