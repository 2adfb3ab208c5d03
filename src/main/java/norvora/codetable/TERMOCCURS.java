package norvora.codetable;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.CodeTable;

/**
 * code table for field expectations
 * 
 */

public final class TERMOCCURS {

  /**
   * The name of the code table
   */
  public static final String TABLENAME = "GSSTermOccurs";

  /**
   * The default code value associated with this table
   */
  public static final String DEFAULTCODE = "MUST";

  /**
   * must
   */
  public static final String MUST = "MUST";

  /**
   * must_not
   */
  public static final String MUST_NOT = "must_not";

  /**
   * should
   */
  public static final String SHOULD = "should";

  /**
   * mustField
   */
  public static final String MUST_FIELD = "mustField";

  /**
   * Returns the default item.
   * 
   * @return The default item.
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public static String getDefaultCode() throws AppException,
      InformationalException {
    // Reads the default from the code table at run time, so the result can differ from
    // DEFAULTCODE, which is fixed here. Use this when the configured default is wanted.
    return CodeTable.getDefaultItem(TABLENAME);
  }

}
