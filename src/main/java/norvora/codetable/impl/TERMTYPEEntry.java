package norvora.codetable.impl;

import norvora.util.type.CodeTableEntry;
import norvora.util.type.StringHelper;

/**
 * Codetable for term type. 
 */
public class TERMTYPEEntry extends CodeTableEntry {

  /**
   * Must stay equal to TERMTYPE.TABLENAME, since both name the same table.
   */
  public static final String TABLENAME = "GSSTermType";

  /**
   * Private constructor. Not normally used - see
   * {@link #get(String)}.
   *
   * @param code item code.
   */
  private TERMTYPEEntry(final String code) {
    super(TABLENAME, code);
  }

  /**
   * Get the {@link TERMTYPEEntry} for a given code. Trims whitespace.
   *
   * @param code item code.
   * @return The {@link CodeTableEntry} specific to this code table.
   */
  public static TERMTYPEEntry get(final String code) {
    // NOT_SPECIFIED passes null here, so trimming must accept null.
    final String iCode = StringHelper.trimExternal(code);
    // A new instance is built on every call, so two results of get are never the same object.
    // Compare them by code.
    final TERMTYPEEntry returnInstance = new TERMTYPEEntry(iCode);
    returnInstance.validate();

    return returnInstance;
  }
  /**
   * Entry corresponding to a {@code null} code.
   */
  public static final TERMTYPEEntry NOT_SPECIFIED = TERMTYPEEntry.get(null);

  /**
   * Returns the default item -- the default item is set through the Administration module.
   *
   * @return The default item.
   */
  public static final TERMTYPEEntry DEFAULT() {
    final String defaultValue_ = CodeTableEntry.defaultCode(TABLENAME);
    return TERMTYPEEntry.get(defaultValue_);
  }

  public static final TERMTYPEEntry STANDARD =
    TERMTYPEEntry.get("standard");
  public static final TERMTYPEEntry DATE =
    TERMTYPEEntry.get("date");
  public static final TERMTYPEEntry DATERANGE =
    TERMTYPEEntry.get("date_range");
  public static final TERMTYPEEntry DATETIME =
    TERMTYPEEntry.get("datetime");
  /**
   * The code is "dtimerange", which does not follow the constant's name.
   */
  public static final TERMTYPEEntry DATETIMERANGE =
    TERMTYPEEntry.get("dtimerange");


}
