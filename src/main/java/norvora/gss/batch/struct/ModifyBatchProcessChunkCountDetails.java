/*
 * Update payload for GSSBatchProcess.modifyBatchProcessChunkCount, carrying only the
 * numberOfChunks value to store, which is 0 unless set.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ModifyBatchProcessChunkCountDetails extends
  Struct<ModifyBatchProcessChunkCountDetails> {

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_NUMBER_OF_CHUNKS", mandatory = false, base = "BATCH_PROCESS_NUMBER_OF_CHUNKS")
  public int numberOfChunks = 0;

  private static final long serialVersionUID = 340908721L;
}
