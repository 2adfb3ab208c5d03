package norvora.message.impl;

import norvora.util.exception.AppException;

/**
 * Factory for the exceptions whose message keys live in GSSSEARCHSERVER. Every method builds a new
 * AppException and returns it without throwing, so a caller writes "throw
 * GSSSEARCHSERVERExceptionCreator.X(...)" or keeps the result to log or wrap. The class holds no
 * state, so calls from any thread are independent.
 */
public final class GSSSEARCHSERVERExceptionCreator {
  
  /**
   * The private constructor stops instantiation, because every member is static.
   */
  private GSSSEARCHSERVERExceptionCreator() {
  }
  
  /**
   * Searching via this search service is currently unavailable. Please try again later, or contact your administrator.
   */
  public static AppException ERR_SEARCH_SERVICE_CONNECT(){

        // A new instance is made on every call rather than cached. Argument calls on one exception
        // therefore never show up in another, and each one gets its own stack trace from its
        // creation point.
        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_SERVICE_CONNECT); 
    return e;
  }
  /**
   * Initialization error has occurred in the search service.
   */
  public static AppException ERR_SEARCH_SERVICE_LOGIN(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_SERVICE_LOGIN); 
    return e;
  }
  /**
   * {0} Search Service name not found in registry.
   * 
   * @param name
   *   Search Service name that could not be found
   */
  public static AppException ERR_SEARCH_SERVICE_NOT_FOUND(

        final String name
  ){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_SERVICE_NOT_FOUND); 
    // The name goes in as the first argument, which matches {0} in the message text. A method with
    // a parameter adds exactly one argument per placeholder, and a method without one adds none.
    e.arg(name);
    return e;
  }
  /**
   * Lock acquisition failure attempting to access directory.
   */
  public static AppException ERR_SEARCH_SERVICE_LOCKED(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_SERVICE_LOCKED); 
    return e;
  }
  /**
   * Startup execution already in progress.
   */
  public static AppException ERR_SEARCH_SERVICE_STARTUP_ALREADY_IN_PROGRESS(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.
            ERR_SEARCH_SERVICE_STARTUP_ALREADY_IN_PROGRESS); 
    return e;
  }
  /**
   * Search service not started.
   */
  public static AppException ERR_SEARCH_SERVICE_NOT_STARTED(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_SERVICE_NOT_STARTED); 
    return e;
  }
  /**
   * Search failed to import the SearchField's information.
   */
  public static AppException ERR_SEARCH_SERVICE_IMPORT_FIELDS(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_SERVICE_IMPORT_FIELDS); 
    return e;
  }
  /**
   * Exceptions occurred during startup execution.
   */
  public static AppException ERR_SEARCH_SERVICE_STARTUP_EXEC(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_SERVICE_STARTUP_EXEC); 
    return e;
  }
  /**
   * Exceptions occurred during search data conversion.
   */
  public static AppException ERR_SEARCH_SERVICE_DATA_CONVERSION(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_SERVICE_DATA_CONVERSION); 
    return e;
  }
  /**
   * This method is not implemented in this search service synchronizer.
   */
  public static AppException ERR_SEARCH_SYNC_NOT_IMPLEMENTED(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_SYNC_NOT_IMPLEMENTED); 
    return e;
  }
  /**
   * Exception retrieving value to be indexed.
   */
  public static AppException ERR_SEARCH_SYNC_VALUE_RETRIEVAL_PROBLEM(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.
            ERR_SEARCH_SYNC_VALUE_RETRIEVAL_PROBLEM); 
    return e;
  }
  /**
   * Search service has not been initialized.
   */
  public static AppException ERR_SEARCH_SERVICE_NOT_INITIALIZED(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_SERVICE_NOT_INITIALIZED); 
    return e;
  }
  /**
   * Problem initializing search service.
   */
  public static AppException ERR_SEARCH_SERVICE_INITIALIZATION_PROBLEM(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.
            ERR_SEARCH_SERVICE_INITIALIZATION_PROBLEM); 
    return e;
  }
  /**
   * Search Service timer initialization failed.
   */
  public static AppException ERR_SEARCH_SERVICE_TIMER_INIT_FAILED(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.
            ERR_SEARCH_SERVICE_TIMER_INIT_FAILED); 
    return e;
  }
  /**
   * Search Service timer cancellation failed.
   */
  public static AppException ERR_SEARCH_SERVICE_TIMER_CANCEL_FAILED(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.
            ERR_SEARCH_SERVICE_TIMER_CANCEL_FAILED); 
    return e;
  }
  /**
   * Search Service synchronization task failed.
   */
  public static AppException ERR_SEARCH_SERVICE_SYNC_TASK_FAILED(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.
            ERR_SEARCH_SERVICE_SYNC_TASK_FAILED); 
    return e;
  }
  /**
   * Problem occurred getting database time.
   */
  public static AppException ERR_SEARCH_SYNC_DBTIME_PROBLEM(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_SYNC_DBTIME_PROBLEM); 
    return e;
  }
  /**
   * The synchronizer was unable to retrieve an object value.
   * 
   * @param detail
   *   message argument
   */
  public static AppException ERR_SEARCH_GETOBJVALUE_PROBLEM(

        final String detail
  ){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_GETOBJVALUE_PROBLEM); 
    e.arg(detail);
    return e;
  }
  /**
   * The search service has not returned a response, please try again later.
   */
  public static AppException ERR_SEARCH_SERVICE_CONGESTION(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_SERVICE_CONGESTION); 
    return e;
  }
  /**
   * A required argument is null.
   */
  public static AppException ERR_SEARCH_NULL_ARG(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_NULL_ARG); 
    return e;
  }
  /**
   * There is a least {0} searches which has not closed yet. Returning a
   * searcher could probably solve this problem. A searcher can be returned by
   * calling AppSearcher.close() method or by simply leaving the scope of the
   * search.
   * 
   * @param nbDanglingSearchers
   */
  public static AppException ERR_SEARCH_DANGLING_SEARCHERS(

        final String nbDanglingSearchers
  ){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_DANGLING_SEARCHERS); 
    // The count arrives as a String, so a numeric count must be converted first. For example, 3
    // open searchers is passed as "3" and read as "at least 3 searches".
    e.arg(nbDanglingSearchers);
    return e;
  }
  /**
   * Search service has a lot of searches in the queue.
   */
  public static AppException ERR_SEARCH_CONGESTION(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_CONGESTION); 
    return e;
  }
  /**
   * Missing property ''{0}''.
   * 
   * @param propName
   */
  public static AppException ERR_SEARCH_MISSING_PROPERTY(

        final String propName
  ){

        // The property name fills the quoted {0}. The doubled single quotes in the message text
        // stand for one literal quote in the formatted output.
        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_MISSING_PROPERTY); 
    e.arg(propName);
    return e;
  }
  /**
   * Character data is too long.
   */
  public static AppException ERR_SEARCH_CHAR_TOO_LONG(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_CHAR_TOO_LONG); 
    return e;
  }
  /**
   * Date format is unknown ''{0}''.
   * 
   * @param dateFormat
   */
  public static AppException ERR_SEARCH_UNKNOWN_DATE_FORMAT(

        final String dateFormat
  ){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_UNKNOWN_DATE_FORMAT); 
    e.arg(dateFormat);
    return e;
  }
  /**
   * Unknown field ''{0}''.
   * 
   * @param fieldName
   */
  public static AppException ERR_SEARCH_UNKNOWN_FIELD(

        final String fieldName
  ){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_UNKNOWN_FIELD); 
    e.arg(fieldName);
    return e;
  }
  /**
   * Unknown analyser ''{0}''.
   * 
   * @param analyser
   */
  public static AppException ERR_SEARCH_UNKNOWN_ANALYZER(

        final String analyser
  ){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_UNKNOWN_ANALYZER); 
    e.arg(analyser);
    return e;
  }
  /**
   * Are programmed to work only with AppTerms.
   */
  public static AppException ERR_SEARCH_UNKNOWN_TERM_TYPE(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_UNKNOWN_TERM_TYPE); 
    return e;
  }
  /**
   * Lock access error.
   * 
   * <p>This is fairly unexpected, and can indicate there may be index file(s)
   * locked by another process.
   * </p>
   * <p>Some reasons for this encountering this error can be:<br>
   * No writing access to the directory file system,<br>
   * Disk full,<br>
   * Invalid file system symbolic link, NFS mounts<br>
   * Manual intervention, for example, delete the lock file<br>
   * Multiple processes, such as 1. Parallel builds using a single index/form, <br>
   * 2. Containerized applications with multiple containers sharing an index<br>
   * </p>
   */
  public static AppException ERR_SEARCH_LOCK_ACCESS(){

        // No arguments are attached, so the message cannot name the locked path. Use
        // WARN_DIRECTORY_LOCKED when the directory should appear in the text.
        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_LOCK_ACCESS); 
    return e;
  }
  /**
   * There are no fields configured for Smart Search context ''{0}''.
   * 
   * @param context
   */
  public static AppException ERR_VALIDATION_SS_NO_FIELDS(

        final String context
  ){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_VALIDATION_SS_NO_FIELDS); 
    e.arg(context);
    return e;
  }
  /**
   * Field ''{0}'' which is expected to be configured for the Smart Search
   * context ''{1}'' does not have a corresponding service mapping defined.
   * 
   * @param context, searchableField
   */
  public static AppException ERR_VALIDATION_INVALID_FIELD(

        final String context, final String searchableField
  ){

        // The parameters are declared as (context, searchableField), but the message puts the
        // field in {0} and the context in {1}. The arguments are therefore added field first, not
        // in parameter order. Keep this order if the signature or message text changes.
        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_VALIDATION_INVALID_FIELD); 
    // This first argument fills {0}, the field name.
    e.arg(searchableField);
    // This second argument fills {1}, the Smart Search context.
    e.arg(context);
    return e;
  }
  /**
   * Field ''{0}'' is expected to be configured for the Smart Search context ''{
   * 1}''.
   * 
   * @param field, context
   */
  public static AppException ERR_VALIDATION_INVALID_SERVICE_MAPPER(

        final String field, final String context
  ){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_VALIDATION_INVALID_SERVICE_MAPPER); 
    // Here the parameter order already matches the placeholders, so field fills {0} and context
    // fills {1}. A call site that swaps these from the method above will put the values in the
    // wrong slots.
    e.arg(field);
    e.arg(context);
    return e;
  }
  /**
   * The searchable field {0} must have a unique mapping. It is defined to map
   * to less than one{1} of the field names in the external key.
   * 
   * @param searchableFieldName, extKeyName
   */
  public static AppException ERR_VALIDATION_INVALID_EXTKEYNAME(

        final String searchableFieldName, final String extKeyName
  ){

        // The two arguments fill {0} with the searchable field name and {1} with the external key
        // name, in that order.
        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.
            ERR_VALIDATION_INVALID_EXTKEYNAME); 
    e.arg(searchableFieldName);
    e.arg(extKeyName);
    return e;
  }
  /**
   * Remote Connection Exception occurred
   */
  public static AppException ERR_SS_CONNECTOR_REMOTE_EXCEPTION(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SS_CONNECTOR_REMOTE_EXCEPTION); 
    return e;
  }
  /**
   * Naming Connection Exception occurred
   */
  public static AppException ERR_SS_CONNECTOR_NAMING_EXCEPTION(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.
            ERR_SS_CONNECTOR_NAMING_EXCEPTION); 
    return e;
  }
  /**
   * Create Exception has occurred
   */
  public static AppException ERR_SS_CONNECTOR_CREATE_EXCEPTION(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.
            ERR_SS_CONNECTOR_CREATE_EXCEPTION); 
    return e;
  }
  /**
   * Failed Login Exception occurred
   */
  public static AppException ERR_SS_CONNECTOR_FAILEDLOGIN_EXCEPTION(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.
            ERR_SS_CONNECTOR_FAILEDLOGIN_EXCEPTION); 
    return e;
  }
  /**
   * The search term must have a minimum length of {0} characters.
   */
  public static AppException ERR_SEARCH_TERM_MIN_LENGTH(

        final String minimumLength
  ){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCH_TERM_MIN_LENGTH); 
    // The minimum is passed as text, so the caller formats the number. For example, a limit of 3
    // becomes "3" and reads "minimum length of 3 characters".
    e.arg(minimumLength);
    return e;
  }
  /**
   * Field mapping for external key name not found.
   */
  public static AppException ERR_EXTKEY_FIELD_NOT_FOUND(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_EXTKEY_FIELD_NOT_FOUND); 
    return e;
  }
  /**
   * The search service failed to register to the JNDI tree. It is not
   * supported on "{0}" application servers.
   * 
   * @param currentAS
   */
  public static AppException ERR_UNKNOWN_APPSERVER_VENDOR(

        final String currentAS
  ){

        // The argument is the application server name that was detected. It fills the quoted {0}
        // in the message.
        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_UNKNOWN_APPSERVER_VENDOR); 
    e.arg(currentAS);
    return e;
  }
  /**
   * Index directory "{0}" is locked by another process, waiting up to 10
   * seconds until locking process terminates.
   * 
   * @param directory
   *   directory
   */
  public static AppException WARN_DIRECTORY_LOCKED(

        final String directory
  ){

        // The WARN key is built the same way as the ERR keys and also produces an AppException.
        // Whether it is thrown or only reported is left to the caller. The 10 seconds is part of
        // the message text only, and this method does no waiting.
        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.WARN_DIRECTORY_LOCKED); 
    e.arg(directory);
    return e;
  }
  /**
   * Unable to perform persistence operations when search conversations are in
   * a transaction.
   */
  public static AppException ERR_PERSIST_OP_INVALID(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_PERSIST_OP_INVALID); 
    return e;
  }
  /**
   * Could not retrieve annotation details from class field.
   */
  public static AppException ERR_SEARCHFIELD_ACCESS_ERROR(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCHFIELD_ACCESS_ERROR); 
    return e;
  }
  /**
   * Could not retrieve annotation details from class.
   */
  public static AppException ERR_SEARCHCLASS_ACCESS_ERROR(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_SEARCHCLASS_ACCESS_ERROR); 
    return e;
  }
  /**
   * Login operation to Norvora server failed for user ''{0}''.
   * 
   * @param username
   */
  public static AppException ERR_NORVORA_LOGIN(

        final String username
  ){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_NORVORA_LOGIN); 
    // The user name fills the quoted {0}. Only the name is passed here, never a credential.
    e.arg(username);
    return e;
  }
  /**
   * Attempt to perform JDBC operation when the persistence executor is not running.
   */
  public static AppException ERR_JDBC_NO_PERSIST_RUN(){

        AppException e = new AppException(
          norvora.message.GSSSEARCHSERVER.ERR_JDBC_NO_PERSIST_RUN); 
    return e;
  }
}
