package norvora.codetable.impl;

import norvora.util.type.CodeTableEntry;
import norvora.util.type.StringHelper;

/**
 * code table for field expectations. 
 */
public class TERMOCCURSEntry extends CodeTableEntry {

  /**
   * Must stay equal to TERMOCCURS.TABLENAME, since both name the same table.
   */
  public static final String TABLENAME = "GSSTermOccurs";

  /**
   * Private constructor. Not normally used - see
   * {@link #get(String)}.
   *
   * @param code item code.
   */
  private TERMOCCURSEntry(final String code) {
    super(TABLENAME, code);
  }

  /**
   * Get the {@link TERMOCCURSEntry} for a given code. Trims whitespace.
   *
   * @param code item code.
   * @return The {@link CodeTableEntry} specific to this code table.
   */
  public static TERMOCCURSEntry get(final String code) {
    // NOT_SPECIFIED passes null here, so the trim step must accept null.
    final String iCode = StringHelper.trimExternal(code);
    final TERMOCCURSEntry returnInstance = new TERMOCCURSEntry(iCode);
    // Each call builds a new instance, so compare entries by code, not with ==.
    returnInstance.validate();

    return returnInstance;
  }
  /**
   * Entry corresponding to a {@code null} code.
   */
  public static final TERMOCCURSEntry NOT_SPECIFIED = TERMOCCURSEntry.get(null);

  /**
   * Returns the default item -- the default item is set through the Administration module.
   *
   * @return The default item.
   */
  public static final TERMOCCURSEntry DEFAULT() {
    final String defaultValue_ = CodeTableEntry.defaultCode(TABLENAME);
    return TERMOCCURSEntry.get(defaultValue_);
  }

  /**
   * Unlike the other codes in this table, this one is upper case.
   */
  public static final TERMOCCURSEntry MUST = TERMOCCURSEntry.get("MUST");
  public static final TERMOCCURSEntry MUST_NOT =
    TERMOCCURSEntry.get("must_not");
  public static final TERMOCCURSEntry SHOULD =
    TERMOCCURSEntry.get("should");
  public static final TERMOCCURSEntry MUST_FIELD =
    TERMOCCURSEntry.get("mustField");


}
