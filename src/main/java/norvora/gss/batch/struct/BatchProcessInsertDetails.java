/*
 * Flat struct that combines batch process fields (ID, name code, parameters blob, start time) with
 * key set fields (key set name, next unique ID block, human-readable flag, annotation,
 * last-updated time and last-written time). Each field starts at a zero or empty default, so a
 * caller must set whichever fields the insert uses.
 */
package norvora.gss.batch.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class BatchProcessInsertDetails extends
  Struct<BatchProcessInsertDetails> {

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_ID", mandatory = false, base = "INTERNAL_ID")
  public long batchProcessID = 0L;

  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_NAME", mandatory = false, base = "CODETABLE_CODE")
  public String name = "";

  /**
   * Uses the same BATCH_PROCESS_PARAM domain as GSSBatchProcessDtls.parameters.
   */
  @DomainDefinitionAnnotation(main = "BATCH_PROCESS_PARAM", mandatory = false, base = "BATCH_PROCESS_PARAM")
  public Blob parameters = Blob.kEmptyBlob;

  /**
   * startDateTime, lastUpdated and lastWritten share the NORVORA_DATETIME domain and default to
   * DateTime.kZeroDateTime.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime startDateTime = DateTime.kZeroDateTime;

  @DomainDefinitionAnnotation(main = "KEYSET_NAME", mandatory = false, base = "KEYSET_NAME")
  public String keySet = "";

  @DomainDefinitionAnnotation(main = "KEY_SET_NEXT_BLOCK_ID", mandatory = false, base = "KEY_SET_NEXT_BLOCK_ID")
  public long nextUniqueIDBlock = 0L;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean humanReadable = false;

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime lastUpdated = DateTime.kZeroDateTime;

  @DomainDefinitionAnnotation(main = "KEY_SET_ANNOTATION", mandatory = false, base = "KEY_SET_ANNOTATION")
  public String annotation = "";

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime lastWritten = DateTime.kZeroDateTime;

  private static final long serialVersionUID = 1577991426L;
}
