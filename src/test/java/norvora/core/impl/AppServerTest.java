/*
 * Checks the sync path under the WebLogic and WebSphere settings. System properties pick the
 * vendor, and ConnectorUtils and TimerFactory then pick the matching connector or timer. Each path
 * is proven by staging a Person change and counting hits on its city afterwards. startServer runs
 * once and sets the sync username and encrypted password that the WSLogin checks compare against.
 * clearVendors drops both vendor properties after each test, so one test's vendor choice does not
 * decide the next test's connector or timer.
 */
package norvora.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;

import javax.ejb.Timer;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginContext;

import com.ibm.websphere.security.auth.callback.WSCallbackHandlerImpl;

import example.PersonDtls;
import norvora.TestServer;
import norvora.core.impl.connector.ConnectorUtils;
import norvora.core.impl.connector.WeblogicConnector;
import norvora.core.impl.connector.WebsphereConnector;
import norvora.core.impl.timer.ISSTimer;
import norvora.core.impl.timer.SSSyncTask;
import norvora.core.impl.timer.TimerFactory;
import norvora.core.impl.timer.ejb.EjbSyncTimer;
import norvora.core.impl.timer.ejb.EjbSyncTimerBean;
import norvora.core.impl.timer.ejb.EjbSyncTimerLocal;
import norvora.core.impl.util.QueryBuilder;
import norvora.util.security.EncryptionUtil;
import norvora.util.transaction.TransactionInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The WebLogic and WebSphere variants, on the application server stand-in. */
public class AppServerTest {

  @BeforeClass
  public static void startServer() throws Exception {
    TestServer.start();
    System.setProperty("norvora.searchserver.sync.username", "gss");
    // The password property holds the encrypted form of "secret", so a login with "gss" and
    // "secret" matches what is configured here.
    System.setProperty("norvora.searchserver.sync.password", EncryptionUtil.encryptPassword("secret"));
  }

  @After
  public void clearVendors() {
    System.clearProperty("norvora.searchserver.environment.vendor");
    System.clearProperty("as.vendor");
  }

  private static int hits(final String city) throws Exception {
    final QueryBuilder builder = new QueryBuilder("PERSON");
    builder.includeAllFieldsInService();
    builder.addStandardTerm("city", city);
    // The tests stage a city such as "Lisbon" and search it as "lisbon", and they expect exactly
    // one hit.
    return SearchServiceConnector.search(builder.getQuery()).documents.dtls.size();
  }

  private static void stage(final String id, final String city) throws Exception {
    final PersonDtls person = new PersonDtls();
    person.personId = id;
    person.name = "Person " + id;
    person.city = city;
    // The staging insert gets its own committed transaction, so the row is visible to the sync
    // that runs next in another call.
    TransactionInfo.getInfo().begin();
    new SearchController().insert(person, "Person");
    TransactionInfo.getInfo().commit();
  }

  @Test
  public void searchAndSyncThroughEachVendorsConnector() throws Exception {
    // The environment vendor "BEA" yields WeblogicConnector and "IBM" yields WebsphereConnector.
    // Each connector then carries one staged row into search.
    System.setProperty("norvora.searchserver.environment.vendor", "BEA");
    assertTrue(ConnectorUtils.getConnectorImplementation() instanceof WeblogicConnector);
    stage("401", "Lisbon");
    // DoGSSSync.sync is invoked by name with no arguments through the server method, rather than
    // waiting for a timer.
    SearchServiceConnector.getSearchServerMethod().invoke("norvora.core.intf.DoGSSSync.sync", new Object[0]);
    assertEquals(1, hits("lisbon"));

    System.setProperty("norvora.searchserver.environment.vendor", "IBM");
    assertTrue(ConnectorUtils.getConnectorImplementation() instanceof WebsphereConnector);
    stage("402", "Porto");
    SearchServiceConnector.getSearchServerMethod().invoke("norvora.core.intf.DoGSSSync.sync", new Object[0]);
    assertEquals(1, hits("porto"));
  }

  /** A change staged, then one tick of the timer's SSSyncTask, makes a hit. */
  private static void syncsOnATick(final ISSTimer timer, final String id, final String city)
    throws Exception {
    stage(id, city);
    // The period is 60000 ms, so only the first run can fall inside the 1500 ms sleep. The
    // assertion depends on that first run.
    timer.start(60000, new SSSyncTask());
    Thread.sleep(1500);
    timer.stop("SearchServiceTimer");
    assertEquals(1, hits(city));
  }

  @Test
  public void ejbTimersSyncAndWsLoginFallsBackOnAWrongPassword() throws Exception {
    System.setProperty("as.vendor", "BEA");
    // The "as.vendor" property selects the timer: "BEA" gives EjbSyncTimerLocal here, and "IBM"
    // gives EjbSyncTimer below.
    final ISSTimer local = TimerFactory.getTimer();
    assertTrue(local instanceof EjbSyncTimerLocal);
    syncsOnATick(local, "403", "faro");
    // the container may fire the timer on another pooled instance of the bean
    stage("406", "coimbra");
    // ejbTimeout is called on a fresh bean with a Timer proxy whose every method returns null. The
    // sync must therefore work without any state from the instance the timer was started on.
    new EjbSyncTimerBean().ejbTimeout((Timer) Proxy.newProxyInstance(Timer.class.getClassLoader(),
      new Class<?>[] {Timer.class }, (timer, method, args) -> null));
    assertEquals(1, hits("coimbra"));
    // WebSphere signs the sync in through WSLogin
    System.setProperty("as.vendor", "IBM");
    final ISSTimer remote = TimerFactory.getTimer();
    assertTrue(remote instanceof EjbSyncTimer);
    syncsOnATick(remote, "404", "braga");

    try {
      // A wrong password for the configured user must raise FailedLoginException. Any other
      // exception escapes and fails the test.
      new LoginContext("WSLogin", new WSCallbackHandlerImpl("gss", "wrong")).login();
      fail("WSLogin took a wrong password");
    } catch (final FailedLoginException e) {
      // refused
    }
    // The encrypted password is saved for the finally block. The configured value then becomes
    // "wrong", so the correct-looking "secret" is refused, which shows WSLogin compares against
    // this property.
    final String password = System.getProperty("norvora.searchserver.sync.password");
    System.setProperty("norvora.searchserver.sync.password", EncryptionUtil.encryptPassword("wrong"));
    try {
      new LoginContext("WSLogin", new WSCallbackHandlerImpl("gss", "secret")).login();
      fail("WSLogin took a password that is not the configured one");
    } catch (final FailedLoginException e) {
      // refused
    } finally {
      System.setProperty("norvora.searchserver.sync.password", password);
    }
    // With an unknown user the login fails, and the test asserts the sync still lands. The finally
    // block puts "gss" back for later tests.
    System.setProperty("norvora.searchserver.sync.username", "intruder");
    try {
      stage("405", "Evora");
      // the login fails, and SSSyncTask syncs without it
      new SSSyncTask().run();
      assertEquals(1, hits("evora"));
    } finally {
      System.setProperty("norvora.searchserver.sync.username", "gss");
    }
  }
}
