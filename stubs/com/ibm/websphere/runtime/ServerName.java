// Stand-in for WebSphere's com.ibm.websphere.runtime.ServerName: this JVM is the server, and its
// runtime name (pid@host) its full name.
package com.ibm.websphere.runtime;

import java.lang.management.ManagementFactory;

/** The name of this application server process. */
public final class ServerName {

  private ServerName() {
  }

  public static String getFullName() {
    return ManagementFactory.getRuntimeMXBean().getName();
  }
}
