package norvora.gss.batch.impl;

import norvora.core.impl.ExtractReadMultiOperation;
import norvora.core.impl.SearchServiceMapperForStreaming;
import norvora.core.struct.SearchServiceKey;
import norvora.gss.batch.struct.BatchProcessingID;
import norvora.gss.batch.struct.BatchProcessingSkippedRecord;
import norvora.gss.batch.struct.BatchProcessingSkippedRecordList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.nio.ByteBuffer;

/**
 * Provides a way of triggering for extract to start running on the server as
 * part of a batch job.
 *
 */
public class ExtractorStream implements BatchStream{
  
  // Mapper used to read the row for each record
  private final SearchServiceMapperForStreaming mapper;

  // Extraction service
  private final SearchServiceKey serviceId;

  //Plug in to allow bulk extraction of RMs
  private final ExtractReadMultiOperation rmOp;

  public ExtractorStream(final SearchServiceKey serviceId,
      final SearchServiceMapperForStreaming mapper) {
    this.serviceId = serviceId;
    this.mapper = mapper;
    // A single ExtractReadMultiOperation serves every record this stream handles, and is built for
    // the same service as readRow.
    this.rmOp = new ExtractReadMultiOperation(serviceId);
  }
    
  @Override
  public BatchProcessingSkippedRecord processRecord(BatchProcessingID batchProcessingID,
      Object object) throws AppException, InformationalException {
      // The record ID becomes 8 big-endian bytes, ByteBuffer's default order, to use as the row
      // key; for example, ID 1 gives seven zero bytes followed by 0x01.
      ByteBuffer bb = ByteBuffer.allocate(8);
      byte[] bytes = bb.putLong(batchProcessingID.recordID).array();
      final Object dtlsStruct = mapper.readRow(serviceId, bytes);
      rmOp.operation(dtlsStruct);
    // This always returns null, so this stream never reports a record as skipped.
    return null;
  }
  
  @Override
  public void processSkippedCases(
      BatchProcessingSkippedRecordList batchProcessingSkippedRecordList)
      throws AppException, InformationalException {
    
    // The skipped list is ignored. This hook only calls post() on rmOp, which has been given each
    // row read in processRecord.
    this.rmOp.post();
  }

  @Override
  public String getChunkResult(final int skippedCasesCount)
      throws AppException, InformationalException {
    // This stream produces no chunk result, whatever the count.
    return null;
  }
}
