/*
 * Declares the entity operations for the chunk rows of a batch instance; each row is keyed by
 * chunk ID plus instance ID and carries a details blob, a status code and a result summary. Chunks
 * are inserted whole, updated only through modifyStatusAndResult, and deleted per instance through
 * removeAllChunksByInstanceID. Lookups by instance ID and status come as search methods, which
 * either return a GSSBatchProcessChunkDtlsList or pass rows to a ReadmultiOperation, and as read
 * methods, which return a list. readBatchProcessChunkDetails returns only one chunk's blob and
 * status.
 */
package norvora.gss.batch.intf;

import norvora.gss.batch.struct.BatchProcessChunkDetails;
import norvora.gss.batch.struct.BatchProcessChunkUpdateStatusAndResult;
import norvora.gss.batch.struct.GSSBatchProcessChunkDtls;
import norvora.gss.batch.struct.GSSBatchProcessChunkDtlsList;
import norvora.gss.batch.struct.GSSBatchProcessChunkKey;
import norvora.gss.batch.struct.ReadBatchProcessChunkByStatusKey;
import norvora.gss.batch.struct.RemoveChunksByInstanceIDKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface GSSBatchProcessChunk {

  public void insert(GSSBatchProcessChunkDtls details)
    throws AppException, InformationalException;

  public GSSBatchProcessChunkDtls read(GSSBatchProcessChunkKey key)
    throws AppException, InformationalException;

  public GSSBatchProcessChunkDtls read(GSSBatchProcessChunkKey key,
    boolean forUpdate)
    throws AppException, InformationalException;

  public GSSBatchProcessChunkDtls read(NotFoundIndicator notFoundInd,
    GSSBatchProcessChunkKey key)
    throws AppException, InformationalException;

  public GSSBatchProcessChunkDtls read(NotFoundIndicator notFoundInd,
    GSSBatchProcessChunkKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public void modifyStatusAndResult(GSSBatchProcessChunkKey key,
    BatchProcessChunkUpdateStatusAndResult details)
    throws AppException, InformationalException;

  public void removeAllChunksByInstanceID(RemoveChunksByInstanceIDKey key)
    throws AppException, InformationalException;

  public GSSBatchProcessChunkDtlsList searchUnProcessedBatchProcessChunk(
    ReadBatchProcessChunkByStatusKey key)
    throws AppException, InformationalException;

  /**
   * Overload of the unprocessed search that hands its results to the supplied ReadmultiOperation
   * instead of returning a list.
   */
  public void searchUnProcessedBatchProcessChunk(
    ReadBatchProcessChunkByStatusKey key,
    ReadmultiOperation<GSSBatchProcessChunkDtls> operation)
    throws AppException, InformationalException;

  public GSSBatchProcessChunkDtlsList searchProcessedBatchProcessChunk(
    ReadBatchProcessChunkByStatusKey key)
    throws AppException, InformationalException;

  public void searchProcessedBatchProcessChunk(
    ReadBatchProcessChunkByStatusKey key,
    ReadmultiOperation<GSSBatchProcessChunkDtls> operation)
    throws AppException, InformationalException;

  /**
   * Takes the same ReadBatchProcessChunkByStatusKey as the search methods, but it has only a
   * list-returning form and no callback overload.
   */
  public GSSBatchProcessChunkDtlsList readProcessedBatchProcessChunk(
    ReadBatchProcessChunkByStatusKey key)
    throws AppException, InformationalException;

  public GSSBatchProcessChunkDtlsList readUnProcessedBatchProcessChunk(
    ReadBatchProcessChunkByStatusKey key)
    throws AppException, InformationalException;

  /**
   * Returns BatchProcessChunkDetails, which holds only the details blob and the status, rather
   * than the full GSSBatchProcessChunkDtls row.
   */
  public BatchProcessChunkDetails readBatchProcessChunkDetails(
    GSSBatchProcessChunkKey key)
    throws AppException, InformationalException;

  public BatchProcessChunkDetails readBatchProcessChunkDetails(
    GSSBatchProcessChunkKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public BatchProcessChunkDetails readBatchProcessChunkDetails(
    NotFoundIndicator notFoundInd, GSSBatchProcessChunkKey key)
    throws AppException, InformationalException;

  public BatchProcessChunkDetails readBatchProcessChunkDetails(
    NotFoundIndicator notFoundInd, GSSBatchProcessChunkKey key,
    boolean forUpdate)
    throws AppException, InformationalException;
}
