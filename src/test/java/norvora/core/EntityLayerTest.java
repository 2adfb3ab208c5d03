/*
 * Tests drive the SearchService and SearchServiceRow factories against the test database, each
 * inside a transaction that begin opens and rollback undoes. No row written by one test remains
 * for another, so fixed ids such as ENT1 can be reused on every run. The tests cover a full
 * insert, read, modify and readAll cycle, both ways of reading a missing key, a duplicate insert,
 * and the inclusive and exclusive change scans.
 */
package norvora.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.fact.SearchServiceRowFactory;
import norvora.core.struct.SearchServerSyncKey;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowDtls;
import norvora.core.struct.SearchServiceRowDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.DuplicateRecordException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.NotFoundIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The entity layer through the generated factories, on the test database. */
public class EntityLayerTest {

  @Before
  public void begin() {
    TransactionInfo.getInfo().begin();
  }

  @After
  public void rollback() {
    TransactionInfo.getInfo().rollback();
  }

  /**
   * Sets only the id, analyzer and mapper name; the other fields keep their defaults.
   */
  private static SearchServiceDtls service(final String id) {
    final SearchServiceDtls dtls = new SearchServiceDtls();
    dtls.searchServiceId = id;
    dtls.analyzer = "NorvoraStandardAnalyzer";
    dtls.mapperName = "test.Mapper";
    return dtls;
  }

  private static SearchServiceKey key(final String id) {
    final SearchServiceKey key = new SearchServiceKey();
    key.searchServiceId = id;
    return key;
  }

  @Test
  public void searchServiceInsertReadModifyReadAll() throws Exception {
    final norvora.core.intf.SearchService entity = SearchServiceFactory.newInstance();
    entity.insert(service("ENT1"));
    final SearchServiceDtls read = entity.read(key("ENT1"));
    assertEquals("test.Mapper", read.mapperName);
    read.analyzer = "other";
    entity.modify(key("ENT1"), read);
    assertEquals("other", entity.read(key("ENT1"), true).analyzer);
    // contains goes by equals on the struct, and read already carries the analyzer written by the
    // modify above.
    assertTrue(entity.readAll().dtls.contains(read));
    // an ns operation whose SQL comes from the project's resource
    assertEquals("test.Mapper", entity.getMapperName(key("ENT1")));
  }

  @Test
  public void readOfMissingRow() throws Exception {
    final norvora.core.intf.SearchService entity = SearchServiceFactory.newInstance();
    final NotFoundIndicator nfi = new NotFoundIndicator();
    // With a NotFoundIndicator the read returns null and sets the flag; without one, the same
    // missing key throws the AppException checked below.
    assertNull(entity.read(nfi, key("NONE")));
    assertTrue(nfi.isNotFound());
    try {
      entity.read(key("NONE"));
      fail("read of a missing row");
    } catch (final AppException e) {
      assertEquals("No SearchService record was found (read).", e.getMessage());
    }
  }

  @Test(expected = DuplicateRecordException.class)
  public void duplicateInsert() throws Exception {
    // The second insert of the same key must raise DuplicateRecordException; the rollback then
    // removes the first.
    SearchServiceFactory.newInstance().insert(service("ENT2"));
    SearchServiceFactory.newInstance().insert(service("ENT2"));
  }

  @Test
  public void rowsChangedSince() throws Exception {
    final norvora.core.intf.SearchServiceRow rows = SearchServiceRowFactory.newInstance();
    final SearchServiceRowDtls[] written = new SearchServiceRowDtls[3];
    for (int i = 0; i < 3; i++) {
      written[i] = new SearchServiceRowDtls();
      written[i].objRowId = "ENT3-" + i;
      written[i].searchServiceId = "ENT3";
      rows.insert(written[i]);
      // The short pause keeps the three lastWritten stamps apart, so the since bound below
      // separates them.
      Thread.sleep(5);
    }
    // inserts stamp lastWritten
    final SearchServerSyncKey since = new SearchServerSyncKey();
    since.searchServiceId = "ENT3";
    // The bound is the second row's stamp, so the inclusive scan returns rows 1 and 2, giving 2,
    // and the exclusive one returns only row 2, giving 1.
    since.datetime = written[1].lastWritten;
    final SearchServiceRowDtlsList changed = rows.getRowsChangedSince(since);
    assertEquals(2, changed.dtls.size());
    assertEquals(1, rows.getRowsChangedSinceExclusive(since).dtls.size());
  }
}
