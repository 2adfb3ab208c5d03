// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.invoke;

import java.lang.reflect.InvocationTargetException;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.SvrRemoteException;
import norvora.util.transaction.TransactionInfo;

/**
 * Runs "pkg.intf.Iface.method" on pkg.fact.IfaceFactory.newInstance() in this
 * JVM, in a transaction committed on success and rolled back on an exception.
 * An AppException comes out as a SvrRemoteException.
 */
public final class LocalMethod implements Method {

  @Override
  public Object invoke(final String methodName, final Object[] args) throws SvrRemoteException {
    final Object[] arguments = args == null ? new Object[0] : args;
    final int dot = methodName.lastIndexOf('.');
    final String intfName = methodName.substring(0, dot);
    final String name = methodName.substring(dot + 1);
    final TransactionInfo info = TransactionInfo.getInfo();
    info.begin();
    TransactionInfo.setProgramName(methodName);
    try {
      final Class<?> intf = Class.forName(intfName);
      final Object target = Class.forName(intfName.replace(".intf.", ".fact.") + "Factory")
        .getMethod("newInstance").invoke(null);
      java.lang.reflect.Method found = null;
      for (final java.lang.reflect.Method m : intf.getMethods()) {
        if (m.getName().equals(name) && m.getParameterCount() == arguments.length) {
          found = m;
        }
      }
      if (found == null) {
        throw new NoSuchMethodException(methodName);
      }
      final Object result = found.invoke(target, arguments);
      info.commit();
      return result;
    } catch (final Exception e) {
      info.rollback();
      final Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
      if (cause instanceof AppException) {
        throw new SvrRemoteException((AppException) cause);
      } else if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new AppRuntimeException(cause);
    }
  }

  @Override
  public Object invoke(final String methodName, final Object[] args, final String user,
    final Object context) throws SvrRemoteException {
    return invoke(methodName, args);
  }
}
