// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.type;

import java.io.Serializable;

/** One code of a code table; the empty code means not specified. */
public class CodeTableEntry implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String table;

  private final String code;

  protected CodeTableEntry(final String table, final String code) {
    this.table = table;
    this.code = code;
  }

  public static String defaultCode(final String table) {
    return CodeTable.getDefaultItem(table);
  }

  /** Fails for a code that the table does not hold. */
  public void validate() {
    if (!code.isEmpty() && !CodeTable.codes(table).contains(code)) {
      throw new IllegalArgumentException("Code " + code + " is not in code table " + table);
    }
  }
}
