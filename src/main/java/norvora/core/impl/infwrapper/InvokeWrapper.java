package norvora.core.impl.infwrapper;

import norvora.core.impl.HandleRemoteException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.SvrRemoteException;
import norvora.util.invoke.LocalMethod;

/**
 * Runs a facade method as a batch program, in this process and in its own
 * transaction.
 */
public final class InvokeWrapper {

  private InvokeWrapper() {
    // Does nothing
  }

  /**
   * Invokes the method.
   *
   * @param methodName "pkg.intf.Iface.method"
   * @param argument the method's only argument, or null for none.
   */
  public static void invokeBatchMethod(final String methodName,
    final Object argument) {

    // A null argument means no arguments, so a method cannot be called with null as its one
    // argument.
    final Object[] arguments = argument == null ? new Object[0]
      : new Object[] {argument };
    try {
      new LocalMethod().invoke(methodName, arguments);
    } catch (final SvrRemoteException e) {
      // The remote exception becomes an unchecked AppRuntimeException carrying the application
      // exception, so callers need not declare it.
      throw new AppRuntimeException(HandleRemoteException.getAppException(e));
    }
  }
}
