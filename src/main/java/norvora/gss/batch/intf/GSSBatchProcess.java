/*
 * Declares the entity operations for one batch process record per instance ID; its
 * GSSBatchProcessDtls carries the parameters blob, the start time, the chunk count and the base
 * chunk key. Rows are inserted whole and read through four overloads. The only update is
 * modifyBatchProcessChunkCount, which takes a struct holding just numberOfChunks, so any other
 * column changes only by remove followed by insert.
 */
package norvora.gss.batch.intf;

import norvora.gss.batch.struct.GSSBatchProcessDtls;
import norvora.gss.batch.struct.GSSBatchProcessKey;
import norvora.gss.batch.struct.ModifyBatchProcessChunkCountDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface GSSBatchProcess {

  public void insert(GSSBatchProcessDtls details)
    throws AppException, InformationalException;

  public GSSBatchProcessDtls read(GSSBatchProcessKey key)
    throws AppException, InformationalException;

  public GSSBatchProcessDtls read(GSSBatchProcessKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public GSSBatchProcessDtls read(NotFoundIndicator notFoundInd,
    GSSBatchProcessKey key)
    throws AppException, InformationalException;

  public GSSBatchProcessDtls read(NotFoundIndicator notFoundInd,
    GSSBatchProcessKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public void remove(GSSBatchProcessKey key)
    throws AppException, InformationalException;

  public void modifyBatchProcessChunkCount(GSSBatchProcessKey key,
    ModifyBatchProcessChunkCountDetails details)
    throws AppException, InformationalException;
}
