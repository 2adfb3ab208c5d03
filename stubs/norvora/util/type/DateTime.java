// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.type;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/** A point in time, held as milliseconds since the epoch. */
public class DateTime implements Serializable, Comparable<DateTime> {

  private static final long serialVersionUID = 1L;

  public static final DateTime kZeroDateTime = new DateTime(0L);

  private final long millis;

  public DateTime(final long millis) {
    this.millis = millis;
  }

  public static DateTime getCurrentDateTime() {
    return new DateTime(System.currentTimeMillis());
  }

  /** Parses yyyyMMdd, optionally followed by Thhmmss. */
  public static DateTime getDateTime(final String value) {
    try {
      final String pattern = value.length() > 8 ? "yyyyMMdd'T'HHmmss" : "yyyyMMdd";
      return new DateTime(new SimpleDateFormat(pattern).parse(value).getTime());
    } catch (final ParseException e) {
      throw new IllegalArgumentException(value, e);
    }
  }

  public DateTime addTime(final int hours, final int minutes, final int seconds) {
    return new DateTime(millis + ((hours * 60L + minutes) * 60L + seconds) * 1000L);
  }

  public long asLong() {
    return millis;
  }

  public boolean before(final DateTime other) {
    return millis < other.millis;
  }

  public boolean after(final DateTime other) {
    return millis > other.millis;
  }

  @Override
  public int compareTo(final DateTime other) {
    return Long.compare(millis, other.millis);
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof DateTime && ((DateTime) other).millis == millis;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(millis);
  }

  @Override
  public String toString() {
    return new SimpleDateFormat("yyyyMMdd'T'HHmmss").format(new java.util.Date(millis));
  }
}
