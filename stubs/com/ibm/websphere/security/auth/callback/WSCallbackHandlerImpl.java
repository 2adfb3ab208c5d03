// Stand-in for WebSphere's com.ibm.websphere.security.auth.callback.WSCallbackHandlerImpl and
// its WSLogin JAAS login: the handler answers with the user and password it was given, and the
// WSLogin configuration it installs accepts only the configured sync user and password
// (norvora.searchserver.sync.username, and norvora.searchserver.sync.password decrypted).
package com.ibm.websphere.security.auth.callback;

import java.security.Principal;
import java.util.Arrays;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import norvora.util.security.EncryptionUtil;

/** Hands a user name and password to the WSLogin login module. */
public class WSCallbackHandlerImpl implements CallbackHandler {

  static {
    // Loading this class replaces the JVM-wide JAAS login configuration with one that knows only
    // WSLogin, so any other login name gets null entries. WebSphere's handler class does not do
    // this. There, the WSLogin entry belongs to the server's own security configuration.
    Configuration.setConfiguration(new Configuration() {
      @Override
      public AppConfigurationEntry[] getAppConfigurationEntry(final String name) {
        return "WSLogin".equals(name) ? new AppConfigurationEntry[] {new AppConfigurationEntry(
          WSLoginModule.class.getName(), AppConfigurationEntry.LoginModuleControlFlag.REQUIRED,
          Map.of()) } : null;
      }
    });
  }

  private final String user;

  private final String password;

  public WSCallbackHandlerImpl(final String user, final String password) {
    this.user = user;
    this.password = password;
  }

  @Override
  public void handle(final Callback[] callbacks) {
    for (final Callback callback : callbacks) {
      if (callback instanceof NameCallback) {
        ((NameCallback) callback).setName(user);
      } else if (callback instanceof PasswordCallback) {
        ((PasswordCallback) callback).setPassword(password.toCharArray());
      }
    }
  }

  /** The WSLogin module: only the configured sync user and password sign in. */
  public static final class WSLoginModule implements LoginModule {

    private Subject subject;

    private CallbackHandler handler;

    private String user;

    @Override
    public void initialize(final Subject subject, final CallbackHandler handler,
      final Map<String, ?> sharedState, final Map<String, ?> options) {
      this.subject = subject;
      this.handler = handler;
    }

    @Override
    public boolean login() throws LoginException {
      final NameCallback name = new NameCallback("user");
      final PasswordCallback password = new PasswordCallback("password", false);
      try {
        handler.handle(new Callback[] {name, password });
        final String expected = EncryptionUtil.decryptPassword(
          norvora.util.resources.Configuration.getProperty("norvora.searchserver.sync.password"));
        if (name.getName() == null || password.getPassword() == null
          || !name.getName().equals(norvora.util.resources.Configuration.getProperty(
            "norvora.searchserver.sync.username"))
          || !Arrays.equals(password.getPassword(), expected.toCharArray())) {
          throw new FailedLoginException("WSLogin refused " + name.getName());
        }
      } catch (final LoginException e) {
        throw e;
      } catch (final Exception e) {
        throw new FailedLoginException(e.toString());
      }
      user = name.getName();
      return true;
    }

    @Override
    public boolean commit() {
      final String name = user;
      subject.getPrincipals().add((Principal) () -> name);
      return true;
    }

    @Override
    public boolean abort() {
      user = null;
      return true;
    }

    @Override
    public boolean logout() {
      subject.getPrincipals().clear();
      return true;
    }
  }
}
