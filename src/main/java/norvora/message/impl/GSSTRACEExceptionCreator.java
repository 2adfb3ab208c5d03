package norvora.message.impl;

import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;

/**
 * Factory methods creating exceptions for the messages in GSSTRACE.
 */
public final class GSSTRACEExceptionCreator {

  /**
   * The constructor is private and the class is final, so the class can be neither created nor
   * subclassed. It is only a holder for static factories.
   */
  private GSSTRACEExceptionCreator() {
       //non-instantiable class
  }

  /**
   * Creates the exception for {@link GSSTRACE#DOSEARCH_MAX_POOL_SIZE}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException DOSEARCH_MAX_POOL_SIZE(final String param0) {

    // Each factory builds a new AppException for its GSSTRACE key and returns it without throwing.
    // The caller decides whether to throw it, log it or add more to it.
    final AppException e = new AppException(GSSTRACE.DOSEARCH_MAX_POOL_SIZE);

    // The single argument becomes arg0 of the message.
    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#DOSEARCH_SEARCH_INDEX_EMPTY}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException DOSEARCH_SEARCH_INDEX_EMPTY(final String param0) {

    final AppException e = new AppException(GSSTRACE.DOSEARCH_SEARCH_INDEX_EMPTY);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#DOSEARCH_MSG1}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException DOSEARCH_MSG1(final String param0) {

    final AppException e = new AppException(GSSTRACE.DOSEARCH_MSG1);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#MAPPER_FIELD_MISSING1}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException MAPPER_FIELD_MISSING1(final String param0) {

    final AppException e = new AppException(GSSTRACE.MAPPER_FIELD_MISSING1);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#MAPPER_FIELD_MISSING2}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException MAPPER_FIELD_MISSING2(final String param0,
    final String param1) {

    // This key takes two String arguments. Swapping the call sites' values still compiles, so the
    // order must be checked against arg0 and arg1 by hand.
    final AppException e = new AppException(GSSTRACE.MAPPER_FIELD_MISSING2);

    // The order of these two arg calls fixes which value is arg0 and which is arg1. Swapping them
    // swaps the values in the message.
    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#CANNOT_FIND_MAPPER_CLASS}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException CANNOT_FIND_MAPPER_CLASS(final String param0) {

    final AppException e = new AppException(GSSTRACE.CANNOT_FIND_MAPPER_CLASS);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#CANNOT_FIND_MAPPER_METHOD}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException CANNOT_FIND_MAPPER_METHOD(final String param0) {

    final AppException e = new AppException(GSSTRACE.CANNOT_FIND_MAPPER_METHOD);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#CANNOT_ACCESS_MAPPER_CLASS}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException CANNOT_ACCESS_MAPPER_CLASS(final String param0) {

    final AppException e = new AppException(GSSTRACE.CANNOT_ACCESS_MAPPER_CLASS);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#CANNOT_INVOKE_MAPPER_METHOD}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException
    CANNOT_INVOKE_MAPPER_METHOD(final String param0) {

    final AppException e = new AppException(GSSTRACE.CANNOT_INVOKE_MAPPER_METHOD);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#CONNECTOR_SEARCHING}.
   *
   * @return The exception.
   */
  public static AppException CONNECTOR_SEARCHING() {

    // Keys with no placeholders are built from the key alone, with no arg call.
    final AppException e = new AppException(GSSTRACE.CONNECTOR_SEARCHING);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#SEARCH_QUERY}.
   *
   * @return The exception.
   */
  public static AppException SEARCH_QUERY() {

    final AppException e = new AppException(GSSTRACE.SEARCH_QUERY);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#LUCENE_ADAPTOR}.
   *
   * @return The exception.
   */
  public static AppException LUCENE_ADAPTOR() {

    final AppException e = new AppException(GSSTRACE.LUCENE_ADAPTOR);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#LUCENE_ADAPTOR_INIT}.
   *
   * @return The exception.
   */
  public static AppException LUCENE_ADAPTOR_INIT() {

    final AppException e = new AppException(GSSTRACE.LUCENE_ADAPTOR_INIT);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#LUCENE_ADAPTOR_QUERY_CREATED}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException
    LUCENE_ADAPTOR_QUERY_CREATED(final String param0) {

    final AppException e = new AppException(GSSTRACE.LUCENE_ADAPTOR_QUERY_CREATED);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#INDEXMANAGER_INDEX_CORRUPT}.
   *
   * @return The exception.
   */
  public static AppException INDEXMANAGER_INDEX_CORRUPT() {

    final AppException e = new AppException(GSSTRACE.INDEXMANAGER_INDEX_CORRUPT);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#INDEXMANAGER_PERSISTINDEX_INIT}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException
    INDEXMANAGER_PERSISTINDEX_INIT(final String param0) {

    final AppException e = new AppException(GSSTRACE.INDEXMANAGER_PERSISTINDEX_INIT);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#INDEXMANAGER_PERSISTINDEX_ET1}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    INDEXMANAGER_PERSISTINDEX_ET1(final String param0, final String param1) {

    final AppException e = new AppException(GSSTRACE.INDEXMANAGER_PERSISTINDEX_ET1);

    // Two String arguments again, so a change in order will not be caught by the compiler.
    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#INDEXMANAGER_PERSISTINDEX_PROB1}.
   *
   * @return The exception.
   */
  public static AppException INDEXMANAGER_PERSISTINDEX_PROB1() {

    final AppException e = new AppException(GSSTRACE.INDEXMANAGER_PERSISTINDEX_PROB1);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#INDEXMANAGER_PERSISTINDEX_ST1}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException
    INDEXMANAGER_PERSISTINDEX_ST1(final String param0) {

    final AppException e = new AppException(GSSTRACE.INDEXMANAGER_PERSISTINDEX_ST1);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#INDEXMANAGER_PERSISTENCE_ST2}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException
    INDEXMANAGER_PERSISTENCE_ST2(final String param0) {

    final AppException e = new AppException(GSSTRACE.INDEXMANAGER_PERSISTENCE_ST2);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#INDEXMANAGER_PERSISTENCE_UPDATE}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException
    INDEXMANAGER_PERSISTENCE_UPDATE(final String param0) {

    final AppException e = new AppException(GSSTRACE.INDEXMANAGER_PERSISTENCE_UPDATE);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#INDEXMANAGER_PERSISTINDEX_ET2}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    INDEXMANAGER_PERSISTINDEX_ET2(final Date param0, final String param1) {

    // Here the Date comes first and the String second, the reverse of EJB_TIMER_CREATE. Follow
    // each method's own parameter order.
    final AppException e = new AppException(GSSTRACE.INDEXMANAGER_PERSISTINDEX_ET2);

    // The Date goes in as arg0, ahead of the String.
    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#INDEXMANAGER_WRITER_CREATE}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException
    INDEXMANAGER_WRITER_CREATE(final String param0) {

    final AppException e = new AppException(GSSTRACE.INDEXMANAGER_WRITER_CREATE);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#INDEXMANAGER_WRITER_CLOSE}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException
    INDEXMANAGER_WRITER_CLOSE(final String param0) {

    final AppException e = new AppException(GSSTRACE.INDEXMANAGER_WRITER_CLOSE);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#INDEXMANAGER_DISPOSE}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException INDEXMANAGER_DISPOSE(final Date param0) {

    // This key takes a single Date as arg0.
    final AppException e = new AppException(GSSTRACE.INDEXMANAGER_DISPOSE);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#SEARCH_SERVER_STARTUP_COMPLETE}.
   *
   * @return The exception.
   */
  public static AppException SEARCH_SERVER_STARTUP_COMPLETE() {

    final AppException e = new AppException(GSSTRACE.SEARCH_SERVER_STARTUP_COMPLETE);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#EJB_TIMER_CREATE}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException EJB_TIMER_CREATE(final String param0,
    final Date param1) {

    // String first, then Date, the reverse of INDEXMANAGER_PERSISTINDEX_ET2.
    final AppException e = new AppException(GSSTRACE.EJB_TIMER_CREATE);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#EJB_TIMER_INTERVAL}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException EJB_TIMER_INTERVAL(final Date param0) {

    final AppException e = new AppException(GSSTRACE.EJB_TIMER_INTERVAL);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#SYNC_PWD_PROB}.
   *
   * @return The exception.
   */
  public static AppException SYNC_PWD_PROB() {

    final AppException e = new AppException(GSSTRACE.SYNC_PWD_PROB);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#SYNC_AUTHENT_PROB}.
   *
   * @return The exception.
   */
  public static AppException SYNC_AUTHENT_PROB() {

    final AppException e = new AppException(GSSTRACE.SYNC_AUTHENT_PROB);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#NOT_SUPPORTED}.
   *
   * @return The exception.
   */
  public static AppException NOT_SUPPORTED() {

    final AppException e = new AppException(GSSTRACE.NOT_SUPPORTED);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#RMI_SERVER_STARTED}.
   *
   * @return The exception.
   */
  public static AppException RMI_SERVER_STARTED() {

    final AppException e = new AppException(GSSTRACE.RMI_SERVER_STARTED);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#DATE_OVERRIDDEN}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException DATE_OVERRIDDEN(final Date param0) {

    // The Date and DateTime variants use different keys, DATE_OVERRIDDEN and DATETIME_OVERRIDDEN.
    // They are not overloads of one key.
    final AppException e = new AppException(GSSTRACE.DATE_OVERRIDDEN);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#DATETIME_OVERRIDDEN}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException DATETIME_OVERRIDDEN(final DateTime param0) {

    final AppException e = new AppException(GSSTRACE.DATETIME_OVERRIDDEN);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#SEARCHSERVICE_LOCKED}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException SEARCHSERVICE_LOCKED(final String param0) {

    final AppException e = new AppException(GSSTRACE.SEARCHSERVICE_LOCKED);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#DB_PERSIST_TOTAL_TIME}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException DB_PERSIST_TOTAL_TIME(final Number param0) {

    // The Number and Money overloads share one key. Java picks between them at compile time from
    // the argument's static type.
    final AppException e = new AppException(GSSTRACE.DB_PERSIST_TOTAL_TIME);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#DB_PERSIST_TOTAL_TIME}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException DB_PERSIST_TOTAL_TIME(final Money param0) {

    // This is the Money twin of the Number overload above. It uses the same key and a single
    // argument, so a change to one body should be made to the other as well.
    final AppException e = new AppException(GSSTRACE.DB_PERSIST_TOTAL_TIME);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#DB_PERSIST_START_TIME}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException DB_PERSIST_START_TIME(final DateTime param0) {

    // The start and finish factories each take a DateTime as arg0 and differ only in key.
    final AppException e = new AppException(GSSTRACE.DB_PERSIST_START_TIME);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#DB_PERSIST_FINISH_TIME}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException DB_PERSIST_FINISH_TIME(final DateTime param0) {

    final AppException e = new AppException(GSSTRACE.DB_PERSIST_FINISH_TIME);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#EXTRACT_TOTAL_TIME}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException EXTRACT_TOTAL_TIME(final Number param0) {

    // The Number overload shares EXTRACT_TOTAL_TIME with the Money one below. Both put their one
    // value in arg0.
    final AppException e = new AppException(GSSTRACE.EXTRACT_TOTAL_TIME);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#EXTRACT_TOTAL_TIME}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException EXTRACT_TOTAL_TIME(final Money param0) {

    // This is the Money variant of EXTRACT_TOTAL_TIME. Keep its body the same as the Number one.
    final AppException e = new AppException(GSSTRACE.EXTRACT_TOTAL_TIME);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#EXTRACT_START_TIME}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException EXTRACT_START_TIME(final DateTime param0) {

    final AppException e = new AppException(GSSTRACE.EXTRACT_START_TIME);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#EXTRACT_FINISH_TIME}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException EXTRACT_FINISH_TIME(final DateTime param0) {

    final AppException e = new AppException(GSSTRACE.EXTRACT_FINISH_TIME);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#EXTRACT_FOR_SEARCHSERVICE_TOTAL_TIME}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    EXTRACT_FOR_SEARCHSERVICE_TOTAL_TIME(final String param0,
      final Number param1) {

    // The service name comes first as arg0 and the total second as arg1.
    final AppException e = new AppException(GSSTRACE.EXTRACT_FOR_SEARCHSERVICE_TOTAL_TIME);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#EXTRACT_FOR_SEARCHSERVICE_TOTAL_TIME}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    EXTRACT_FOR_SEARCHSERVICE_TOTAL_TIME(final String param0,
      final Money param1) {

    // This is the Money twin of the overload above. It has the same key and the same argument
    // order.
    final AppException e = new AppException(GSSTRACE.EXTRACT_FOR_SEARCHSERVICE_TOTAL_TIME);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#EXTRACT_FOR_SEARCHSERVICE_START_TIME}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    EXTRACT_FOR_SEARCHSERVICE_START_TIME(final String param0,
      final DateTime param1) {

    // The String is arg0 and the DateTime is arg1. The finish-time variant below uses the same
    // order.
    final AppException e = new AppException(GSSTRACE.EXTRACT_FOR_SEARCHSERVICE_START_TIME);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#EXTRACT_FOR_SEARCHSERVICE_FINISH_TIME}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    EXTRACT_FOR_SEARCHSERVICE_FINISH_TIME(final String param0,
      final DateTime param1) {

    final AppException e = new AppException(GSSTRACE.EXTRACT_FOR_SEARCHSERVICE_FINISH_TIME);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#INDEX_PERSIST_FOR_SEARCHSERVICE_TOTAL_TIME}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    INDEX_PERSIST_FOR_SEARCHSERVICE_TOTAL_TIME(final String param0,
      final Number param1) {

    // The order matches EXTRACT_FOR_SEARCHSERVICE_TOTAL_TIME, with the String first and the Number
    // second.
    final AppException e = new AppException(GSSTRACE.INDEX_PERSIST_FOR_SEARCHSERVICE_TOTAL_TIME);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#INDEX_PERSIST_FOR_SEARCHSERVICE_TOTAL_TIME}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    INDEX_PERSIST_FOR_SEARCHSERVICE_TOTAL_TIME(final String param0,
      final Money param1) {

    // This is the Money twin. It uses the same key and order as the Number overload.
    final AppException e = new AppException(GSSTRACE.INDEX_PERSIST_FOR_SEARCHSERVICE_TOTAL_TIME);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#INDEX_PERSIST_FOR_SEARCHSERVICE_START_TIME}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    INDEX_PERSIST_FOR_SEARCHSERVICE_START_TIME(final String param0,
      final DateTime param1) {

    final AppException e = new AppException(GSSTRACE.INDEX_PERSIST_FOR_SEARCHSERVICE_START_TIME);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#INDEX_PERSIST_FOR_SEARCHSERVICE_FINISH_TIME}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    INDEX_PERSIST_FOR_SEARCHSERVICE_FINISH_TIME(final String param0,
      final DateTime param1) {

    final AppException e = new AppException(GSSTRACE.INDEX_PERSIST_FOR_SEARCHSERVICE_FINISH_TIME);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#INDEX_SYNCHRONIZATION_TOTAL_TIME}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException INDEX_SYNCHRONIZATION_TOTAL_TIME(final Number param0) {

    // The Number and Money overloads both fill arg0 of one key.
    final AppException e = new AppException(GSSTRACE.INDEX_SYNCHRONIZATION_TOTAL_TIME);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#INDEX_SYNCHRONIZATION_TOTAL_TIME}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException INDEX_SYNCHRONIZATION_TOTAL_TIME(final Money param0) {

    final AppException e = new AppException(GSSTRACE.INDEX_SYNCHRONIZATION_TOTAL_TIME);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#INDEX_SYNCHRONIZATION_START_TIME}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException INDEX_SYNCHRONIZATION_START_TIME(final DateTime param0) {

    final AppException e = new AppException(GSSTRACE.INDEX_SYNCHRONIZATION_START_TIME);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#INDEX_SYNCHRONIZATION_FINISH_TIME}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException
    INDEX_SYNCHRONIZATION_FINISH_TIME(final DateTime param0) {

    final AppException e = new AppException(GSSTRACE.INDEX_SYNCHRONIZATION_FINISH_TIME);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#TOTAL_RECORDS_BEING_PROCESSED_FOR_SEARCHSERVICE}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    TOTAL_RECORDS_BEING_PROCESSED_FOR_SEARCHSERVICE(final Number param0,
      final String param1) {

    // Here the count comes first and the String second. In
    // TOTAL_RECORDS_PROCESSED_FOR_SEARCHSERVICE below, the String comes first.
    final AppException e = new AppException(GSSTRACE.TOTAL_RECORDS_BEING_PROCESSED_FOR_SEARCHSERVICE);

    // The Number is arg0 and the String is arg1 for this key.
    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#TOTAL_RECORDS_BEING_PROCESSED_FOR_SEARCHSERVICE}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    TOTAL_RECORDS_BEING_PROCESSED_FOR_SEARCHSERVICE(final Money param0,
      final String param1) {

    // This is the Money twin, with the same count-first order as the Number overload above.
    final AppException e = new AppException(GSSTRACE.TOTAL_RECORDS_BEING_PROCESSED_FOR_SEARCHSERVICE);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#TOTAL_RECORDS_PROCESSED_FOR_SEARCHSERVICE}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    TOTAL_RECORDS_PROCESSED_FOR_SEARCHSERVICE(final String param0,
      final Number param1) {

    // Here the String is arg0 and the count is arg1, the reverse of the "being processed" key
    // above.
    final AppException e = new AppException(GSSTRACE.TOTAL_RECORDS_PROCESSED_FOR_SEARCHSERVICE);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#TOTAL_RECORDS_PROCESSED_FOR_SEARCHSERVICE}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    TOTAL_RECORDS_PROCESSED_FOR_SEARCHSERVICE(final String param0,
      final Money param1) {

    // This is the Money twin of the overload above, with the String first.
    final AppException e = new AppException(GSSTRACE.TOTAL_RECORDS_PROCESSED_FOR_SEARCHSERVICE);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#TOTAL_RECORDS_BEING_EXTRACTED_FOR_SEARCHSERVICE}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    TOTAL_RECORDS_BEING_EXTRACTED_FOR_SEARCHSERVICE(final Number param0,
      final String param1) {

    // The count is first, the same as TOTAL_RECORDS_BEING_PROCESSED_FOR_SEARCHSERVICE.
    final AppException e = new AppException(GSSTRACE.TOTAL_RECORDS_BEING_EXTRACTED_FOR_SEARCHSERVICE);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#TOTAL_RECORDS_BEING_EXTRACTED_FOR_SEARCHSERVICE}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    TOTAL_RECORDS_BEING_EXTRACTED_FOR_SEARCHSERVICE(final Money param0,
      final String param1) {

    // This is the Money twin, with the count still first.
    final AppException e = new AppException(GSSTRACE.TOTAL_RECORDS_BEING_EXTRACTED_FOR_SEARCHSERVICE);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#TOTAL_RECORDS_EXTRACTED_FOR_SEARCHSERVICE}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    TOTAL_RECORDS_EXTRACTED_FOR_SEARCHSERVICE(final String param0,
      final Number param1) {

    // The String is first and the count second, the same as
    // TOTAL_RECORDS_PROCESSED_FOR_SEARCHSERVICE.
    final AppException e = new AppException(GSSTRACE.TOTAL_RECORDS_EXTRACTED_FOR_SEARCHSERVICE);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for
   * {@link GSSTRACE#TOTAL_RECORDS_EXTRACTED_FOR_SEARCHSERVICE}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    TOTAL_RECORDS_EXTRACTED_FOR_SEARCHSERVICE(final String param0,
      final Money param1) {

    // This is the Money twin of the overload above, with the String first.
    final AppException e = new AppException(GSSTRACE.TOTAL_RECORDS_EXTRACTED_FOR_SEARCHSERVICE);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#SS_MANAGER_DOC_CREATE}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @param param2 arg2
   * @param param3 arg3
   * @return The exception.
   */
  public static AppException
    SS_MANAGER_DOC_CREATE(final String param0, final String param1,
      final Date param2, final Date param3) {

    // The four values go in as arg0 to arg3 in this order. param2 and param3 are both Date, so
    // swapping them still compiles and only shows up in the text.
    final AppException e = new AppException(GSSTRACE.SS_MANAGER_DOC_CREATE);

    // Each arg call appends the next value. Keep the calls in parameter order so param0 stays
    // arg0.
    e.arg(param0);
    e.arg(param1);
    e.arg(param2);
    e.arg(param3);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#SS_MANAGER_INIT_DATA}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException SS_MANAGER_INIT_DATA(final String param0) {

    final AppException e = new AppException(GSSTRACE.SS_MANAGER_INIT_DATA);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#KEYTERM_CONVERT1}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException KEYTERM_CONVERT1(final String param0,
    final String param1) {

    // There are two String arguments, so a swap at a call site goes unnoticed by the compiler.
    final AppException e = new AppException(GSSTRACE.KEYTERM_CONVERT1);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#KEYTERM_CONVERT2}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException KEYTERM_CONVERT2(final String param0) {

    final AppException e = new AppException(GSSTRACE.KEYTERM_CONVERT2);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#KEYTERM_CONVERT3}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException KEYTERM_CONVERT3(final String param0) {

    final AppException e = new AppException(GSSTRACE.KEYTERM_CONVERT3);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#KEYTERM_SEARCHBY}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException KEYTERM_SEARCHBY(final String param0,
    final String param1) {

    // There are two String arguments, filled as arg0 then arg1.
    final AppException e = new AppException(GSSTRACE.KEYTERM_SEARCHBY);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#KEYTERM_SEARCHBY_CLASS}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException KEYTERM_SEARCHBY_CLASS(final String param0) {

    final AppException e = new AppException(GSSTRACE.KEYTERM_SEARCHBY_CLASS);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#STARTUP_SS_FAILED}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException STARTUP_SS_FAILED(final String param0) {

    final AppException e = new AppException(GSSTRACE.STARTUP_SS_FAILED);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#STARTUP_SS_INTERVAL_NOT_VALID}.
   *
   * @param param0 arg0
   * @param param1 arg1
   * @return The exception.
   */
  public static AppException
    STARTUP_SS_INTERVAL_NOT_VALID(final String param0, final String param1) {

    // There are two String arguments. Their order decides which one lands in arg0.
    final AppException e = new AppException(GSSTRACE.STARTUP_SS_INTERVAL_NOT_VALID);

    e.arg(param0);
    e.arg(param1);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#STARTUP_SS_INTERVAL_NOT_PRESENT}.
   *
   * @return The exception.
   */
  public static AppException STARTUP_SS_INTERVAL_NOT_PRESENT() {

    // This key has no arguments, so the message is fixed by the key alone.
    final AppException e = new AppException(GSSTRACE.STARTUP_SS_INTERVAL_NOT_PRESENT);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#STARTUP_SS_TIMER_FAIL}.
   *
   * @return The exception.
   */
  public static AppException STARTUP_SS_TIMER_FAIL() {

    final AppException e = new AppException(GSSTRACE.STARTUP_SS_TIMER_FAIL);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#JNDI_OVERRIDE}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException JNDI_OVERRIDE(final String param0) {

    final AppException e = new AppException(GSSTRACE.JNDI_OVERRIDE);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#UNSUPPORTED_ENCODING_TYPE}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException
    UNSUPPORTED_ENCODING_TYPE(final String param0) {

    final AppException e = new AppException(GSSTRACE.UNSUPPORTED_ENCODING_TYPE);

    e.arg(param0);

    return e;
  }

  /**
   * Creates the exception for {@link GSSTRACE#SERVICES_CHANGED_IN_TRANSACTION}.
   *
   * @param param0 arg0
   * @return The exception.
   */
  public static AppException
    SERVICES_CHANGED_IN_TRANSACTION(final String param0) {

    // The single String becomes arg0. No other value is attached.
    final AppException e = new AppException(GSSTRACE.SERVICES_CHANGED_IN_TRANSACTION);

    e.arg(param0);

    return e;
  }
}
