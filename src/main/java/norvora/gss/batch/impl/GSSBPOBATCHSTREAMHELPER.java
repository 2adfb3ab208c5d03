/*
 * Declares the message catalog entries for batch stream messages, all looked up by name in one
 * catalog. Each field holds the entry whose key is spelled exactly like the field name. The two
 * ERR_ entries come first, and the INF_ entries follow in alphabetical order. Adding a message
 * therefore means adding a field here and a key with the same name to the catalog.
 */
package norvora.gss.batch.impl;

import norvora.util.message.CatEntry;
import norvora.util.message.MessageCatalog;

public final class GSSBPOBATCHSTREAMHELPER {
  
  /**
   * Static fields are initialised in textual order, so kCat must stay above every entry. If it
   * were moved below them, each kCat.entry initializer would be a forward reference, which the
   * compiler rejects.
   */
  public static final MessageCatalog kCat =
    new MessageCatalog("norvora.message.BpoBatchStreamHelper");
  
  /**
   * ERR_DECODE_BATCH_PARAM_FAILED and the entry below it are the only entries with the ERR_
   * prefix; every other entry here starts with INF_.
   */
  public static final CatEntry ERR_DECODE_BATCH_PARAM_FAILED
    = kCat.entry("ERR_DECODE_BATCH_PARAM_FAILED");
  
  public static final CatEntry ERR_MULTIPLE_INSTANCES_RUNNING
    = kCat.entry("ERR_MULTIPLE_INSTANCES_RUNNING");
  
  public static final CatEntry INF_ADDING_ITEM = kCat.entry("INF_ADDING_ITEM");
  
  public static final CatEntry INF_APP_CASES_SKIPPED
    = kCat.entry("INF_APP_CASES_SKIPPED");
  
  public static final CatEntry INF_APP_EXCEPTION
    = kCat.entry("INF_APP_EXCEPTION");
  
  public static final CatEntry INF_APP_RUN_EXCEPTION
    = kCat.entry("INF_APP_RUN_EXCEPTION");
  
  public static final CatEntry INF_BATCH_PROC_NOT_RESTARTED
    = kCat.entry("INF_BATCH_PROC_NOT_RESTARTED");
  
  public static final CatEntry INF_BATCH_PROC_REC_LOCKED
    = kCat.entry("INF_BATCH_PROC_REC_LOCKED");
  
  public static final CatEntry INF_BLOCK_RETRY
    = kCat.entry("INF_BLOCK_RETRY");
  
  public static final CatEntry INF_CANNOT_FIND_BATCH_PROC_REC
    = kCat.entry("INF_CANNOT_FIND_BATCH_PROC_REC");
  
  public static final CatEntry INF_CASE_SKIPPED
    = kCat.entry("INF_CASE_SKIPPED");
  
  public static final CatEntry INF_CHUNKING_RECORDS
    = kCat.entry("INF_CHUNKING_RECORDS");
  
  public static final CatEntry INF_CHUNKING_START
    = kCat.entry("INF_CHUNKING_START");
  
  /**
   * Four groups each pair a base entry with a separate _DETAILS entry, and every key must be
   * defined on its own. The groups cover extra processing, getting a chunk result, processing
   * skipped cases and sending a report. Their names follow the BatchMain and BatchStream methods
   * doExtraProcessing, getChunkResult, processSkippedCases and sendBatchReport.
   */
  public static final CatEntry INF_ERROR_EXTRA_PROCESSING
    = kCat.entry("INF_ERROR_EXTRA_PROCESSING");
  
  public static final CatEntry INF_ERROR_EXTRA_PROCESSING_DETAILS
    = kCat.entry("INF_ERROR_EXTRA_PROCESSING_DETAILS");
  
  public static final CatEntry INF_ERROR_GETTING_CHUNK_RESULT
    = kCat.entry("INF_ERROR_GETTING_CHUNK_RESULT");
  
  public static final CatEntry INF_ERROR_GETTING_CHUNK_RESULT_DETAILS
    = kCat.entry("INF_ERROR_GETTING_CHUNK_RESULT_DETAILS");
  
  public static final CatEntry INF_ERROR_PROCESSING_SKIPPED_CASES
    = kCat.entry("INF_ERROR_PROCESSING_SKIPPED_CASES");
  
  public static final CatEntry INF_ERROR_PROCESSING_SKIPPED_CASES_DETAILS
    = kCat.entry("INF_ERROR_PROCESSING_SKIPPED_CASES_DETAILS");
  
  public static final CatEntry INF_ERROR_SENDING_REPORT
    = kCat.entry("INF_ERROR_SENDING_REPORT");
  
  public static final CatEntry INF_ERROR_SENDING_REPORT_DETAILS
    = kCat.entry("INF_ERROR_SENDING_REPORT_DETAILS");
  
  public static final CatEntry INF_GEN_EXCEPTION
    = kCat.entry("INF_GEN_EXCEPTION");
  
  public static final CatEntry INF_HANDLING_UNPROC
    = kCat.entry("INF_HANDLING_UNPROC");
  
  public static final CatEntry INF_IGNORE_LOCKED
    = kCat.entry("INF_IGNORE_LOCKED");
  
  public static final CatEntry INF_INFRASTRUCTURE_CASES_SKIPPED
    = kCat.entry("INF_INFRASTRUCTURE_CASES_SKIPPED");
  
  public static final CatEntry INF_KEY_FAILED
    = kCat.entry("INF_KEY_FAILED");
  
  public static final CatEntry INF_LOCK_REAQQUIRE
    = kCat.entry("INF_LOCK_REAQQUIRE");
  
  public static final CatEntry INF_LOCK_SKIP
    = kCat.entry("INF_LOCK_SKIP");
  
  public static final CatEntry INF_LOGGING_SKIPPED_RECORDS
    = kCat.entry("INF_LOGGING_SKIPPED_RECORDS");
  
  public static final CatEntry INF_MAX_CHUNK_KEY
    = kCat.entry("INF_MAX_CHUNK_KEY");
  
  public static final CatEntry INF_MISSING_CHUNK
    = kCat.entry("INF_MISSING_CHUNK");
  
  /**
   * Obtaining a chunk uses the same base and _DETAILS pairing as the error groups.
   */
  public static final CatEntry INF_OBTAINING_CHUNK
    = kCat.entry("INF_OBTAINING_CHUNK");
  
  public static final CatEntry INF_OBTAINING_CHUNK_DETAILS
    = kCat.entry("INF_OBTAINING_CHUNK_DETAILS");
  
  public static final CatEntry INF_PROCESS_SKIPPED_RECORDS
    = kCat.entry("INF_PROCESS_SKIPPED_RECORDS");
  
  public static final CatEntry INF_READING_CHUNK
    = kCat.entry("INF_READING_CHUNK");
  
  public static final CatEntry INF_RETURNING_CHUNK_MAIN
    = kCat.entry("INF_RETURNING_CHUNK_MAIN");
  
  /**
   * INF_RETURNING_KEY_AFTER_MODIFY is its own key, not a variant derived from INF_RETURNING_KEY.
   */
  public static final CatEntry INF_RETURNING_KEY
    = kCat.entry("INF_RETURNING_KEY");
  
  public static final CatEntry INF_RETURNING_KEY_AFTER_MODIFY
    = kCat.entry("INF_RETURNING_KEY_AFTER_MODIFY");
  
  public static final CatEntry INF_RUNNING_STREAM
    = kCat.entry("INF_RUNNING_STREAM");
  
  public static final CatEntry INF_RUN_EXCEPTION
    = kCat.entry("INF_RUN_EXCEPTION");
  
  public static final CatEntry INF_SEPARATOR_LINE
    = kCat.entry("INF_SEPARATOR_LINE");
  
  public static final CatEntry INF_SKIPPED_RECORDS
    = kCat.entry("INF_SKIPPED_RECORDS");
  
  /**
   * The five INF_SLEEPING_ entries are distinct keys, so the text of each message can be changed
   * without affecting the others.
   */
  public static final CatEntry INF_SLEEPING_ALL
    = kCat.entry("INF_SLEEPING_ALL");
  
  public static final CatEntry INF_SLEEPING_ALL_MAIN
    = kCat.entry("INF_SLEEPING_ALL_MAIN");
  
  public static final CatEntry INF_SLEEPING_LOCK
    = kCat.entry("INF_SLEEPING_LOCK");
  
  public static final CatEntry INF_SLEEPING_LOCKED
    = kCat.entry("INF_SLEEPING_LOCKED");
  
  public static final CatEntry INF_SLEEPING_WAIT
    = kCat.entry("INF_SLEEPING_WAIT");
  
  public static final CatEntry INF_STACK_TRACE
    = kCat.entry("INF_STACK_TRACE");
  
  public static final CatEntry INF_STORING_PROC_RESULTS
    = kCat.entry("INF_STORING_PROC_RESULTS");
  
  public static final CatEntry INF_TOO_MANY_CHUNKS
    = kCat.entry("INF_TOO_MANY_CHUNKS");
  
  public static final CatEntry INF_UPDATING_CHUNKS
    = kCat.entry("INF_UPDATING_CHUNKS");
  
  /**
   * INF_WRITING_NUMBERED_CHUNK is a separate key from INF_WRITING_CHUNK.
   */
  public static final CatEntry INF_WRITING_CHUNK
    = kCat.entry("INF_WRITING_CHUNK");
  
  public static final CatEntry INF_WRITING_NUMBERED_CHUNK
    = kCat.entry("INF_WRITING_NUMBERED_CHUNK");
}
