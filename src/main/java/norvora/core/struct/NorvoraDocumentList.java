/*
 * Holds a list of NorvoraDocument structs in a ValueList built with the element class.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class NorvoraDocumentList extends
  Struct<NorvoraDocumentList> {
  public final ValueList<NorvoraDocument> dtls;

  public NorvoraDocumentList() {
    dtls = new ValueList<NorvoraDocument>(NorvoraDocument.class);
  }

  private static final long serialVersionUID = -1832452425L;
}
