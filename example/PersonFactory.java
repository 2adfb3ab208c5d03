/*
 * Each public operation delegates to one static DataAccess, built once when the class loads. It is
 * built from a DatabaseMetaData that names the result and argument classes, the operation kind,
 * the table, the method and, for the two ns operations, the SQL itself. Writes take a Key or a
 * PersonDtls; reads return a PersonDtls or fill a list through a ReadmultiOperation. Deletion
 * keeps the row: markDeleted rewrites recordStatus and lastWritten, so the lastWritten scan still
 * finds the deleted row.
 */
package example;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.DateTime;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Example application: its Person entity (table Person), with the
 * searchByLastwritten scan that the pull mapper calls (GSSEntity row Person).
 */
public final class PersonFactory {

  /** The primary key. */
  public static final class Key extends Struct<Key> {
    private static final long serialVersionUID = 1L;
    public String personId = "";
  }

  /** The scan key: rows written at or after datetime. */
  public static final class ScanKey extends Struct<ScanKey> {
    private static final long serialVersionUID = 1L;
    public DateTime datetime = DateTime.kZeroDateTime;
  }

  /** A list of rows. */
  public static final class DtlsList extends Struct<DtlsList> {
    private static final long serialVersionUID = 1L;
    /**
     * Filled by searchByLastwritten through a StandardReadmultiOperation; the field is final, so a
     * DtlsList keeps the same list for its whole life.
     */
    public final ValueList<PersonDtls> dtls = new ValueList<PersonDtls>(PersonDtls.class);
  }

  /**
   * Holds no state of its own; every instance shares the static DataAccess fields below.
   */
  public static PersonFactory newInstance() {
    return new PersonFactory();
  }

  public void insert(final PersonDtls dtls) throws AppException, InformationalException {
    insert$da.execute(null, dtls);
  }

  public void modify(final Key key, final PersonDtls dtls) throws AppException, InformationalException {
    modify$da.execute(null, key, dtls);
  }

  public PersonDtls read(final Key key) throws AppException, InformationalException {
    return (PersonDtls) read$da.execute(null, key, false);
  }

  /** Hands every row to the operation. */
  public void readAll(final ReadmultiOperation<PersonDtls> rmop)
    throws AppException, InformationalException {
    readAll$da.execute(null, null, rmop, false);
  }

  /** Marks the row deleted (recordStatus RST2). */
  public void markDeleted(final Key key) throws AppException, InformationalException {
    markDeleted$da.execute(null, key);
  }

  /**
   * The comparison is inclusive. With datetime T, a row last written at exactly T is returned
   * along with every later one, so a caller that scans again from T may see that row twice.
   * Integer.MAX_VALUE as the limit leaves the number of rows unbounded.
   */
  public DtlsList searchByLastwritten(final ScanKey key) throws AppException, InformationalException {
    final DtlsList result = new DtlsList();
    searchByLastwritten$da.execute(null, key,
      new StandardReadmultiOperation<PersonDtls>(Integer.MAX_VALUE, result.dtls, false), false);
    return result;
  }

  private static final DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, PersonDtls.class, DataAccess.kNoArg2Class, "insert", "Person",
    "insert", false, null, false, false));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, Key.class, PersonDtls.class, "modify", "Person", "modify", false,
    null, false, false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    PersonDtls.class, Key.class, DataAccess.kNoArg2Class, "read", "Person", "read", false, null,
    false));

  /**
   * There is no order or where clause, so every row, deleted ones included, is handed over in the
   * database's own order.
   */
  private static final DataAccess readAll$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    PersonDtls.class, DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti", "Person",
    "readAll", false, DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Keeps the row and stamps lastWritten with the database clock, which is what lets the
   * lastWritten scan pick up the deletion.
   */
  private static final DataAccess markDeleted$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, Key.class, DataAccess.kNoArg2Class, "nsmodify", "Person",
    "markDeleted", false, "UPDATE Person SET recordStatus = 'RST2', lastWritten = CURRENT_TIMESTAMP "
      + "WHERE personId = :personId"));

  private static final DataAccess searchByLastwritten$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(PersonDtls.class, ScanKey.class, DataAccess.kNoArg2Class, "nsmulti",
      "Person", "searchByLastwritten", false,
      "SELECT personId, name, city, dateOfBirth, recordStatus, lastWritten INTO :personId, :name, "
        + ":city, :dateOfBirth, :recordStatus, :lastWritten FROM Person WHERE lastWritten >= :datetime"));
}
