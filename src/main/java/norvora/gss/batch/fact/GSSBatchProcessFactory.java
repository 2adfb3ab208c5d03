package norvora.gss.batch.fact;

import norvora.gss.batch.base.GSSBatchProcess;
import norvora.util.internal.ProcessFactory;

/**
 * An implementation of the GSSBatchProcess process required for batch process.
 *
 */
public final class GSSBatchProcessFactory extends GSSBatchProcess {

  /**
   * An instance of the class is created using this constructor.
   */
  private GSSBatchProcessFactory () {
  }

  /**
   * Factory method for creating the user defined subclass of the process
   * implementation allowing for customisable extension.
   * 
   * @return The process implementation subclass instance.
   */
  public static norvora.gss.batch.intf.GSSBatchProcess newInstance()
    {

      // A registered implementation of the interface is looked up first, so a customised subclass
      // takes precedence over this default.
      norvora.gss.batch.intf.GSSBatchProcess impl = (norvora.gss.batch.intf.GSSBatchProcess)
        ProcessFactory.getInstance(norvora.gss.batch.intf.GSSBatchProcess.class);

      // When none is registered, a new default is passed to useInstance, and its return value is
      // returned.
      if (impl == null) {
        impl = (norvora.gss.batch.intf.GSSBatchProcess)
        ProcessFactory.useInstance(new GSSBatchProcessFactory());
      }

      return impl;
    }
}
