package norvora.message;

import norvora.util.message.CatEntry;
import norvora.util.message.MessageCatalog;

/**
 * Strongly-typed catalog class for catalog "norvora.message.GSSPullMapper"
 */
public final class GSSPULLMAPPER {

  // The message catalog for this class.
  private static final MessageCatalog kCat = 
    new MessageCatalog("norvora.message.GSSPullMapper");

  /**
   * Names of the entity class files does not match the convention.
   */
  public static final CatEntry ERR_PM_BADENTITYCLASS = kCat.entry("ERR_PM_BADENTITYCLASS");
  /**
   * No scanMethod found for entity class. Unable to locate first result(s).
   */
  public static final CatEntry ERR_PM_BADENTITYCLASS_SCANMETHOD = kCat.entry("ERR_PM_BADENTITYCLASS_SCANMETHOD");
  /**
   * Names of the entity iterator class files does not match the convention.
   */
  public static final CatEntry ERR_PM_BADENTITYCLASS_SCANMETHOD_ITE = kCat.entry("ERR_PM_BADENTITYCLASS_SCANMETHOD_ITE");
  /**
   * Problem obtaining entity factory instance.
   */
  public static final CatEntry ERR_PM_BADENTITYFACTCLASS_NEWINST = kCat.entry("ERR_PM_BADENTITYFACTCLASS_NEWINST");
  /**
   * Problem reading entity key class files does not match the convention.
   */
  public static final CatEntry ERR_PM_BADENTITYKEYCLASS = kCat.entry("ERR_PM_BADENTITYKEYCLASS");
  /**
   * Not able to obtain the key value for the entity.
   */
  public static final CatEntry ERR_PM_BADENTITYKEYCLASS_FIELD = kCat.entry("ERR_PM_BADENTITYKEYCLASS_FIELD");
  /**
   * Problem obtaining entity manager instance.
   */
  public static final CatEntry ERR_PM_BADFACTORYCLASS = kCat.entry("ERR_PM_BADFACTORYCLASS");
  /**
   * Keys class file name does not match the convention.
   */
  public static final CatEntry ERR_PM_BADKEYCLASS = kCat.entry("ERR_PM_BADKEYCLASS");
  /**
   * Problem reading keys class file.
   */
  public static final CatEntry ERR_PM_BADKEYCLASSFIELD = kCat.entry("ERR_PM_BADKEYCLASSFIELD");
  /**
   * No entityScan file to process
   */
  public static final CatEntry ERR_PM_ENTITYNOSCANMETHOD = kCat.entry("ERR_PM_ENTITYNOSCANMETHOD");
  /**
   * Error when removing entity.
   */
  public static final CatEntry ERR_PM_REMOVE = kCat.entry("ERR_PM_REMOVE");
}
