// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.type;

import java.io.Serializable;
import java.text.SimpleDateFormat;

/** A calendar date, held as milliseconds since the epoch. */
public class Date implements Serializable, Comparable<Date> {

  private static final long serialVersionUID = 1L;

  public static final Date kZeroDate = new Date(0L);

  private final long millis;

  public Date(final long millis) {
    this.millis = millis;
  }

  public Date addDays(final int days) {
    return new Date(millis + days * 86400000L);
  }

  public DateTime getDateTime() {
    return new DateTime(millis);
  }

  public long asLong() {
    return millis;
  }

  @Override
  public int compareTo(final Date other) {
    return Long.compare(millis, other.millis);
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof Date && ((Date) other).millis == millis;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(millis);
  }

  @Override
  public String toString() {
    return new SimpleDateFormat("yyyyMMdd").format(new java.util.Date(millis));
  }
}
