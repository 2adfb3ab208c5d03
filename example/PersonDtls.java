package example;

import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/** Example application: a row of its Person table (recordStatus RST2 = deleted). */
public final class PersonDtls extends Struct<PersonDtls> {

  private static final long serialVersionUID = 1L;

  public String personId = "";

  public String name = "";

  public String city = "";

  public Date dateOfBirth = Date.kZeroDate;

  /**
   * New rows start as RST1; markDeleted sets RST2 and keeps the row.
   */
  public String recordStatus = "RST1";

  /**
   * The column that searchByLastwritten scans.
   */
  public DateTime lastWritten = DateTime.kZeroDateTime;
}
