/*
 * Wraps one row id string; SearchServiceRowKey and SearchSrvcRowExtIndex have the same single
 * field and domain.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ObjRowID extends Struct<ObjRowID> {

  @DomainDefinitionAnnotation(main="OBJ_ROW_ID", mandatory = false,base="OBJ_ROW_ID")
  public String objRowId;

  /**
   * Leaves the id empty, not null, until a caller sets it.
   */
  public ObjRowID () {
    objRowId = "";
  }

  private static final long serialVersionUID = -1726826593L;
}
