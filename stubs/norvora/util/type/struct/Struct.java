// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.type.struct;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Base of the generated data structs: public fields, compared and printed by value. */
public abstract class Struct<T> implements Serializable {

  private static final long serialVersionUID = 1L;

  @Override
  public boolean equals(final Object other) {
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    return toString().equals(other.toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{');
    for (final Field f : getClass().getFields()) {
      if (!Modifier.isStatic(f.getModifiers())) {
        try {
          sb.append(f.getName()).append('=').append(f.get(this)).append(';');
        } catch (final IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    return sb.append('}').toString();
  }
}
