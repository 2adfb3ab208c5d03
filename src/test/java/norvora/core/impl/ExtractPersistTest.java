/*
 * Covers the batch extract and the index stores. DataBaseSearchExtractor stages every Person row
 * into service EXTRACT and streams chunks left unprocessed. DataBaseIndexPersist writes indexes
 * that child search servers then start on. The file and JDBC index managers merge segments, and a
 * JDBC store can be reinitialized. Child JVMs are kept in children so stopChildren destroys them
 * after each test. onPort points the naming-service port at one child for a single call, so
 * connector searches reach that server. query returns one value per SQL statement against the H2
 * database.
 */
package norvora.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import norvora.TestServer;
import norvora.core.impl.util.QueryBuilder;
import norvora.core.struct.SearchServiceKey;
import norvora.gss.batch.impl.KeyHandler;
import norvora.luceneadaptor.GssConfiguration;
import norvora.luceneadaptor.indexmanager.FileIndexManager;
import norvora.luceneadaptor.indexmanager.IndexManager;
import norvora.luceneadaptor.indexmanager.JDBCIndexManager;
import norvora.util.transaction.H2DataSource;
import norvora.util.transaction.TransactionInfo;

import org.apache.lucene.analysis.KeywordAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.store.FSDirectory;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Extract into staging rows, persist indexes, and servers started on them, in child JVMs. */
public class ExtractPersistTest {

  /**
   * Every child Process a test starts is kept here. They are destroyed after the test, and also
   * mid-test where a server must stop.
   */
  private final List<Process> children = new ArrayList<Process>();

  @BeforeClass
  public static void startServer() throws Exception {
    TestServer.start();
  }

  @After
  public void stopChildren() {
    children.forEach(Process::destroy);
  }

  private static Object query(final String sql) throws Exception {
    try (Connection c = H2DataSource.createDataSource().getConnection();
      Statement st = c.createStatement()) {
      // execute returns false for updates and DDL, which give null. A query gives the first column
      // of its first row, e.g. a COUNT(*) as a Long.
      if (!st.execute(sql)) {
        return null;
      }
      try (ResultSet rs = st.getResultSet()) {
        rs.next();
        return rs.getObject(1);
      }
    }
  }

  private static void stageExtractRows() throws Exception {
    // Extension chunks are deleted before base rows, and earlier EXTRACT rows are cleared, so each
    // test starts from the same three rows.
    query("DELETE FROM SearchSrvcRowExt WHERE objRowId LIKE 'EXTRACT%'");
    query("DELETE FROM SearchServiceRow WHERE searchServiceId = 'EXTRACT'");
    // Copies PERSON101, PERSON102 and PERSON103 into EXTRACT under the key "EXTRACT" plus extKey,
    // reusing their index strings. The tests expect two of these three to be in London.
    query("INSERT INTO SearchServiceRow SELECT 'EXTRACT' || extKey, 'EXTRACT', extKey, FALSE,"
      + " CURRENT_TIMESTAMP, indexString, FALSE FROM SearchServiceRow WHERE objRowId IN"
      + " ('PERSON101', 'PERSON102', 'PERSON103')");
  }

  /** Starts a naming service and a search server in child JVMs; gives the server's start output. */
  private String startServer(final int port, final String... settings) throws Exception {
    final List<String> all = new ArrayList<String>(Arrays.asList(settings));
    all.add("-Dnorvora.environment.tnameserv.port=" + port);
    // The naming service is started before the server that registers with it.
    children.add(TestServer.nameServer(port));
    final Process server = TestServer.child(all, "norvora.core.impl.admin.StartSearchServer");
    children.add(server);
    final StringBuilder out = new StringBuilder();
    final BufferedReader lines = new BufferedReader(new InputStreamReader(server.getInputStream()));
    // Server output is read until the startup line. The returned text holds only the lines printed
    // before that line.
    for (String line = lines.readLine(); !line.contains("Search server startup complete"); line = lines.readLine()) {
      out.append(line).append('\n');
    }
    return out.toString();
  }

  /** Runs a call against the child server on port. */
  private static <T> T onPort(final int port, final java.util.concurrent.Callable<T> call) throws Exception {
    // The main port is saved and restored in finally, so later searches in the test reach the main
    // server again.
    final String main = System.getProperty("norvora.environment.tnameserv.port");
    System.setProperty("norvora.environment.tnameserv.port", String.valueOf(port));
    try {
      return call.call();
    } finally {
      System.setProperty("norvora.environment.tnameserv.port", main);
    }
  }

  private static int londoners() throws Exception {
    final QueryBuilder builder = new QueryBuilder("EXTRACT");
    builder.includeAllFieldsInService();
    builder.addStandardTerm("city", "London");
    return SearchServiceConnector.search(builder.getQuery()).documents.dtls.size();
  }

  @Test
  public void extractStagesEverySourceRowAndStreamTakesLeftChunks() throws Exception {
    query("DELETE FROM SearchSrvcRowExt WHERE objRowId LIKE 'EXTRACT%'");
    query("DELETE FROM SearchServiceRow WHERE searchServiceId = 'EXTRACT'");
    // The full extract must stage exactly one EXTRACT row per Person row.
    DataBaseSearchExtractor.main(new String[] {"EXTRACT" });
    assertEquals(query("SELECT COUNT(*) FROM Person"),
      query("SELECT COUNT(*) FROM SearchServiceRow WHERE searchServiceId = 'EXTRACT'"));
    // No chunk of instance GSSExtract.EXTRACT may be left in any status other than BPCS2.
    assertEquals(0L, query("SELECT COUNT(*) FROM GSSBatchProcessChunk"
      + " WHERE instanceID = 'GSSExtract.EXTRACT' AND status <> 'BPCS2'"));
    // An index string is the id, name, city and date of birth as yyyyMMdd, joined by commas.
    assertEquals("101,Ada Lovelace,London,18151210",
      query("SELECT indexString FROM SearchServiceRow WHERE objRowId = 'EXTRACT101'"));

    // a chunk left unprocessed: the key count, then each key in 8 bytes
    query("DELETE FROM SearchServiceRow WHERE objRowId = 'EXTRACT102'");
    TransactionInfo.getInfo().begin();
    // A chunk with ID 100 is written under the extract's instance, holding the single 8-byte key
    // 102. flush writes it in the open transaction.
    final KeyHandler keys = new KeyHandler(10, "GSSExtract.EXTRACT", 100);
    keys.addKey(ByteBuffer.allocate(8).putLong(102).array());
    keys.flush();
    TransactionInfo.getInfo().commit();
    final ByteBuffer blob = ByteBuffer.wrap((byte[]) query(
      "SELECT CAST(details AS VARBINARY) FROM GSSBatchProcessChunk WHERE batchProcessChunkID = 100"));
    // Sixteen bytes are the 8-byte key count followed by one 8-byte key.
    assertEquals(16, blob.capacity());
    assertEquals(1L, blob.getLong());
    assertEquals(102L, blob.getLong());
    // The -stream run takes the left chunk. The chunk ends in BPCS2, and row EXTRACT102 is staged
    // again.
    DataBaseSearchExtractor.main(new String[] {"EXTRACT", "-stream" });
    assertEquals("BPCS2", query(
      "SELECT status FROM GSSBatchProcessChunk WHERE batchProcessChunkID = 100"));
    assertEquals("102,Alan Turing,London,19120623",
      query("SELECT indexString FROM SearchServiceRow WHERE objRowId = 'EXTRACT102'"));
  }

  @Test
  public void serversStartOnPersistedFileAndJdbcIndexes() throws Exception {
    stageExtractRows();
    final String file = "-Dnorvora.searchserver.file.index.location=target/testindex-file";
    // The persist child writes EXTRACT under the file location, and await blocks until its finish
    // line appears.
    final Process persist = TestServer.child(Arrays.asList(file),
      "norvora.core.impl.DataBaseIndexPersist", "EXTRACT");
    children.add(persist);
    TestServer.await(persist, "Index persist for searchservice finish time: EXTRACT");
    final int filePort = TestServer.freePort();
    // A FILE-directory server started on the persisted index processes 0 records at startup. It
    // still finds both London rows.
    assertTrue(startServer(filePort, file, "-Dnorvora.searchserver.directory.type=FILE")
      .contains("Total records processed for searchservice: EXTRACT, 0"));
    assertEquals(2, (int) onPort(filePort, ExtractPersistTest::londoners));

    // Dropping GSS_EXTRACT empties the JDBC store, so the first JDBC server indexes all 3 rows. A
    // second server on the same table then processes 0.
    query("DROP TABLE IF EXISTS GSS_EXTRACT");
    final String jdbc = "-Dnorvora.searchserver.directory.type=JDBC";
    final String bindings = "-Dnorvora.environment.bindings.location=target";
    assertTrue(startServer(TestServer.freePort(), jdbc, bindings)
      .contains("Total records processed for searchservice: EXTRACT, 3"));
    // Both children are stopped before the second JDBC server starts on the same table.
    stopChildren();
    final int jdbcPort = TestServer.freePort();
    assertTrue(startServer(jdbcPort, jdbc, bindings)
      .contains("Total records processed for searchservice: EXTRACT, 0"));
    assertEquals(2, (int) onPort(jdbcPort, ExtractPersistTest::londoners));
  }

  @Test
  public void ramIndexPersistsWithoutDoublingAndOptimizes() throws Exception {
    stageExtractRows();
    final File dir = new File("target/testindex-ram/EXTRACT");
    final int port = TestServer.freePort();
    startServer(port, "-Dnorvora.searchserver.server.index.persistence.enable=true",
      "-Dnorvora.searchserver.file.index.location=target/testindex-ram");
    final SearchServiceKey key = new SearchServiceKey();
    key.searchServiceId = "EXTRACT";
    // Two persists still leave 3 documents on disk, so a second persist replaces the index rather
    // than adding to it.
    for (int i = 0; i < 2; i++) {
      onPort(port, () -> SearchServiceConnector.getSearchServerMethod().invoke(
        "norvora.core.intf.DataBaseIndexPersist.persistIndex", new Object[] {key }));
    }
    try (IndexReader reader = IndexReader.open(FSDirectory.open(dir))) {
      assertEquals(3, reader.numDocs());
    }
    onPort(port, () -> SearchServiceConnector.getSearchServerMethod().invoke(
      "norvora.core.intf.AdminOptimizeOnlineSearchServices.optimizeOnlineSearchServices",
      new Object[0]));
    try (IndexReader reader = IndexReader.open(FSDirectory.open(dir))) {
      // After optimizing, the on-disk index holds a single segment.
      assertEquals(1, reader.getSequentialSubReaders().length);
    }
    // the optimizer let go of the index: a later persist takes its lock
    onPort(port, () -> SearchServiceConnector.getSearchServerMethod().invoke(
      "norvora.core.intf.DataBaseIndexPersist.persistIndex", new Object[] {key }));
    assertEquals(2, (int) onPort(port, ExtractPersistTest::londoners));
  }

  /** Commits twenty one-document changes through the manager's writer. */
  private static void commitTwenty(final IndexManager manager) throws Exception {
    for (int i = 0; i < 20; i++) {
      final Document doc = new Document();
      doc.add(new Field("id", String.valueOf(i), Field.Store.YES, Field.Index.NOT_ANALYZED));
      manager.getIndexWriter().addDocument(doc);
      // Committing after each add lets every commit form a new segment, giving the merge policy
      // twenty small segments to merge.
      manager.getIndexWriter().commit();
    }
  }

  @Test
  public void fileAndJdbcIndexesMergeWithoutCompoundFiles() throws Exception {
    final File dir = new File(GssConfiguration.getFileIndexPathForSearchService("NOCFS"));
    FileIndexManager.deleteFileDirectory(dir);
    final IndexManager file = new FileIndexManager(new KeywordAnalyzer(), "NOCFS") { };
    commitTwenty(file);
    file.resetIndexWriter();
    // After resetIndexWriter the directory has no .cfs file and fewer than 20 segments, so merges
    // ran without compound files.
    assertEquals(0, dir.list((d, name) -> name.endsWith(".cfs")).length);
    try (IndexReader reader = IndexReader.open(FSDirectory.open(dir))) {
      assertTrue(reader.getSequentialSubReaders().length < 20);
    }

    System.setProperty("norvora.environment.bindings.location", "target");
    // The JDBC store for NOCFS lives in table GSS_NOCFS. It is dropped so the twenty commits start
    // from an empty store.
    query("DROP TABLE IF EXISTS GSS_NOCFS");
    final IndexManager jdbc = new JDBCIndexManager(new KeywordAnalyzer(), "NOCFS") { };
    commitTwenty(jdbc);
    jdbc.dispose();
    // Table column name_ holds the stored file names, and none may end in .cfs.
    assertEquals(0L, query("SELECT COUNT(*) FROM GSS_NOCFS WHERE name_ LIKE '%.cfs'"));
  }

  @Test
  public void reinitializedJdbcIndexWritesToItsNewStore() throws Exception {
    System.setProperty("norvora.environment.bindings.location", "target");
    final JDBCIndexManager manager = new JDBCIndexManager(new KeywordAnalyzer(), "REINIT") { };
    final IndexWriter old = manager.getIndexWriter();
    // reinitialize must hand out a new writer, and that writer must write to the manager's current
    // directory.
    manager.reinitialize();
    assertTrue(old != manager.getIndexWriter());
    assertSame(manager.getDirectory(), manager.getIndexWriter().getDirectory());
    manager.dispose();
  }
}
