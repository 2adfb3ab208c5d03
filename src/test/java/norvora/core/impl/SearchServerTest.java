/*
 * Searches the running server through SearchServiceConnector with QueryBuilder queries on PERSON,
 * which holds three seeded people, and on EMPTY. The tests check terms, dates, prefixes, free
 * text, returned fields, throttling, mapping hits onto a caller's struct, catalog error messages
 * and two settings. person() gives a PERSON builder with all fields included. names joins each
 * hit's "name" field with commas in result order. failure returns the message of the
 * AppRuntimeException a search must throw. The last tests work below the connector: the
 * per-transaction field cache, the analyzer's token stream, and the searcher pool's reader
 * reference counts.
 */
package norvora.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import norvora.TestServer;
import norvora.core.fact.SearchServiceFactory;
import norvora.core.impl.admin.RunStartupProcess;
import norvora.core.impl.analyzers.NorvoraStandardAnalyzer;
import norvora.core.impl.util.NorvoraDocToResultStruct;
import norvora.core.impl.util.QueryBuilder;
import norvora.core.struct.NorvoraDocument;
import norvora.core.struct.NorvoraField;
import norvora.core.struct.SearchServerResults;
import norvora.luceneadaptor.readerpool.DefaultIndexSearcherPool;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.Configuration;
import norvora.util.search.analyzer.NorvoraSearchTokenStream;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import org.apache.lucene.analysis.KeywordAnalyzer;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.store.RAMDirectory;
import org.apache.lucene.util.Version;
import org.junit.BeforeClass;
import org.junit.Test;

/** The server started as StartSearchServer starts it, and searches through the connector. */
public class SearchServerTest {

  @BeforeClass
  public static void startServer() throws Exception {
    TestServer.start();
  }

  private static QueryBuilder person() throws Exception {
    final QueryBuilder builder = new QueryBuilder("PERSON");
    builder.includeAllFieldsInService();
    return builder;
  }

  private static String names(final SearchServerResults results) {
    final StringBuilder names = new StringBuilder();
    for (final NorvoraDocument doc : results.documents.dtls) {
      for (final NorvoraField field : doc.fields.dtls) {
        if (field.name.equals("name")) {
          // A comma goes only between names, e.g. "Ada Lovelace,Alan Turing".
          names.append(names.length() == 0 ? "" : ",").append(field.value);
        }
      }
    }
    return names.toString();
  }

  private static String failure(final QueryBuilder builder) {
    try {
      SearchServiceConnector.search(builder.getQuery());
      // fail throws an AssertionError, which the AppRuntimeException catch does not take. The
      // return is only there for the compiler.
      fail("search should fail");
      return null;
    } catch (final AppRuntimeException e) {
      return e.getMessage();
    }
  }

  @Test
  public void startupIndexedTheSeededRowsAndRunsAgain() throws Exception {
    final QueryBuilder builder = person();
    // The text query ORs two cities for 3 hits. The same count after runStartup shows a second
    // startup does not add documents.
    builder.getQuery().text = "city:london OR city:york";
    assertEquals(3, SearchServiceConnector.search(builder.getQuery()).documents.dtls.size());
    RunStartupProcess.runStartup();
    assertEquals(3, SearchServiceConnector.search(builder.getQuery()).documents.dtls.size());
  }

  @Test
  public void searchByTermsDatesPrefixesAndText() throws Exception {
    QueryBuilder builder = person();
    builder.addStandardTerm("city", "London");
    assertEquals("Ada Lovelace,Alan Turing", names(SearchServiceConnector.search(builder.getQuery())));

    builder = person();
    // The date is parsed from yyyyMMdd in the default time zone, and only Grace Hopper has this
    // birth date.
    builder.addDateTerm("dateOfBirth",
      new Date(new SimpleDateFormat("yyyyMMdd").parse("19061209").getTime()));
    assertEquals("Grace Hopper", names(SearchServiceConnector.search(builder.getQuery())));

    builder = person();
    // The lower-case prefix "lov" matches Lovelace.
    builder.addStandardPrefixTerm("name", "lov");
    assertEquals("Ada Lovelace", names(SearchServiceConnector.search(builder.getQuery())));

    builder = person();
    builder.getQuery().text = "name:turing";
    assertEquals("Alan Turing", names(SearchServiceConnector.search(builder.getQuery())));
  }

  @Test
  public void returnFieldsAreTheOnesAsked() throws Exception {
    final QueryBuilder builder = person();
    builder.addStandardTerm("personId", "103");
    // Excluding dateOfBirth leaves 3 of PERSON's 4 fields, returned as personId, name and city.
    // personId is also the unique id field.
    builder.excludeField("dateOfBirth");
    final NorvoraDocument doc = SearchServiceConnector.search(builder.getQuery()).documents.dtls.get(0);
    assertEquals(3, doc.fields.dtls.size());
    assertEquals("personId=103 name=Grace Hopper city=New York ", fieldsOf(doc));
    assertEquals("personId=103 ", doc.uniqueIdField.name + "=" + doc.uniqueIdField.value + " ");
  }

  /** A caller's result struct. */
  public static final class Person {
    /**
     * personName does not match the index's "name" and needs a dictionary entry. dateOfBirth and
     * city match by name.
     */
    public String personName;
    public Date dateOfBirth;
    public String city;
  }

  @Test
  public void hitsMapOntoAStructAndAreThrottled() throws Exception {
    final QueryBuilder builder = person();
    builder.addStandardTerm("city", "London");
    // Two people match "London", so a limit of 1 returns the first and sets throttled.
    builder.setMaxHits(1);
    final SearchServerResults results = SearchServiceConnector.search(builder.getQuery());
    assertTrue(results.throttled);
    final HashMap<String, String> dictionary = new HashMap<String, String>();
    // The dictionary maps the struct field personName to the index field name.
    dictionary.put("personName", "name");
    final Person person = (Person) NorvoraDocToResultStruct.convert(
      results.documents.dtls.get(0), new Person(), dictionary);
    assertEquals("Ada Lovelace London 18151210", person.personName + " " + person.city + " "
      + new SimpleDateFormat("yyyyMMdd").format(new java.util.Date(person.dateOfBirth.asLong())));
  }

  private static String fieldsOf(final NorvoraDocument doc) {
    final StringBuilder sb = new StringBuilder();
    for (final NorvoraField field : doc.fields.dtls) {
      sb.append(field.name).append('=').append(field.value).append(' ');
    }
    return sb.toString();
  }

  @Test
  public void badQueriesGiveTheirCatalogMessages() throws Exception {
    QueryBuilder builder = person();
    // A query with no terms and without MATCH ALL is refused.
    assertTrue(failure(builder).endsWith("This is not allowed unless flag \"MATCH ALL\" is set for this query."));
    builder = person();
    // The unbalanced parenthesis makes the text unparsable.
    builder.getQuery().text = "name:turing AND (";
    assertTrue(failure(builder).startsWith("Invalid query."));
    builder = person();
    builder.addStandardTerm("shoe", "size");
    assertEquals("Field shoe is not known to the search server.", failure(builder));
    // EMPTY's field note exists but is not indexed, so it cannot be searched.
    builder = new QueryBuilder("EMPTY");
    builder.includeAllFieldsInService();
    builder.addStandardTerm("note", "x");
    assertEquals("Unindexed field note cannot be used for searching.", failure(builder));
    builder = person();
    builder.addStandardTerm("city", "London");
    // An unknown field, shoe, is appended to the fields to return.
    builder.getQuery().fields.dtls.add(new NorvoraField());
    builder.getQuery().fields.dtls.get(builder.getQuery().fields.dtls.size() - 1).name = "shoe";
    assertTrue(failure(builder).startsWith("Field shoe specified for returning"));
  }

  @Test
  public void theJndiProviderSettingNamesTheNamingService() throws Exception {
    final String port = System.getProperty("norvora.environment.tnameserv.port");
    // The provider URL points at the real naming service while the port setting is moved to a
    // free, unused port. A hit shows the provider setting decides where the lookup goes; finally
    // restores both.
    System.setProperty("norvora.searchserver.jndi.provider", "iiop://localhost:" + port);
    System.setProperty("norvora.environment.tnameserv.port", String.valueOf(TestServer.freePort()));
    try {
      final QueryBuilder builder = person();
      builder.addStandardTerm("personId", "103");
      assertEquals("Grace Hopper", names(SearchServiceConnector.search(builder.getQuery())));
    } finally {
      System.setProperty("norvora.environment.tnameserv.port", port);
      System.clearProperty("norvora.searchserver.jndi.provider");
    }
  }

  @Test
  public void emptyIndexGivesNoHits() throws Exception {
    final QueryBuilder builder = new QueryBuilder("EMPTY");
    builder.includeAllFieldsInService();
    builder.addStandardTerm("code", "A1");
    assertEquals(0, SearchServiceConnector.search(builder.getQuery()).documents.dtls.size());
  }

  /** A caller's search key: code is EMPTY's field, city PERSON's, id is renamed by a dictionary. */
  public static final class PersonKey {
    public String code = "A1";
    public boolean searchBycode = true;
    public String city = "London";
    public boolean searchBycity = true;
    public String id;
    public boolean searchByid = true;
  }

  @Test
  public void searchKeysBecomeTheTermsOfEachService() throws Exception {
    final PersonKey key = new PersonKey();
    QueryBuilder builder = new QueryBuilder("EMPTY");
    builder.includeAllFieldsInService();
    builder.setTerms(key);
    // On EMPTY only code A1 applies, and EMPTY holds no documents.
    assertEquals(0, SearchServiceConnector.search(builder.getQuery()).documents.dtls.size());
    builder = person();
    builder.setTerms(key);
    // On PERSON only city London applies, giving the same two people as a plain city term.
    assertEquals("Ada Lovelace,Alan Turing", names(SearchServiceConnector.search(builder.getQuery())));
    final HashMap<String, String> dictionary = new HashMap<String, String>();
    dictionary.put("id", "personId");
    // Through the dictionary, id becomes a personId term of "10". No person has that exact id, so
    // 101 and 102 do not match.
    key.id = "10";
    builder = new QueryBuilder("PERSON", dictionary);
    builder.includeAllFieldsInService();
    builder.setTerms(key);
    assertEquals("", names(SearchServiceConnector.search(builder.getQuery())));
  }

  @Test
  public void aTermOfTheMinimumLengthIsAllowed() throws Exception {
    // With a minimum of 4, "York" passes and "Yor" is refused. The setting is reset to null in
    // finally.
    Configuration.setProperty("norvora.searchserver.term.min.length", "4");
    try {
      QueryBuilder builder = person();
      builder.addStandardTerm("city", "York");
      assertEquals("Grace Hopper", names(SearchServiceConnector.search(builder.getQuery())));
      builder = person();
      builder.addStandardTerm("city", "Yor");
      assertEquals("The search term must have a minimum length of 4 characters.", failure(builder));
    } finally {
      Configuration.setProperty("norvora.searchserver.term.min.length", null);
    }
  }

  @Test
  public void fieldsCachedInATransactionAreEachServicesOwn() throws Exception {
    TransactionInfo.getInfo().begin();
    try {
      // A fresh map is set as the facade scope object, so the field cache starts empty in this
      // transaction.
      TransactionInfo.setFacadeScopeObject(SearchService.kSearchServiceFacadeScopeId,
        new HashMap<String, String>());
      final norvora.core.intf.SearchService service = SearchServiceFactory.newInstance();
      assertEquals(4, service.getFields("PERSON").dtls.size());
      // PERSON's 4 fields and EMPTY's 2 are kept apart in the same transaction's cache.
      assertEquals(2, service.getFields("EMPTY").dtls.size());
    } finally {
      TransactionInfo.getInfo().rollback();
    }
  }

  @Test
  public void anIdTokenStreamEnds() throws Exception {
    final NorvoraSearchTokenStream stream =
      new NorvoraStandardAnalyzer().tokenStream("personId", new StringReader("0012345678"));
    // An id with leading zeros stays one whole token, and the stream then returns null.
    assertEquals("0012345678", stream.next().termText());
    assertNull(stream.next());
  }

  @Test
  public void searchersLeftAfterAnIndexChangeCloseTheirReaders() throws Exception {
    final RAMDirectory dir = new RAMDirectory();
    // An empty index is committed so the pool can open a reader on the directory.
    new IndexWriter(dir, new IndexWriterConfig(Version.LUCENE_36, new KeywordAnalyzer())).close();
    final DefaultIndexSearcherPool pool = new DefaultIndexSearcherPool(dir);
    final IndexSearcher searcher = pool.getSearcher();
    // The index changes while the searcher is out. Once it is freed, its old reader must be left
    // with no references.
    pool.indexModified();
    pool.freeSearcher(searcher);
    assertEquals(0, searcher.getIndexReader().getRefCount());
  }
}
