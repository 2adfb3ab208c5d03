/*
 * Holds a result summary string, in the same domain as a chunk's resultSummary, and a retryBlock
 * indicator that stays false unless a caller sets it.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class BatchProcessingResult extends Struct<BatchProcessingResult> {

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_CHUNK_RESULT_SUMMARY", mandatory = false, base = "BATCH_PROCESS_CHUNK_RESULT_SUMMARY")
  public String result = "";

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean retryBlock = false;

  private static final long serialVersionUID = 1319290812L;
}
