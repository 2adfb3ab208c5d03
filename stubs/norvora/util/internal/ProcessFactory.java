// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.internal;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;

import norvora.searchserver.LayerModule;

/** Gives the implementation that the LayerModule binds for an interface, or null. */
public final class ProcessFactory {

  private static Injector stInjector;

  private ProcessFactory() {
  }

  private static synchronized Injector injector() {
    if (stInjector == null) {
      stInjector = Guice.createInjector(new LayerModule());
    }
    return stInjector;
  }

  public static Object getInstance(final Class<?> intf) {
    return injector().getExistingBinding(Key.get(intf)) == null ? null : injector().getInstance(intf);
  }

  public static Object useInstance(final Object instance) {
    return instance;
  }
}
