/*
 * Bundles chunk-handling settings: a starting chunk key, a chunk size, a flag named dontRunStream,
 * a wait period for reading unprocessed chunks and a flag for processing unprocessed chunks. All
 * of them default to zero or false.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ChunkMainParameters extends Struct<ChunkMainParameters> {

  /**
   * Uses the same BATCH_CHUNK_NEXTKEY domain as GSSBatchChunkKeyDtls.nextKey.
   */
  @DomainDefinitionAnnotation(main = "BATCH_CHUNK_NEXTKEY", mandatory = false, base = "BATCH_CHUNK_NEXTKEY")
  public long startChunkKey = 0L;

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_NUMBER_OF_CHUNKS", mandatory = false, base = "BATCH_PROCESS_NUMBER_OF_CHUNKS")
  public int chunkSize = 0;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean dontRunStream = false;

  @DomainDefinitionAnnotation(main = "WAIT_PERIOD", mandatory = false, base = "WAIT_PERIOD")
  public int unProcessedChunkReadWait = 0;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean processUnProcessedChunks = false;

  private static final long serialVersionUID = 1544466236L;
}
