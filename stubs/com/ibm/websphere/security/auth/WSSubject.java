// Stand-in for WebSphere's com.ibm.websphere.security.auth.WSSubject: runs an action as the
// subject that WSLogin signed in.
package com.ibm.websphere.security.auth;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/** Runs work as a signed-in subject. */
public final class WSSubject {

  private WSSubject() {
  }

  public static Object doAs(final Subject subject, final PrivilegedAction<?> action) {
    return Subject.doAs(subject, action);
  }
}
