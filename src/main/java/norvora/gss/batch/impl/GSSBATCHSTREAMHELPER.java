/*
 * Exposes one message entry, CHUNK_KEY_TRANSACTION, from the BatchStreamHelper catalog.
 */
package norvora.gss.batch.impl;

import norvora.util.message.CatEntry;
import norvora.util.message.MessageCatalog;

public final class GSSBATCHSTREAMHELPER {
  
  public GSSBATCHSTREAMHELPER() {
    // unused
  }
  
  /**
   * Kept above the entry because a static initializer cannot refer ahead.
   */
  public static final MessageCatalog kCat =
    new MessageCatalog("norvora.message.BatchStreamHelper");
  
  public static final CatEntry CHUNK_KEY_TRANSACTION
    = kCat.entry("CHUNK_KEY_TRANSACTION");
}
