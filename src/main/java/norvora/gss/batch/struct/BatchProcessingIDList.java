/*
 * Holds BatchProcessingID entries in a ValueList kept in the final field dtls, which is never
 * reassigned.
 */
package norvora.gss.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class BatchProcessingIDList extends Struct<BatchProcessingIDList> {

  public final ValueList<BatchProcessingID> dtls = new ValueList(BatchProcessingID.class);

  private static final long serialVersionUID = 1794880393L;
}
