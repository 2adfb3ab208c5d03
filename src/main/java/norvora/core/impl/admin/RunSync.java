package norvora.core.impl.admin;

import norvora.core.impl.infwrapper.InvokeWrapper;

/**
 * Utility class which triggers the SearchServer sync process. 
 */
public final class RunSync {

  private RunSync() {

    // Does nothing
  }

  /**
   * Invokes the SearchServer sync.
   * 
   * @param arguments
   *          Not used.
   */
  public static void main(final String[] arguments) {

    // Invoke sync as a batch process.
    InvokeWrapper.invokeBatchMethod("norvora.core.intf.DoGSSSync.sync", null);
  }

}
