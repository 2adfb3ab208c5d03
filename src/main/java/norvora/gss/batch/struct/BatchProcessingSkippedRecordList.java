/*
 * Holds BatchProcessingSkippedRecord entries in a ValueList bound to that class; the final dtls
 * field is never reassigned.
 */
package norvora.gss.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class BatchProcessingSkippedRecordList extends
  Struct<BatchProcessingSkippedRecordList> {

  public final ValueList<BatchProcessingSkippedRecord> dtls = new ValueList(BatchProcessingSkippedRecord.class);

  private static final long serialVersionUID = 521514740L;
}
