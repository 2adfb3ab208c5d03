package norvora.core.impl;

import norvora.message.GSSSEARCHSERVER;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.SvrRemoteException;
import norvora.util.message.CatEntry;
import norvora.util.message.MessageCatalog;

import java.rmi.RemoteException;

/**
 *  The purpose of this class is to return AppExceptions suitable
 *  for both local or remote invocation
 */
public final class HandleRemoteException {

  /**
   * Holds only static helpers and is never instantiated.
   */
  private HandleRemoteException() {

  }

  /**
   * Passed an expected SvrRemoteException in search server local case
   * create an AppException which conveys the essential properties
   * of SvrRemoteException but contain no remote exception objects which
   * causes local caller problems.
   *
   * Any required new/different message arguments may be added, if needed, to
   * the resulting AppException.
   *
   * @param se
   *          the remote exception to convert
   *
   * @return
   *         an AppException which corresponds to the passed in exception `se`
   */
  public static AppException getAppException(final SvrRemoteException se) {

    // Only the first detail entry is used.
    final String[] exDtls = se.getExceptionDetails();

    // Needs at least five colon-separated fields, or indexing throws
    // ArrayIndexOutOfBoundsException. E.g. "a:b:CAT:MSG1:[x,y]" gives catalog "CAT", message
    // "MSG1" and args "[x,y]".
    final String[] tokens = exDtls[0].split(":");

    final String catalogName = tokens[2];

    final String msgId = tokens[3];

    try {
      // SecurityException and IllegalArgumentException from the catalog lookup are rethrown
      // unchecked as AppRuntimeException. The method never returns null.
      final CatEntry catEntry = new MessageCatalog(catalogName).entry(msgId);
      // Reuse the same message and catalog name, and reuse any existing
      // exception arguments already added to the message.
      final AppException ape = new AppException(catEntry, se);

      // Arguments are re-added in their original order, so the positional placeholders still
      // match.
      for (final String arg : splitToArgs(tokens[4])) {
        ape.arg(arg);
      }
      return ape;
    } catch (final SecurityException e) {
      throw new AppRuntimeException(e);
    } catch (final IllegalArgumentException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Helper to extract array from AppException parameter
   *
   * @param argsAsString
   *          The comma delimited AppException arguments
   * @return
   *         The array format of the passed in argsAsString
   */
  private static String[] splitToArgs(final String argsAsString) {

    // Drops the first and last characters, the enclosing brackets: "[x,y]" becomes "x,y". Input
    // shorter than two characters throws StringIndexOutOfBoundsException.
    final String normalized = argsAsString.substring(1,
        argsAsString.length() - 1);
    // "[]" must yield no arguments. Splitting the empty string would give one empty argument.
    // Spaces are kept: "[x, y]" gives "x" and " y".
    return normalized.length() == 0 ? new String[0] : normalized.split(",");
  }

  /**
   * Attempt to locate an AppException from a RemoteException that is possibly
   * being chained on cause and so on. If one cannot be found return a
   * connection error wrapping the cause, or the original exception if there
   * is no cause.
   */
  public static AppException getAppException(final RemoteException e) {

    // Walks the cause chain and stops at the first AppException found. Any deeper one is ignored.
    Throwable cause = e.getCause();

    while (cause != null && !(cause instanceof AppException)) {

      cause = cause.getCause();
    }

    // A found AppException is returned as is, without wrapping.
    if (cause != null) {

      // Found an AppException in the chain
      return (AppException) cause;
    } else {

      // The loop has run cause down to null, so the direct cause is fetched again.
      cause = e.getCause();

      // With no cause at all, the RemoteException itself is wrapped below.
      if (cause != null) {

        // Can't locate AppException in chain but at least we can wrap
        // the cause
        return new AppException(
          GSSSEARCHSERVER.ERR_SEARCH_SERVICE_CONNECT, cause);
      }

      // As a last resort just wrap the original exception. At least some
      // information will be available.
      return new AppException(
        GSSSEARCHSERVER.ERR_SEARCH_SERVICE_CONNECT, e);
    }

  }

}
