// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.type;

import java.lang.reflect.Array;
import java.util.ArrayList;

/** A typed list of structs. */
public class ValueList<T> extends ArrayList<T> {

  private static final long serialVersionUID = 1L;

  private final Class<T> itemClass;

  public ValueList(final Class<T> itemClass) {
    this.itemClass = itemClass;
  }

  public T item(final int index) {
    return get(index);
  }

  public void addRef(final T item) {
    add(item);
  }

  @SuppressWarnings("unchecked")
  public T[] items() {
    return toArray((T[]) Array.newInstance(itemClass, size()));
  }
}
