// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.message;

import java.io.Serializable;
import java.text.MessageFormat;

/** One entry of a message catalog. */
public final class CatEntry implements Serializable {

  private static final long serialVersionUID = 1L;

  private final transient MessageCatalog catalog;

  private final String catalogName;

  private final String key;

  CatEntry(final MessageCatalog catalog, final String key) {
    this.catalog = catalog;
    this.catalogName = catalog.getName();
    this.key = key;
  }

  public String getCatalogName() {
    return catalogName;
  }

  public String getKey() {
    return key;
  }

  /** The text with its arguments filled in. */
  public String format(final Object... args) {
    final String text = (catalog == null ? new MessageCatalog(catalogName) : catalog).text(key);
    return args.length == 0 ? text : MessageFormat.format(text, args);
  }

  public String getMessageText() {
    return format();
  }

  @Override
  public String toString() {
    return getMessageText();
  }
}
