package norvora;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import norvora.core.impl.admin.StartSearchServer;
import norvora.util.transaction.H2DataSource;

import org.h2.tools.RunScript;

/**
 * Starts, once per test run, the naming service (a child process) and the
 * search server (in this JVM) on localhost, on example/seed.sql and
 * norvora/test-seed.sql; and programs of the project in child JVMs on the same
 * database. Children stop with the JVM.
 */
public final class TestServer {

  private static Process stNameServer;

  private TestServer() {
  }

  public static synchronized void start() throws Exception {
    // A set name-server process marks both servers as started; synchronized so concurrent callers
    // start them only once.
    if (stNameServer != null) {
      return;
    }
    final int port = freePort();
    // Set before either server starts, so code in this JVM reading the property gets the same
    // port.
    System.setProperty("norvora.environment.tnameserv.port", String.valueOf(port));
    try (Connection c = H2DataSource.createDataSource().getConnection()) {
      // Both seed scripts run before any server starts, the example one first.
      RunScript.execute(c, new FileReader("example/seed.sql"));
      RunScript.execute(c, new InputStreamReader(
        TestServer.class.getResourceAsStream("/norvora/test-seed.sql")));
    }
    stNameServer = nameServer(port);
    // Runs only after the naming service has printed "Ready.".
    StartSearchServer.main(new String[0]);
  }

  public static int freePort() throws IOException {
    // Port 0 lets the OS choose a free port; the socket closes on return, freeing the port for the
    // naming service.
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  /** Starts the naming service on port and waits until it is ready. */
  public static Process nameServer(final int port) throws IOException {
    final Process p = child(new ArrayList<String>(),
      "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer", "-ORBInitialPort",
      String.valueOf(port));
    await(p, "Ready.");
    return p;
  }

  /** Starts a program in a child JVM on the test database, with -D settings. */
  public static Process child(final List<String> settings, final String mainClass,
    final String... args) throws IOException {
    // Same java, class path and norvora.db.url as this JVM, so the child sees the same database.
    final List<String> command = new ArrayList<String>(Arrays.asList(
      System.getProperty("java.home") + "/bin/java",
      "-Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true",
      "-Dnorvora.db.url=" + System.getProperty("norvora.db.url"),
      "-cp", System.getProperty("java.class.path")));
    command.addAll(settings);
    command.add(mainClass);
    command.addAll(Arrays.asList(args));
    // stderr is merged into stdout so that await and the drain thread read both.
    final Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
    // The child is destroyed when this JVM exits.
    Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
    return p;
  }

  /** Reads the child's output until a line holds text, then drains the rest aside. */
  public static void await(final Process p, final String text) throws IOException {
    final BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
    // A null line means the child closed its output before printing text.
    for (String line = out.readLine(); line == null || !line.contains(text); line = out.readLine()) {
      if (line == null) {
        throw new IllegalStateException("Ended before " + text);
      }
    }
    // Keeps reading so the child cannot block on a full output pipe.
    final Thread drain = new Thread(() -> {
      try {
        while (out.readLine() != null) {
          // discard
        }
      } catch (final IOException e) {
        // the child ended
      }
    });
    // A daemon thread, so the drain never keeps the JVM alive.
    drain.setDaemon(true);
    drain.start();
  }
}
