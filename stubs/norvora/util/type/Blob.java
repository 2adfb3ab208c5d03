// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.type;

import java.io.Serializable;
import java.util.Arrays;

/** Binary data. */
public final class Blob implements Serializable {

  private static final long serialVersionUID = 1L;

  public static final Blob kEmptyBlob = new Blob(new byte[0]);

  private final byte[] bytes;

  public Blob(final byte[] bytes) {
    this.bytes = bytes.clone();
  }

  public byte[] copyBytes() {
    return bytes.clone();
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof Blob && Arrays.equals(bytes, ((Blob) other).bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }
}
