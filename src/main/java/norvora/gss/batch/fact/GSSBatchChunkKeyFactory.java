package norvora.gss.batch.fact;

import norvora.gss.batch.base.GSSBatchChunkKey;
import norvora.util.internal.ProcessFactory;

/**
 * An implementation of the GSSBatchChunkKey process required for batch process.
 *
 */
public final class GSSBatchChunkKeyFactory extends GSSBatchChunkKey {

  /**
   * An instance of the class is created using this constructor.
   */
  private GSSBatchChunkKeyFactory () {
  }

  /**
   * Factory method for creating the user defined subclass of the process
   * implementation allowing for customisable extension.
   * 
   * @return The process implementation subclass instance.
   */
  public static norvora.gss.batch.intf.GSSBatchChunkKey newInstance()
    {

      // A registered implementation of the interface is looked up first, so a customised subclass
      // takes precedence over this default one.
      norvora.gss.batch.intf.GSSBatchChunkKey impl = (norvora.gss.batch.intf.GSSBatchChunkKey)
        ProcessFactory.getInstance(norvora.gss.batch.intf.GSSBatchChunkKey.class);

      // When none is registered, a new default is passed to useInstance, and whatever it returns
      // is what callers get.
      if (impl == null) {
        impl = (norvora.gss.batch.intf.GSSBatchChunkKey)
        ProcessFactory.useInstance(new GSSBatchChunkKeyFactory());
      }

      return impl;
    }
}
