// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.type;

import java.io.Serializable;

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
}
