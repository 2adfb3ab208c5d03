// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.exception;

/** Informational messages gathered by a transaction. */
public class InformationalException extends Exception {

  private static final long serialVersionUID = 1L;
}
