/*
 * List of full chunk rows, returned by the list forms of the GSSBatchProcessChunk search and read
 * methods.
 */
package norvora.gss.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class GSSBatchProcessChunkDtlsList extends
  Struct<GSSBatchProcessChunkDtlsList> {

  public final ValueList<GSSBatchProcessChunkDtls> dtls = new ValueList(GSSBatchProcessChunkDtls.class);

  private static final long serialVersionUID = 1006228129L;
}
