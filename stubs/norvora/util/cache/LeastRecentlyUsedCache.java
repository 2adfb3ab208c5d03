// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that drops its least recently used entry past its size. */
public class LeastRecentlyUsedCache<K, V> extends LinkedHashMap<K, V> {

  private static final long serialVersionUID = 1L;

  private final int maxSize;

  public LeastRecentlyUsedCache(final int maxSize) {
    super(16, 0.75f, true);
    this.maxSize = maxSize;
  }

  @Override
  protected boolean removeEldestEntry(final Map.Entry<K, V> eldest) {
    return size() > maxSize;
  }
}
