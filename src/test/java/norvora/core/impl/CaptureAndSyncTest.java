/*
 * Checks the capture side of sync. SearchController insert, modify and remove write staging rows
 * inside a TransactionInfo transaction. A tick of the client timer then syncs those rows into the
 * running server, and hits counts the documents matching one field term. Staging rows are read
 * back by the key "PERSON" plus the entity id. Further tests cover a timer that survives a failing
 * run and long index strings split into chunks. They also cover RunSync picking up rows written
 * straight to the Person table, per-table scan times, and the gap recorded when a change commits
 * while a sync is open.
 */
package norvora.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.Statement;
import java.util.concurrent.atomic.AtomicInteger;

import example.PersonDtls;
import example.PersonFactory;
import norvora.TestServer;
import norvora.core.fact.GSSSyncGapFactory;
import norvora.core.fact.GSSSyncTimestampFactory;
import norvora.core.fact.SearchServiceRowFactory;
import norvora.core.impl.admin.RunSync;
import norvora.core.impl.pullmapper.util.TableScanner;
import norvora.core.impl.timer.ISSTimer;
import norvora.core.impl.timer.RmiTimer;
import norvora.core.impl.timer.SSSyncTask;
import norvora.core.impl.timer.TimerFactory;
import norvora.core.impl.util.QueryBuilder;
import norvora.core.struct.GSSSyncTimestampDtls;
import norvora.core.struct.NodeNameWrapper;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowDtls;
import norvora.core.struct.SearchServiceRowKey;
import norvora.util.invoke.LocalMethod;
import norvora.util.transaction.H2DataSource;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

import org.junit.BeforeClass;
import org.junit.Test;

/** Entity changes captured through SearchController and synced into the running server. */
public class CaptureAndSyncTest {

  @BeforeClass
  public static void startServer() throws Exception {
    TestServer.start();
  }

  private static PersonDtls person(final String id, final String name, final String city) {
    final PersonDtls person = new PersonDtls();
    person.personId = id;
    person.name = name;
    person.city = city;
    return person;
  }

  private static int hits(final String field, final String value) throws Exception {
    final QueryBuilder builder = new QueryBuilder("PERSON");
    builder.includeAllFieldsInService();
    builder.addStandardTerm(field, value);
    return SearchServiceConnector.search(builder.getQuery()).documents.dtls.size();
  }

  /** One client sync tick: TimerFactory's RmiTimer runs SSSyncTask against the server. */
  private static void tick() throws Exception {
    final ISSTimer timer = TimerFactory.getTimer("test");
    // With a 60000 ms period, only the first run falls inside the 1500 ms sleep, so one tick means
    // one sync.
    timer.start(60000, new SSSyncTask());
    Thread.sleep(1500);
    timer.stop("test");
  }

  @Test
  public void aTickThatFailsLeavesTheTimerRunning() throws Exception {
    final AtomicInteger runs = new AtomicInteger();
    final ISSTimer timer = new RmiTimer();
    // The timer runs every 100 ms, and only the first run throws. Seeing more than one run after
    // 1000 ms shows the exception did not cancel the schedule.
    timer.start(100, () -> {
      if (runs.incrementAndGet() == 1) {
        throw new IllegalStateException("sync failed");
      }
    });
    Thread.sleep(1000);
    timer.stop("test");
    assertTrue(runs.get() > 1);
  }

  private static SearchServiceRowDtls stagingRow(final String id) throws Exception {
    final SearchServiceRowKey key = new SearchServiceRowKey();
    // The key joins the service name and the entity id, e.g. "PERSON202".
    key.objRowId = "PERSON" + id;
    return SearchServiceRowFactory.newInstance().read(key);
  }

  @Test
  public void insertModifyRemoveReachSearchAfterATimerTick() throws Exception {
    TransactionInfo.getInfo().begin();
    final PersonDtls person = person("201", "Edsger Dijkstra", "Rotterdam");
    // The Person row itself is inserted in the same transaction as its capture.
    PersonFactory.newInstance().insert(person);
    new SearchController().insert(person, "Person");
    TransactionInfo.getInfo().commit();
    tick();
    assertEquals(1, hits("city", "rotterdam"));

    TransactionInfo.getInfo().begin();
    person.city = "Austin";
    new SearchController().modify(person, "Person");
    TransactionInfo.getInfo().commit();
    tick();
    // A modify replaces the old document: "rotterdam" drops to zero hits while "austin" gets one.
    assertEquals(0, hits("city", "rotterdam"));
    assertEquals(1, hits("city", "austin"));

    final PersonFactory.Key key = new PersonFactory.Key();
    key.personId = "201";
    TransactionInfo.getInfo().begin();
    // The entity is marked deleted and its capture removed together. After the tick, the removed
    // document no longer answers "austin".
    PersonFactory.newInstance().markDeleted(key);
    new SearchController().remove(key, "Person");
    TransactionInfo.getInfo().commit();
    tick();
    assertEquals(0, hits("city", "austin"));
  }

  @Test
  public void longIndexStringsAreSplitAndRejoined() throws Exception {
    final StringBuilder name = new StringBuilder();
    // This builds "word0" through "word149" joined by spaces, which is 1089 characters after trim.
    // The string is far past 512 bytes, so the row must be extended with exactly 512 bytes kept in
    // its base column.
    for (int i = 0; i < 150; i++) {
      name.append("word").append(i).append(' ');
    }
    TransactionInfo.getInfo().begin();
    new SearchController().insert(person("202", name.toString().trim(), "Leiden"), "Person");
    TransactionInfo.getInfo().commit();
    final SearchServiceRowDtls row = stagingRow("202");
    assertTrue(row.extended);
    assertEquals(512, row.indexString.getBytes("UTF-8").length);
    // a chunk that ends on a space is followed by one that starts with one
    assertTrue(SearchServiceRow.getIndexString(row).replaceAll(" +", " ")
      .startsWith("202," + name.toString().trim() + ",Leiden,"));
    tick();
    // A hit on the last word shows that text beyond the first 512 bytes reached the index.
    assertEquals(1, hits("name", "word149"));

    // a two-byte character across a chunk boundary stays whole
    final String accented = "x" + "\u00e9".repeat(300);
    TransactionInfo.getInfo().begin();
    new SearchController().insert(person("203", accented, "Leiden"), "Person");
    TransactionInfo.getInfo().commit();
    // getIndexString rejoins the chunks. An exact prefix match shows no é was cut in two.
    assertTrue(SearchServiceRow.getIndexString(stagingRow("203")).startsWith("203," + accented + ",Leiden,"));
  }

  @Test
  public void changeOfAnEntityNoServiceNamesChangesNothing() throws Exception {
    TransactionInfo.getInfo().begin();
    // The modify is made under the entity name "Invoice" with personId 101. The staging row
    // PERSON101 must keep its seeded Ada Lovelace, London text.
    new SearchController().modify(person("101", "Nobody", "Nowhere"), "Invoice");
    TransactionInfo.getInfo().commit();
    assertTrue(stagingRow("101").indexString.startsWith("101,Ada Lovelace,London"));
  }

  @Test
  public void runSyncPullsChangedSourceRows() throws Exception {
    try (Connection c = H2DataSource.createDataSource().getConnection();
      Statement st = c.createStatement()) {
      // The row is written over JDBC without SearchController, so only RunSync can produce its
      // staging row. Its last-written value is CURRENT_TIMESTAMP.
      st.execute("INSERT INTO Person VALUES ('205', 'Tony Hoare', 'Oxford', NULL, 'RST1', CURRENT_TIMESTAMP)");
    }
    // RunSync with no arguments stages the changed source row. The tick after it carries the row
    // into search.
    RunSync.main(new String[0]);
    assertTrue(stagingRow("205").indexString.startsWith("205,Tony Hoare,Oxford,"));
    tick();
    assertEquals(1, hits("city", "oxford"));
  }

  @Test
  public void eachTableOfAPullServiceIsScannedFromItsOwnLastScan() throws Exception {
    try (Connection c = H2DataSource.createDataSource().getConnection();
      Statement st = c.createStatement()) {
      // MERGE registers a second table, PersonCopy, backed by the same PersonFactory classes, so
      // both scans read the same Person rows.
      st.execute("MERGE INTO GSSEntity VALUES ('PersonCopy', 'example.PersonFactory',"
        + " 'example.PersonFactory$Key', 'example.PersonFactory$ScanKey')");
    }
    final SearchServiceDtls service = new SearchServiceDtls();
    service.searchServiceId = "TWOTABLES";
    TransactionInfo.getInfo().begin();
    try {
      // Both scans run in one transaction that is rolled back in finally. Equal row counts show
      // the second table did not start from the time the first scan left.
      final int rows = ((PersonFactory.DtlsList) TableScanner.doScan("Person", service)).dtls.size();
      assertTrue(rows > 0);
      // the second table's first scan also starts at the forced reindex time
      assertEquals(rows, ((PersonFactory.DtlsList) TableScanner.doScan("PersonCopy", service)).dtls.size());
    } finally {
      TransactionInfo.getInfo().rollback();
    }
  }

  /**
   * Reads a node's GSSSyncGap rows inside a transaction that is always rolled back, so counting
   * changes nothing.
   */
  private static int gaps(final String nodeName) throws Exception {
    final NodeNameWrapper node = new NodeNameWrapper();
    node.nodeName = nodeName;
    TransactionInfo.getInfo().begin();
    try {
      return GSSSyncGapFactory.newInstance().readByNodeName(node).dtls.size();
    } finally {
      TransactionInfo.getInfo().rollback();
    }
  }

  @Test
  public void aChangeCommittedDuringASyncIsAGapThatTheNextSyncTakes() throws Exception {
    // The test expects the gap under "node1", which it names through weblogic.Name with
    // "as.vendor" set to BEA.
    System.setProperty("as.vendor", "BEA");
    System.setProperty("weblogic.Name", "node1");
    System.setProperty("norvora.searchserver.environment.vendor", "ITD");
    try {
      TransactionInfo.getInfo().begin();
      new SearchController().insert(person("204", "Barbara Liskov", "Boston"), "Person");
      // The sleeps put the capture's write before the sync stamp and its commit after it. The
      // stamp therefore falls inside the open transaction.
      Thread.sleep(20);
      // node1 syncs PERSON, in its own transaction, while this one is open
      final Thread sync = new Thread(() -> {
        final GSSSyncTimestampDtls stamp = new GSSSyncTimestampDtls();
        stamp.nodeName = "node1";
        stamp.searchServiceId = "PERSON";
        // The stamp is taken after the capture was written but before it commits, so a sync at
        // this stamp could not have seen the row.
        stamp.maxLastWritten = DateTime.getCurrentDateTime();
        try {
          TransactionInfo.getInfo().begin();
          GSSSyncTimestampFactory.newInstance().insert(stamp);
          TransactionInfo.getInfo().commit();
        } catch (final Exception e) {
          throw new IllegalStateException(e);
        }
      });
      sync.start();
      sync.join();
      Thread.sleep(20);
      TransactionInfo.getInfo().commit();
      // Exactly one gap is recorded for node1, from the insert that committed after the stamp.
      assertEquals(1, gaps("node1"));
      final SearchServiceKey key = new SearchServiceKey();
      key.searchServiceId = "PERSON";
      // syncIndex for PERSON, run locally, takes the gap: the count returns to zero, and "boston"
      // later gives one hit.
      new LocalMethod().invoke("norvora.core.intf.DoGSSSync.syncIndex", new Object[] {key });
      assertEquals(0, gaps("node1"));
    } finally {
      // The properties are cleared in finally so later tests do not run as node1.
      System.clearProperty("as.vendor");
      System.clearProperty("weblogic.Name");
      System.clearProperty("norvora.searchserver.environment.vendor");
    }
    assertEquals(1, hits("city", "boston"));
  }
}
