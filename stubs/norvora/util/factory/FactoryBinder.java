// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.factory;

import java.util.Properties;

import com.google.inject.Binder;

import norvora.util.resources.Configuration;

/**
 * Binds each interface to the implementation class that the setting
 * norvora.factory.binding.&lt;interface&gt; names.
 */
public final class FactoryBinder {

  private static final String kPrefix = "norvora.factory.binding.";

  private FactoryBinder() {
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void newInstance(final Binder binder) {
    final Properties names = Configuration.getPropertiesWithPrefix(kPrefix);
    for (final String intf : names.stringPropertyNames()) {
      try {
        binder.bind((Class) Class.forName(intf.substring(kPrefix.length())))
          .to((Class) Class.forName(names.getProperty(intf)));
      } catch (final ClassNotFoundException e) {
        binder.addError(e);
      }
    }
  }
}
