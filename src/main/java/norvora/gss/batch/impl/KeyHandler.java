/*
 * Packs record keys into blobs and inserts each one as an unprocessed chunk row for one instance.
 * addKey appends key bytes after an 8-byte placeholder and flushes once keyCount reaches
 * chunkSize. A flush writes the key count into the placeholder, stores the blob under the current
 * chunk ID, resets the stream and advances the ID. Callers must call flush after the last addKey,
 * or a partial chunk is never written.
 */
package norvora.gss.batch.impl;

import norvora.gss.batch.fact.GSSBatchProcessChunkFactory;
import norvora.gss.batch.struct.GSSBatchProcessChunkDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Blob;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

//
// 8 bytes header - number of keys
//
public class KeyHandler {

  final private int chunkSize;
  final private String instanceID;
  private long initialChunkKey;
  private int keyCount;
  private int chunkCount;
  final private ByteArrayOutputStream byteArrayOutputStream
    = new ByteArrayOutputStream();

  public KeyHandler(final int chunkSize, final String instanceID,
    final long initialChunkKey) {
    this.chunkSize = chunkSize;
    this.instanceID = instanceID;
    this.initialChunkKey = initialChunkKey;
    chunkCount = 0;
    initByteStream(byteArrayOutputStream);
  }

  /**
   * Empties the stream, then writes 8 zero bytes to reserve the header that getBytesFromStream
   * overwrites.
   */
  private void initByteStream(ByteArrayOutputStream bytes) {
    bytes.reset();
    byte zeroes[] = new byte[8];
    try {
      bytes.write(zeroes);
    } catch (IOException ioe) {
      throw new RuntimeException(ioe.getMessage());
    }
  }

  private byte[] getBytesFromStream(final long headerData,
    final ByteArrayOutputStream byteArrayOutputStream){
    // toByteArray returns a copy, so overwriting its first 8 bytes leaves the stream unchanged.
    // ByteBuffer writes big-endian, so a count of 3 becomes the bytes 0,0,0,0,0,0,0,3.
    byte[] result = byteArrayOutputStream.toByteArray();
    ByteBuffer bb = ByteBuffer.allocate(8);
    bb.putLong(headerData);
    byte[] headerBytes = bb.array();
    System.arraycopy(headerBytes, 0, result, 0, 8);
    return result;
  }
  
  public void addKey(final byte[] keyBytes) throws AppException,
    InformationalException {
    try {
      byteArrayOutputStream.write(keyBytes);
    } 
    catch(IOException ioe){
      throw new RuntimeException(ioe.getMessage());
    }
    keyCount++;
    // With a chunkSize of 2, every second key triggers a flush; a chunkSize of 0 or less flushes
    // after every key.
    if(keyCount >= chunkSize) {
      // Auto-flush
      flush();
    }
  }

  public void flush() throws AppException,
    InformationalException {
    // no keys since the last flush: no chunk to write
    if (keyCount == 0) {
      return;
    }
    final norvora.gss.batch.intf.GSSBatchProcessChunk chunkBpo = GSSBatchProcessChunkFactory.newInstance();

    final GSSBatchProcessChunkDtls batchProcessChunkDtls = new GSSBatchProcessChunkDtls();
    batchProcessChunkDtls.batchProcessChunkID = this.initialChunkKey;
    batchProcessChunkDtls.instanceID = this.instanceID;
    batchProcessChunkDtls.status
        = GSSBatchProcessChunk.kChunkStatusUnprocessed;
    
    final byte[] bytes = getBytesFromStream(keyCount, byteArrayOutputStream);
    
    batchProcessChunkDtls.details = new Blob(bytes);
    
    chunkBpo.insert(batchProcessChunkDtls);
    initByteStream(byteArrayOutputStream);
    chunkCount++;
    keyCount = 0;
    // Chunk IDs run consecutively from the initialChunkKey, one per chunk written.
    initialChunkKey++;
  }

  public int getChunkCount() {
    return chunkCount;
  }

}
