// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.internal;

/** A named unit of work. */
public interface BizTransaction {

  String getName();

  boolean transactional();
}
