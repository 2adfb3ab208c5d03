package norvora.gss.batch.impl;

import norvora.gss.batch.fact.GSSBatchProcessChunkFactory;
import norvora.gss.batch.struct.GSSBatchProcessChunkDtlsList;
import norvora.gss.batch.struct.ReadBatchProcessChunkByStatusKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Searches GSSBatchProcessChunk records by their status.
 * 
 */
public abstract class GSSBatchProcessChunk extends
    norvora.gss.batch.base.GSSBatchProcessChunk {

  /**
   * The enumerations value for the unprocessed status.
   */
  public static final String kChunkStatusUnprocessed = "BPCS1";

  /**
   * The enumerations value for the processed status.
   */
  public static final String kChunkStatusProcessed = "BPCS2";

  /**
   * Indicate status of BatchProcessChunk record as "unprocessed"
   * 
   * @param key
   * 
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  protected void presearchUnProcessedBatchProcessChunk(
      final ReadBatchProcessChunkByStatusKey key) throws AppException,
      InformationalException {
    // Any status already in the key is overwritten with the unprocessed code.
    key.status = kChunkStatusUnprocessed;
  }

  /**
   * Indicate status of BatchProcessChunk record as "processed"
   * 
   * @param key
   * 
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  protected void presearchProcessedBatchProcessChunk(
      final ReadBatchProcessChunkByStatusKey key) throws AppException,
      InformationalException {
    // Any status already in the key is overwritten with the processed code.
    key.status = kChunkStatusProcessed;
  }

  /**
   * Search for BatchProcessChunk records with status "processed"
   * 
   * @param key
   * @return BatchProcessChunk Dtls list for status is "processed"
   * 
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public GSSBatchProcessChunkDtlsList readProcessedBatchProcessChunk(
      final ReadBatchProcessChunkByStatusKey key) throws AppException,
      InformationalException {
    // The search goes through the factory, so a registered customised subclass performs it rather
    // than this instance.
    return GSSBatchProcessChunkFactory.newInstance()
        .searchProcessedBatchProcessChunk(key);
  }

  /**
   * Search for BatchProcessChunk records with status "unprocessed"
   * 
   * @param key
   * @return BatchProcessChunk Dtls list for status is "unprocessed"
   * 
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public GSSBatchProcessChunkDtlsList readUnProcessedBatchProcessChunk(
      final ReadBatchProcessChunkByStatusKey key) throws AppException,
      InformationalException {
    // The search goes through the factory, so a registered subclass performs it. The status is set
    // by the presearch hook, not by the caller.
    return GSSBatchProcessChunkFactory.newInstance()
        .searchUnProcessedBatchProcessChunk(key);
  }

}
