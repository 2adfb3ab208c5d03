/*
 * Runs a search server sync by invoking a named remote method through a handle from
 * SearchServiceConnector, either directly or inside a login session. When the search server runs
 * inside the application server and the configured credentials decrypt to non-empty values, run
 * logs in with them, runs the sync under the logged-in Subject through the server's doAs, then
 * logs out. Otherwise, or after a failed login, it calls the sync directly without logging in. A
 * static flag shared by all instances remembers a failed login so that later runs skip the login
 * attempt, and the method handle is fetched on first use and then reused.
 */
package norvora.core.impl.timer;

import norvora.core.impl.HandleRemoteException;
import norvora.core.impl.SearchServiceConnector;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.message.GSSSEARCHSERVER;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.SvrRemoteException;
import norvora.util.internal.BizTransaction;
import norvora.util.invoke.Method;
import norvora.util.resources.Configuration;
import norvora.util.security.EncryptionUtil;

import java.lang.reflect.Constructor;
import java.rmi.RemoteException;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

/**
 * Timer task implementation to run the GSS synchronization process.
 */
public class SSSyncTask implements ISSTask {

  /**
   * Name that TimerTransaction.getName reports.
   */
  private final static String kTransactionName = "TimerTransaction"; //$NON-NLS-1$

  /**
   * Call sync on the <code>DoGSSSync</code> class.
   */
  private Method syncMethod;

  /**
   * Indicator set when the logon credentials are known to be bad.
   * This avoids a lot of ugly security classes trying to login on everyy
   * timer task execution
   */
  private static boolean stBadLoginSeen = false;

  /**
   * Transaction descriptor with the fixed name above that always reports itself as transactional.
   */
  static final class TimerTransaction implements BizTransaction {
    @Override
    public String getName() {
      return kTransactionName;
    }

    @Override
    public boolean transactional() {
      return true;
    }
  }

  /**
   * The callback handler class is loaded by name, so this class compiles and loads without the
   * application server libraries on the classpath.
   */
  private static final String kWSCallbackHandler = "com.ibm.websphere.security.auth.callback.WSCallbackHandlerImpl"; //$NON-NLS-1$

  /**
   * Login configuration entry passed to LoginContext; it must resolve in the JAAS configuration,
   * or building the context throws a LoginException.
   */
  private static final String kWSLogin = "WSLogin"; //$NON-NLS-1$

  /**
   * Create a login context taking a specified username and password.
   * Use of the native WebSphere implementation of WSCallbackHandlerImpl
   * is used via reflection to allow client builds.
   *
   * @param username
   * @param password
   * @return the login context
   * @throws Exception
   */
  private static LoginContext createLoginContext(String username,
      String password) throws Exception {

    // Throws ClassNotFoundException outside the application server; runWebsphere reports that
    // through its generic Exception branch as an AppRuntimeException rather than falling back.
    Class wscbhandlerClass = Class.forName(kWSCallbackHandler);

    Class[] parameters = { String.class, String.class };

    Constructor constructor = wscbhandlerClass.getConstructor(parameters);

    Object[] parameterValues = { username, password };

    // The handler is built with both credentials, so the login callbacks are answered from them.
    return new LoginContext(kWSLogin,
        (CallbackHandler) constructor.newInstance(parameterValues));

  }

  /**
   * Entry point called by the timer service.
   *
   */

  @Override
  synchronized public final void run() {

    // Outside the application server no login is attempted and the sync runs directly.
    if (SearchServiceConnector.searchServerRunningInWAS()) {

      String username = Configuration.getProperty("norvora.searchserver.sync.username"); //$NON-NLS-1$
      String encpassword = Configuration.getProperty("norvora.searchserver.sync.password"); //$NON-NLS-1$
      String password;
      try {
        // Any decryption failure is logged without detail and treated as a missing password, which
        // leads to the unauthenticated path below.
        password = EncryptionUtil.decryptDBPassword(encpassword);
      } catch (Exception e) {
        GSSLogger.error(GSSTRACE.SYNC_PWD_PROB.toString());
        password = null;
      }

      // Missing or empty credentials, or a login that already failed once, skip the login; for
      // example, an empty username property makes every tick run runSync unauthenticated.
      if (username == null || username.length() == 0 || password == null
          || password.length() == 0 || stBadLoginSeen) {

        // The two warnings separate a remembered failed login, which names the username, from
        // incomplete configuration.
        if (stBadLoginSeen) {
          GSSLogger.warning(new LocalisableString(
              GSSSEARCHSERVER.ERR_NORVORA_LOGIN).arg(username).toString());
        } else {
          GSSLogger.warning(GSSTRACE.SYNC_AUTHENT_PROB.toString());
        }

        runSync();
      } else

        runWebsphere(username, password);
    } else

      runSync();

  }

  /**
   * Implements the synchronization operation.
   *
   */
  synchronized private void runSync() {
    try {

      // The handle is fetched once and reused across timer runs.
      if (syncMethod == null) {
        syncMethod = SearchServiceConnector.getSearchServerMethod();
      }

      // Invokes the sync by qualified name with no arguments; remote failures are logged and
      // rethrown unchecked, so the calling timer sees the failure.
      syncMethod.invoke("norvora.core.intf.DoGSSSync.sync", new Object[] {}); //$NON-NLS-1$

    } catch (RemoteException e) {
      GSSLogger.error(e);
      throw new AppRuntimeException(HandleRemoteException.getAppException(e));
    } catch (SvrRemoteException e) {
      GSSLogger.error(e);
      throw new AppRuntimeException(HandleRemoteException.getAppException(e));
    }

  }

  /**
   * Implements the synchronization operation logging in to the websphere
   * server with supplied credentials.
   *
   * @param username The username for login.
   * @param password the password for login.
   */
  @SuppressWarnings("synthetic-access")
  synchronized private void runWebsphere(String username, String password) {
    try {
      LoginContext loginContext = createLoginContext(username, password);
      // A LoginException here lands in the first catch below, which marks the credentials bad for
      // all later runs and does this run's sync without login.
      loginContext.login();

      Subject subject = loginContext.getSubject();

      // Same sync as runSync, wrapped so that it runs with the logged-in Subject's identity.
      PrivilegedAction runSyncTask = new PrivilegedAction() {

        @Override
        public Object run() {
          try {

            if (syncMethod == null) {
              syncMethod = SearchServiceConnector.getSearchServerMethod();
            }

            syncMethod.invoke("norvora.core.intf.DoGSSSync.sync", new Object[] {}); //$NON-NLS-1$

          } catch (RemoteException e) {
            GSSLogger.error(e);
            throw new AppRuntimeException(
                HandleRemoteException.getAppException(e));
          } catch (SvrRemoteException e) {
            GSSLogger.error(e);
            throw new AppRuntimeException(
                HandleRemoteException.getAppException(e));
          }

          return null;
        }
      };

      // doAs is resolved by reflection for the same reason as the callback handler; it is static,
      // hence the null target when invoked.
      Class wssubjectClass = Class.forName("com.ibm.websphere.security.auth.WSSubject"); //$NON-NLS-1$

      Class[] moreParameters = { Subject.class, PrivilegedAction.class };

      java.lang.reflect.Method subjectDoAsMethod = wssubjectClass.getDeclaredMethod("doAs", //$NON-NLS-1$
          moreParameters);

      Object[] parametersValues = { subject, runSyncTask };

      try {
        // Exceptions thrown by the action, including the AppRuntimeException above, arrive wrapped
        // in InvocationTargetException and are handled by the generic Exception branch.
        subjectDoAsMethod.invoke(null, parametersValues);
      } finally {
        // Logout runs even when the sync fails; a LoginException from logout is handled by the
        // same catch as a failed login.
        loginContext.logout();
      }

    } catch (LoginException e) {
      GSSLogger.warning(new LocalisableString(GSSSEARCHSERVER.ERR_NORVORA_LOGIN)
          .arg(username).toString());
      // Static and only ever set, so once it is true every later run of any instance skips the
      // login.
      stBadLoginSeen = true;
      // Falls back to the unauthenticated sync so that this tick still runs.
      runSync();
    } catch (RemoteException e) {
      GSSLogger.error(e);
      throw new AppRuntimeException(HandleRemoteException.getAppException(e));
    } catch (SvrRemoteException e) {
      GSSLogger.error(e);
      throw new AppRuntimeException(HandleRemoteException.getAppException(e));
    } catch (AppException e) {
      GSSLogger.error(e);
      throw new AppRuntimeException(e);
    } catch (Exception e) {
      GSSLogger.error(e);
      throw new AppRuntimeException(e);
    }

  }

  private static final long serialVersionUID = 4926716091053266843L;
}
