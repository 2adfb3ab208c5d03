package norvora;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.sql.Connection;

import norvora.core.impl.admin.StartSearchServer;
import norvora.util.transaction.H2DataSource;

import org.h2.tools.RunScript;

/**
 * Starts, once per test run, the naming service (a child process) and the
 * search server (in this JVM) on localhost, on example/seed.sql and
 * norvora/test-seed.sql; the naming service stops with the JVM.
 */
public final class TestServer {

  private static Process stNameServer;

  private TestServer() {
  }

  public static synchronized void start() throws Exception {
    if (stNameServer != null) {
      return;
    }
    final int port;
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    System.setProperty("norvora.environment.tnameserv.port", String.valueOf(port));
    try (Connection c = H2DataSource.createDataSource().getConnection()) {
      RunScript.execute(c, new FileReader("example/seed.sql"));
      RunScript.execute(c, new InputStreamReader(
        TestServer.class.getResourceAsStream("/norvora/test-seed.sql")));
    }
    stNameServer = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
      "-Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true",
      "-cp", System.getProperty("java.class.path"),
      "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer",
      "-ORBInitialPort", String.valueOf(port)).redirectErrorStream(true).start();
    Runtime.getRuntime().addShutdownHook(new Thread(stNameServer::destroy));
    final BufferedReader out = new BufferedReader(new InputStreamReader(stNameServer.getInputStream()));
    for (String line = out.readLine(); !"Ready.".equals(line); line = out.readLine()) {
      if (line == null) {
        throw new IllegalStateException("The naming service did not start");
      }
    }
    StartSearchServer.main(new String[0]);
  }
}
