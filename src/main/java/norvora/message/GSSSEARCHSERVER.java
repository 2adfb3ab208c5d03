package norvora.message;

import norvora.util.message.CatEntry;
import norvora.util.message.MessageCatalog;

/**
 * Strongly-typed catalog class for catalog "norvora.message.GSSSearchServer"
 */
public final class GSSSEARCHSERVER {

  // The message catalog for this class.
  private static final MessageCatalog kCat = 
    new MessageCatalog("norvora.message.GSSSearchServer");

  /**
   * Login to the Norvora server failed.
   */
  public static final CatEntry ERR_NORVORA_LOGIN = kCat.entry("ERR_NORVORA_LOGIN");
  /**
   * Subsumed foreign key fields lack keyName. Unable to set field for query
   */
  public static final CatEntry ERR_EXTKEY_FIELD_NOT_FOUND = kCat.entry("ERR_EXTKEY_FIELD_NOT_FOUND");
  /**
   * NoPersistRun task must be run before JdbcServer can be started
   */
  public static final CatEntry ERR_JDBC_NO_PERSIST_RUN = kCat.entry("ERR_JDBC_NO_PERSIST_RUN");
  /**
   * Persistence operation is invalid
   */
  public static final CatEntry ERR_PERSIST_OP_INVALID = kCat.entry("ERR_PERSIST_OP_INVALID");
  /**
   * Unable to load search class file since either the caller is not public, the constructor is 
   				not public or the class is not accessible
   */
  public static final CatEntry ERR_SEARCHCLASS_ACCESS_ERROR = kCat.entry("ERR_SEARCHCLASS_ACCESS_ERROR");
  /**
   * No access to field {i1} using {i1} mutator and accessor. Field type: {i1}.
   */
  public static final CatEntry ERR_SEARCHFIELD_ACCESS_ERROR = kCat.entry("ERR_SEARCHFIELD_ACCESS_ERROR");
  /**
   * Field {1} has more than {2} chars which will break the Lucene index!
   */
  public static final CatEntry ERR_SEARCH_CHAR_TOO_LONG = kCat.entry("ERR_SEARCH_CHAR_TOO_LONG");
  /**
   * Search service busy. Try again in a while.
   */
  public static final CatEntry ERR_SEARCH_CONGESTION = kCat.entry("ERR_SEARCH_CONGESTION");
  /**
   * {1} searcher instance(s) were not closed and left dangling!
   */
  public static final CatEntry ERR_SEARCH_DANGLING_SEARCHERS = kCat.entry("ERR_SEARCH_DANGLING_SEARCHERS");
  /**
   * Can't run numeric query. A problem occurred retrieving the value of field: {1} - {2}.
   */
  public static final CatEntry ERR_SEARCH_GETOBJVALUE_PROBLEM = kCat.entry("ERR_SEARCH_GETOBJVALUE_PROBLEM");
  /**
   * Unable to obtain lock on index directory. Directory is currently locked and not under the control of the current process.
   */
  public static final CatEntry ERR_SEARCH_LOCK_ACCESS = kCat.entry("ERR_SEARCH_LOCK_ACCESS");
  /**
   * Search service missing property value.
   */
  public static final CatEntry ERR_SEARCH_MISSING_PROPERTY = kCat.entry("ERR_SEARCH_MISSING_PROPERTY");
  /**
   * Search server method called with a null argument.
   */
  public static final CatEntry ERR_SEARCH_NULL_ARG = kCat.entry("ERR_SEARCH_NULL_ARG");
  /**
   * Search service set to indicate congestion.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_CONGESTION = kCat.entry("ERR_SEARCH_SERVICE_CONGESTION");
  /**
   * Search service unable to connect to the search-related APIs.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_CONNECT = kCat.entry("ERR_SEARCH_SERVICE_CONNECT");
  /**
   * Search service unable to convert incoming data to its appropriate type.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_DATA_CONVERSION = kCat.entry("ERR_SEARCH_SERVICE_DATA_CONVERSION");
  /**
   * No search-ready fields found during import stAge of the synchronization process.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_IMPORT_FIELDS = kCat.entry("ERR_SEARCH_SERVICE_IMPORT_FIELDS");
  /**
   * Search service not initialized.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_INITIALIZATION_PROBLEM = kCat.entry("ERR_SEARCH_SERVICE_INITIALIZATION_PROBLEM");
  /**
   * Search service could be found but is locked and is unable to complete a search task.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_LOCKED = kCat.entry("ERR_SEARCH_SERVICE_LOCKED");
  /**
   * Search service unable to login using the credentials defined in search service configuration.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_LOGIN = kCat.entry("ERR_SEARCH_SERVICE_LOGIN");
  /**
   * Search service could not be found.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_NOT_FOUND = kCat.entry("ERR_SEARCH_SERVICE_NOT_FOUND");
  /**
   * Search service not initialized.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_NOT_INITIALIZED = kCat.entry("ERR_SEARCH_SERVICE_NOT_INITIALIZED");
  /**
   * Search service not started.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_NOT_STARTED = kCat.entry("ERR_SEARCH_SERVICE_NOT_STARTED");
  /**
   * Search service could not start since another instance is already trying to start it.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_STARTUP_ALREADY_IN_PROGRESS = kCat.entry("ERR_SEARCH_SERVICE_STARTUP_ALREADY_IN_PROGRESS");
  /**
   * Search service failed during execution startup task.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_STARTUP_EXEC = kCat.entry("ERR_SEARCH_SERVICE_STARTUP_EXEC");
  /**
   * Search service task failed synchronization operation.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_SYNC_TASK_FAILED = kCat.entry("ERR_SEARCH_SERVICE_SYNC_TASK_FAILED");
  /**
   * Search service task failed to cancel timer.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_TIMER_CANCEL_FAILED = kCat.entry("ERR_SEARCH_SERVICE_TIMER_CANCEL_FAILED");
  /**
   * Search service task failed to initialize timer.
   */
  public static final CatEntry ERR_SEARCH_SERVICE_TIMER_INIT_FAILED = kCat.entry("ERR_SEARCH_SERVICE_TIMER_INIT_FAILED");
  /**
   * Search service task failed to retrieve current database time.
   */
  public static final CatEntry ERR_SEARCH_SYNC_DBTIME_PROBLEM = kCat.entry("ERR_SEARCH_SYNC_DBTIME_PROBLEM");
  /**
   * No sync method specified.
   */
  public static final CatEntry ERR_SEARCH_SYNC_NOT_IMPLEMENTED = kCat.entry("ERR_SEARCH_SYNC_NOT_IMPLEMENTED");
  /**
   * Unable to obtain value for key field.
   */
  public static final CatEntry ERR_SEARCH_SYNC_VALUE_RETRIEVAL_PROBLEM = kCat.entry("ERR_SEARCH_SYNC_VALUE_RETRIEVAL_PROBLEM");
  /**
   * Search on Field "{1}" with search term length of "{2}" failed. Term length must be at least the
   		Min Gram Length of "{3}".
   */
  public static final CatEntry ERR_SEARCH_TERM_MIN_LENGTH = kCat.entry("ERR_SEARCH_TERM_MIN_LENGTH");
  /**
   * {i1} is not a known analyzer.
   */
  public static final CatEntry ERR_SEARCH_UNKNOWN_ANALYZER = kCat.entry("ERR_SEARCH_UNKNOWN_ANALYZER");
  /**
   * Unknown date format "{1}". Can't string date string.
   */
  public static final CatEntry ERR_SEARCH_UNKNOWN_DATE_FORMAT = kCat.entry("ERR_SEARCH_UNKNOWN_DATE_FORMAT");
  /**
   * unknowncntsname field is missing from incoming parameters.
   */
  public static final CatEntry ERR_SEARCH_UNKNOWN_FIELD = kCat.entry("ERR_SEARCH_UNKNOWN_FIELD");
  /**
   * Term {0} has invalid type {1} and could not be added to the query.
   */
  public static final CatEntry ERR_SEARCH_UNKNOWN_TERM_TYPE = kCat.entry("ERR_SEARCH_UNKNOWN_TERM_TYPE");
  /**
   * Could not properly obtain an IndexSearcherConnector. Check the Norvora Connector jar file that you have installed.
   */
  public static final CatEntry ERR_SS_CONNECTOR_CREATE_EXCEPTION = kCat.entry("ERR_SS_CONNECTOR_CREATE_EXCEPTION");
  /**
   * Error occured whilst connecting to the search server using an IndexSearcherConnector. The connection was denied, you may provide invalid authentication details to the connector.
   */
  public static final CatEntry ERR_SS_CONNECTOR_FAILEDLOGIN_EXCEPTION = kCat.entry("ERR_SS_CONNECTOR_FAILEDLOGIN_EXCEPTION");
  /**
   * Error occured whilst connecting to the search server using an IndexSearcherConnector. The naming service may not have been setup correctly, is listening for requests or is correctly catered for in the generated Norvora OC4J configuration.
   */
  public static final CatEntry ERR_SS_CONNECTOR_NAMING_EXCEPTION = kCat.entry("ERR_SS_CONNECTOR_NAMING_EXCEPTION");
  /**
   * Error occured whilst connecting to the search server using an IndexSearcherConnector. Check if the search server jar files have been installed correctly and that the EJB exists in this EJB container.
   */
  public static final CatEntry ERR_SS_CONNECTOR_REMOTE_EXCEPTION = kCat.entry("ERR_SS_CONNECTOR_REMOTE_EXCEPTION");
  /**
   * Unknown Application Server Vendor Specified.
   */
  public static final CatEntry ERR_UNKNOWN_APPSERVER_VENDOR = kCat.entry("ERR_UNKNOWN_APPSERVER_VENDOR");
  /**
   * Invalid external key field in search classfile ({m1}). Field name: {m2} Key name: {m3}.
   */
  public static final CatEntry ERR_VALIDATION_INVALID_EXTKEYNAME = kCat.entry("ERR_VALIDATION_INVALID_EXTKEYNAME");
  /**
   * Invalid field in search classfile ({m1}). Field name: {m2}.
   */
  public static final CatEntry ERR_VALIDATION_INVALID_FIELD = kCat.entry("ERR_VALIDATION_INVALID_FIELD");
  /**
   * Invalid service mapper. Class file {m1} referenced by SearchService {m2} does not exist.
   */
  public static final CatEntry ERR_VALIDATION_INVALID_SERVICE_MAPPER = kCat.entry("ERR_VALIDATION_INVALID_SERVICE_MAPPER");
  /**
   * No search-ready fields found in search class files.
   */
  public static final CatEntry ERR_VALIDATION_SS_NO_FIELDS = kCat.entry("ERR_VALIDATION_SS_NO_FIELDS");
  /**
   * Index directory {1} is locked.
   */
  public static final CatEntry WARN_DIRECTORY_LOCKED = kCat.entry("WARN_DIRECTORY_LOCKED");
}
