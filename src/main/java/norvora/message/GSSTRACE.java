/*
 * Declares the trace and logging message keys as constants. One MessageCatalog is built for the
 * resource name "norvora.message.GSSTrace", and each public CatEntry constant comes from calling
 * entry on it with a key string. Every key string shown matches the name of the field that holds
 * it, so callers can name a message through the constant rather than by spelling the key. All
 * fields are static final, so they are set once when the class is first initialized and cannot be
 * reassigned.
 */
package norvora.message;

import norvora.util.message.CatEntry;
import norvora.util.message.MessageCatalog;

/**
 * Trace/Logging messages produced by the GSS module
 */
public final class GSSTRACE {
  
  /**
   * This field must stay above every entry field. Static initializers run in textual order, so if
   * it were declared later, each kCat.entry call would run while kCat is still null, and class
   * initialization would fail with a NullPointerException. It is private, so the only entries
   * drawn from it are the ones declared in this class.
   */
  private static final MessageCatalog kCat = new MessageCatalog(
      "norvora.message.GSSTrace");

  /**
   * Only the quoted string reaches entry; the field name is not read. Renaming the field alone
   * keeps the same key. Editing the string changes which catalog key the constant refers to, and
   * breaks the match between key and field name.
   */
  public static final CatEntry CANNOT_ACCESS_MAPPER_CLASS = kCat
      .entry("CANNOT_ACCESS_MAPPER_CLASS");
  public static final CatEntry CANNOT_FIND_MAPPER_CLASS = kCat
      .entry("CANNOT_FIND_MAPPER_CLASS");
  public static final CatEntry CANNOT_FIND_MAPPER_METHOD = kCat
      .entry("CANNOT_FIND_MAPPER_METHOD");
  public static final CatEntry CANNOT_INVOKE_MAPPER_METHOD = kCat
      .entry("CANNOT_INVOKE_MAPPER_METHOD");
  public static final CatEntry CONNECTOR_SEARCHING = kCat
      .entry("CONNECTOR_SEARCHING");
  public static final CatEntry DATETIME_OVERRIDDEN = kCat
      .entry("DATETIME_OVERRIDDEN");
  /**
   * Constants follow the ASCII order of their keys. That is why DATETIME_OVERRIDDEN comes before
   * this one: after the shared prefix DATE, 'T' (84) sorts before '_' (95).
   */
  public static final CatEntry DATE_OVERRIDDEN = kCat.entry("DATE_OVERRIDDEN");
  /**
   * Timing keys come in sets of FINISH, START and TOTAL, and alphabetical order puts FINISH first.
   * The same three suffixes repeat for EXTRACT, EXTRACT_FOR_SEARCHSERVICE,
   * INDEX_PERSIST_FOR_SEARCHSERVICE and INDEX_SYNCHRONIZATION.
   */
  public static final CatEntry DB_PERSIST_FINISH_TIME = kCat
      .entry("DB_PERSIST_FINISH_TIME");
  public static final CatEntry DB_PERSIST_START_TIME = kCat
      .entry("DB_PERSIST_START_TIME");
  public static final CatEntry DB_PERSIST_TOTAL_TIME = kCat
      .entry("DB_PERSIST_TOTAL_TIME");
  public static final CatEntry DOSEARCH_MAX_POOL_SIZE = kCat
      .entry("DOSEARCH_MAX_POOL_SIZE");
  public static final CatEntry DOSEARCH_MSG1 = kCat.entry("DOSEARCH_MSG1");
  public static final CatEntry DOSEARCH_SEARCH_INDEX_EMPTY = kCat
      .entry("DOSEARCH_SEARCH_INDEX_EMPTY");
  public static final CatEntry EJB_TIMER_CREATE = kCat
      .entry("EJB_TIMER_CREATE");
  public static final CatEntry EJB_TIMER_INTERVAL = kCat
      .entry("EJB_TIMER_INTERVAL");
  public static final CatEntry EXTRACT_FINISH_TIME = kCat
      .entry("EXTRACT_FINISH_TIME");
  public static final CatEntry EXTRACT_FOR_SEARCHSERVICE_FINISH_TIME = kCat
      .entry("EXTRACT_FOR_SEARCHSERVICE_FINISH_TIME");
  public static final CatEntry EXTRACT_FOR_SEARCHSERVICE_START_TIME = kCat
      .entry("EXTRACT_FOR_SEARCHSERVICE_START_TIME");
  public static final CatEntry EXTRACT_FOR_SEARCHSERVICE_TOTAL_TIME = kCat
      .entry("EXTRACT_FOR_SEARCHSERVICE_TOTAL_TIME");
  public static final CatEntry EXTRACT_START_TIME = kCat
      .entry("EXTRACT_START_TIME");
  public static final CatEntry EXTRACT_TOTAL_TIME = kCat
      .entry("EXTRACT_TOTAL_TIME");
  /**
   * The INDEXMANAGER keys sort ahead of INDEX_PERSIST and INDEX_SYNCHRONIZATION because 'M' (77)
   * is below '_' (95). Within the group, PERSISTENCE comes before PERSISTINDEX because 'C'
   * precedes 'I'.
   */
  public static final CatEntry INDEXMANAGER_DISPOSE = kCat
      .entry("INDEXMANAGER_DISPOSE");
  public static final CatEntry INDEXMANAGER_INDEX_CORRUPT = kCat
      .entry("INDEXMANAGER_INDEX_CORRUPT");
  public static final CatEntry INDEXMANAGER_PERSISTENCE_ST2 = kCat
      .entry("INDEXMANAGER_PERSISTENCE_ST2");
  public static final CatEntry INDEXMANAGER_PERSISTENCE_UPDATE = kCat
      .entry("INDEXMANAGER_PERSISTENCE_UPDATE");
  public static final CatEntry INDEXMANAGER_PERSISTINDEX_ET1 = kCat
      .entry("INDEXMANAGER_PERSISTINDEX_ET1");
  public static final CatEntry INDEXMANAGER_PERSISTINDEX_ET2 = kCat
      .entry("INDEXMANAGER_PERSISTINDEX_ET2");
  public static final CatEntry INDEXMANAGER_PERSISTINDEX_INIT = kCat
      .entry("INDEXMANAGER_PERSISTINDEX_INIT");
  public static final CatEntry INDEXMANAGER_PERSISTINDEX_PROB1 = kCat
      .entry("INDEXMANAGER_PERSISTINDEX_PROB1");
  public static final CatEntry INDEXMANAGER_PERSISTINDEX_ST1 = kCat
      .entry("INDEXMANAGER_PERSISTINDEX_ST1");
  public static final CatEntry INDEXMANAGER_WRITER_CLOSE = kCat
      .entry("INDEXMANAGER_WRITER_CLOSE");
  public static final CatEntry INDEXMANAGER_WRITER_CREATE = kCat
      .entry("INDEXMANAGER_WRITER_CREATE");
  public static final CatEntry INDEX_PERSIST_FOR_SEARCHSERVICE_FINISH_TIME = kCat
      .entry("INDEX_PERSIST_FOR_SEARCHSERVICE_FINISH_TIME");
  public static final CatEntry INDEX_PERSIST_FOR_SEARCHSERVICE_START_TIME = kCat
      .entry("INDEX_PERSIST_FOR_SEARCHSERVICE_START_TIME");
  public static final CatEntry INDEX_PERSIST_FOR_SEARCHSERVICE_TOTAL_TIME = kCat
      .entry("INDEX_PERSIST_FOR_SEARCHSERVICE_TOTAL_TIME");
  public static final CatEntry INDEX_SYNCHRONIZATION_FINISH_TIME = kCat
      .entry("INDEX_SYNCHRONIZATION_FINISH_TIME");
  public static final CatEntry INDEX_SYNCHRONIZATION_START_TIME = kCat
      .entry("INDEX_SYNCHRONIZATION_START_TIME");
  public static final CatEntry INDEX_SYNCHRONIZATION_TOTAL_TIME = kCat
      .entry("INDEX_SYNCHRONIZATION_TOTAL_TIME");
  public static final CatEntry JNDI_OVERRIDE = kCat.entry("JNDI_OVERRIDE");
  /**
   * KEYTERM_CONVERT1 to KEYTERM_CONVERT3 are three separate keys, and nothing in this class ties
   * the digits together. Adding a fourth means adding both a field and a matching key string.
   */
  public static final CatEntry KEYTERM_CONVERT1 = kCat
      .entry("KEYTERM_CONVERT1");
  public static final CatEntry KEYTERM_CONVERT2 = kCat
      .entry("KEYTERM_CONVERT2");
  public static final CatEntry KEYTERM_CONVERT3 = kCat
      .entry("KEYTERM_CONVERT3");
  public static final CatEntry KEYTERM_SEARCHBY = kCat.entry("KEYTERM_SEARCHBY");
  public static final CatEntry KEYTERM_SEARCHBY_CLASS = kCat
      .entry("KEYTERM_SEARCHBY_CLASS");
  public static final CatEntry LUCENE_ADAPTOR = kCat.entry("LUCENE_ADAPTOR");
  public static final CatEntry LUCENE_ADAPTOR_INIT = kCat
      .entry("LUCENE_ADAPTOR_INIT");
  public static final CatEntry LUCENE_ADAPTOR_QUERY_CREATED = kCat
      .entry("LUCENE_ADAPTOR_QUERY_CREATED");
  public static final CatEntry MAPPER_FIELD_MISSING1 = kCat
      .entry("MAPPER_FIELD_MISSING1");
  public static final CatEntry MAPPER_FIELD_MISSING2 = kCat
      .entry("MAPPER_FIELD_MISSING2");
  public static final CatEntry NOT_SUPPORTED = kCat.entry("NOT_SUPPORTED");
  public static final CatEntry RMI_SERVER_STARTED = kCat
      .entry("RMI_SERVER_STARTED");
  public static final CatEntry SEARCHSERVICE_LOCKED = kCat
      .entry("SEARCHSERVICE_LOCKED");
  /**
   * SEARCHSERVICE_LOCKED sorts before this entry for the same reason as the DATE pair: after the
   * shared SEARCH prefix, 'S' comes before '_'.
   */
  public static final CatEntry SEARCH_QUERY = kCat.entry("SEARCH_QUERY");
  public static final CatEntry SEARCH_SERVER_STARTUP_COMPLETE = kCat
      .entry("SEARCH_SERVER_STARTUP_COMPLETE");
  public static final CatEntry SERVICES_CHANGED_IN_TRANSACTION = kCat
      .entry("SERVICES_CHANGED_IN_TRANSACTION");
  public static final CatEntry SS_MANAGER_DOC_CREATE = kCat
      .entry("SS_MANAGER_DOC_CREATE");
  public static final CatEntry SS_MANAGER_INIT_DATA = kCat
      .entry("SS_MANAGER_INIT_DATA");
  public static final CatEntry STARTUP_SS_FAILED = kCat
      .entry("STARTUP_SS_FAILED");
  public static final CatEntry STARTUP_SS_INTERVAL_NOT_PRESENT = kCat
      .entry("STARTUP_SS_INTERVAL_NOT_PRESENT");
  public static final CatEntry STARTUP_SS_INTERVAL_NOT_VALID = kCat
      .entry("STARTUP_SS_INTERVAL_NOT_VALID");
  public static final CatEntry STARTUP_SS_TIMER_FAIL = kCat
      .entry("STARTUP_SS_TIMER_FAIL");
  public static final CatEntry SYNC_AUTHENT_PROB = kCat
      .entry("SYNC_AUTHENT_PROB");
  public static final CatEntry SYNC_PWD_PROB = kCat.entry("SYNC_PWD_PROB");
  /**
   * The four TOTAL_RECORDS keys differ only by BEING_ and by EXTRACTED versus PROCESSED. Each key
   * is a plain string literal, so a typo in either half gives a different key with no compile-time
   * error.
   */
  public static final CatEntry TOTAL_RECORDS_BEING_EXTRACTED_FOR_SEARCHSERVICE = kCat
      .entry("TOTAL_RECORDS_BEING_EXTRACTED_FOR_SEARCHSERVICE");
  public static final CatEntry TOTAL_RECORDS_BEING_PROCESSED_FOR_SEARCHSERVICE = kCat
      .entry("TOTAL_RECORDS_BEING_PROCESSED_FOR_SEARCHSERVICE");
  public static final CatEntry TOTAL_RECORDS_EXTRACTED_FOR_SEARCHSERVICE = kCat
      .entry("TOTAL_RECORDS_EXTRACTED_FOR_SEARCHSERVICE");
  public static final CatEntry TOTAL_RECORDS_PROCESSED_FOR_SEARCHSERVICE = kCat
      .entry("TOTAL_RECORDS_PROCESSED_FOR_SEARCHSERVICE");

  /**
   * Though set off by a blank line, this entry comes from the same kCat and keeps the same
   * key-equals-name rule. It is also last in ASCII order.
   */
  public static final CatEntry UNSUPPORTED_ENCODING_TYPE = kCat
      .entry("UNSUPPORTED_ENCODING_TYPE");
}
