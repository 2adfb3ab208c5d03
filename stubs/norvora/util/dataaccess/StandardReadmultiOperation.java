// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.dataaccess;

import java.util.List;

/** Collects up to max rows into a list. */
public class StandardReadmultiOperation<T> extends ReadmultiOperation<T> {

  private final int max;

  private final List<T> list;

  public StandardReadmultiOperation(final int max, final List<T> list, final boolean unused) {
    this.max = max;
    this.list = list;
  }

  @Override
  public boolean operation(final T dtls) {
    list.add(dtls);
    return list.size() < max;
  }
}
