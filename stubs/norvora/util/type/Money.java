// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.type;

import java.io.Serializable;
import java.math.BigDecimal;

/** A decimal amount. */
public final class Money implements Serializable {

  private static final long serialVersionUID = 1L;

  private final BigDecimal value;

  public Money(final String value) {
    this.value = new BigDecimal(value.trim());
  }

  @Override
  public String toString() {
    return value.toPlainString();
  }
}
