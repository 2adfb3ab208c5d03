// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.exception;

/**
 * An AppException raised on the server, carried to the client as
 * "class:locale:catalog:key:[arg,arg]" (see HandleRemoteException).
 */
public class SvrRemoteException extends Exception {

  private static final long serialVersionUID = 1L;

  private final String[] exceptionDetails;

  public SvrRemoteException(final AppException e) {
    super(e.getMessage());
    final StringBuilder args = new StringBuilder("[");
    for (final Object arg : e.getLocalisableString().getArgs()) {
      args.append(args.length() > 1 ? "," : "").append(arg);
    }
    exceptionDetails = new String[] {e.getClass().getName() + ":en:"
      + e.getCatEntry().getCatalogName() + ":" + e.getCatEntry().getKey() + ":" + args + "]" };
  }

  public String[] getExceptionDetails() {
    return exceptionDetails;
  }
}
