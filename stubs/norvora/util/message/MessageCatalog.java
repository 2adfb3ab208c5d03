// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.message;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A message catalog: the texts of catalog "a.b.Name" are read from the
 * resource a/b/Name.properties, one key per entry, {0}.. for arguments.
 */
public final class MessageCatalog {

  private final String name;

  private final Properties texts = new Properties();

  public MessageCatalog(final String name) {
    this.name = name;
    final String resource = name.replace('.', '/') + ".properties";
    try (InputStream in = MessageCatalog.class.getClassLoader().getResourceAsStream(resource)) {
      if (in == null) {
        throw new IllegalArgumentException("No message catalog " + resource);
      }
      texts.load(in);
    } catch (final IOException e) {
      throw new IllegalArgumentException(resource, e);
    }
  }

  public String getName() {
    return name;
  }

  public CatEntry entry(final String key) {
    if (!texts.containsKey(key)) {
      throw new IllegalArgumentException("No entry " + key + " in catalog " + name);
    }
    return new CatEntry(this, key);
  }

  String text(final String key) {
    return texts.getProperty(key);
  }
}
