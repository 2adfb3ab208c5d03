package norvora.gss.batch.fact;

import norvora.gss.batch.impl.GSSBatchProcessChunk;
import norvora.util.internal.ProcessFactory;

/**
 * An implementation of the GSSBatchProcessChunk process required for batch process.
 *
 */
public final class GSSBatchProcessChunkFactory extends GSSBatchProcessChunk {

  /**
   * An instance of the class is created using this constructor.
   */
  private GSSBatchProcessChunkFactory () {
  }

  /**
   * Factory method for creating the user defined subclass of the process
   * implementation allowing for customisable extension.
   * 
   * @return The process implementation subclass instance.
   */
  public static norvora.gss.batch.intf.GSSBatchProcessChunk newInstance()
    {

      // A registered implementation of the interface is looked up first, so a customised subclass
      // replaces this default wherever newInstance is used.
      norvora.gss.batch.intf.GSSBatchProcessChunk impl = (norvora.gss.batch.intf.GSSBatchProcessChunk)
        ProcessFactory.getInstance(norvora.gss.batch.intf.GSSBatchProcessChunk.class);

      // When none is registered, a new default is passed to useInstance, and its return value is
      // what callers get.
      if (impl == null) {
        impl = (norvora.gss.batch.intf.GSSBatchProcessChunk)
        ProcessFactory.useInstance(new GSSBatchProcessChunkFactory());
      }

      return impl;
    }
}
