/*
 * Declares the entity operations for a record keyed by a batch instance ID that holds a nextKey
 * counter, as laid out in GSSBatchChunkKeyDtls. Callers insert the row, read it in one of four
 * forms (with or without a NotFoundIndicator, with or without forUpdate), change it through
 * modify, and delete it through remove. Every one of these steps is addressed by the same
 * GSSBatchChunkKeyKey.
 */
package norvora.gss.batch.intf;

import norvora.gss.batch.struct.GSSBatchChunkKeyDtls;
import norvora.gss.batch.struct.GSSBatchChunkKeyKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface GSSBatchChunkKey {

  public void insert(GSSBatchChunkKeyDtls details)
    throws AppException, InformationalException;

  public GSSBatchChunkKeyDtls read(GSSBatchChunkKeyKey key)
    throws AppException, InformationalException;

  public GSSBatchChunkKeyDtls read(GSSBatchChunkKeyKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public GSSBatchChunkKeyDtls read(NotFoundIndicator notFoundInd,
    GSSBatchChunkKeyKey key)
    throws AppException, InformationalException;

  public GSSBatchChunkKeyDtls read(NotFoundIndicator notFoundInd,
    GSSBatchChunkKeyKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public void remove(GSSBatchChunkKeyKey key)
    throws AppException, InformationalException;

  public void modify(GSSBatchChunkKeyKey key, GSSBatchChunkKeyDtls details)
    throws AppException, InformationalException;
}
