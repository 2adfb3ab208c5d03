package norvora.codetable;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.CodeTable;

/**
 * Codetable for term type
 * 
 */

public final class TERMTYPE {

  /**
   * The name of the code table
   */
  public static final String TABLENAME = "GSSTermType";

  /**
   * The default code value associated with this table
   */
  public static final String DEFAULTCODE = "standard";

  /**
   * standard
   */
  public static final String STANDARD = "standard";

  /**
   * date
   */
  public static final String DATE = "date";

  /**
   * date_range
   */
  public static final String DATERANGE = "date_range";

  /**
   * datetime
   */
  public static final String DATETIME = "datetime";

  /**
   * dtimerange
   */
  public static final String DATETIMERANGE = "dtimerange";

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
    // Reads the default for GSSTermType from the code table at run time. It can differ from
    // DEFAULTCODE, which is a fixed constant and does not follow changes to the table.
    return CodeTable.getDefaultItem(TABLENAME);
  }

}
