// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.dataaccess;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DuplicateRecordException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordLockedException;
import norvora.util.message.CatEntry;
import norvora.util.message.MessageCatalog;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;
import norvora.util.type.NotFoundIndicator;

/**
 * Runs one entity operation over JDBC in the thread's transaction. Table =
 * entity name, columns = struct field names. Standard operations are built
 * from the structs; ns operations use "SELECT cols INTO :f,.. FROM .. WHERE
 * c = :k" SQL, passed in or read from the resource norvora/entity-sql.properties
 * under "Entity.operation". Inserts and modifies stamp a lastWritten field.
 */
public final class DataAccess {

  public static final Class<?> kNoResultClass = null;

  public static final Class<?> kNoArg1Class = null;

  public static final Class<?> kNoArg2Class = null;

  public static final String kNoOrderClause = null;

  public static final String kNoWhereClause = null;

  private static final MessageCatalog kCat = new MessageCatalog("norvora.util.message.Infrastructure");

  private static final Pattern kSelectInto =
    Pattern.compile("(?is)^\\s*select\\s+(.*?)\\s+into\\s+(.*?)\\s+from\\s+(.*)$");

  private static final Pattern kParam = Pattern.compile(":([A-Za-z_][A-Za-z0-9_]*)");

  private static Properties stSQL;

  private final DatabaseMetaData md;

  DataAccess(final DatabaseMetaData md) {
    this.md = md;
  }

  public Object execute(final NotFoundIndicator nfi) throws AppException, InformationalException {
    return run(nfi, null, null, null, false);
  }

  public Object execute(final NotFoundIndicator nfi, final boolean forUpdate)
    throws AppException, InformationalException {
    return run(nfi, null, null, null, forUpdate);
  }

  public Object execute(final NotFoundIndicator nfi, final Object arg1)
    throws AppException, InformationalException {
    return run(nfi, arg1, null, null, false);
  }

  public Object execute(final NotFoundIndicator nfi, final Object arg1, final boolean forUpdate)
    throws AppException, InformationalException {
    return run(nfi, arg1, null, null, forUpdate);
  }

  public Object execute(final NotFoundIndicator nfi, final Object arg1, final Object arg2)
    throws AppException, InformationalException {
    return run(nfi, arg1, arg2, null, false);
  }

  public Object execute(final NotFoundIndicator nfi, final Object arg1,
    final ReadmultiOperation<?> rmop, final boolean unused)
    throws AppException, InformationalException {
    return run(nfi, arg1, null, rmop, false);
  }

  /** The operation's SQL in the "SELECT .. INTO :f .. WHERE c = :k" form. */
  private String sql() {
    final List<String> fields = fields(md.resultClass);
    final String where = where(md.arg1Class);
    switch (md.kind) {
      case "insert":
        final List<String> cols = fields(md.arg1Class);
        return "INSERT INTO " + md.entity + " (" + String.join(", ", cols) + ") VALUES (:"
          + String.join(", :", cols) + ")";
      case "read":
      case "readmulti":
        return select(fields) + where;
      case "nkread":
      case "nkreadmulti":
        return select(fields);
      case "modify":
        final StringBuilder set = new StringBuilder();
        for (final String f : fields(md.arg2Class)) {
          set.append(set.length() == 0 ? "" : ", ").append(f).append(" = :").append(f);
        }
        return "UPDATE " + md.entity + " SET " + set + where;
      case "remove":
      case "nkremove":
        return "DELETE FROM " + md.entity + where;
      default:
        if (md.sql != null) {
          return md.sql;
        }
        final String sql = entitySQL().getProperty(md.entity + "." + md.name);
        if (sql == null) {
          throw new IllegalStateException("No SQL for " + md.entity + "." + md.name);
        }
        return sql;
    }
  }

  private String select(final List<String> fields) {
    return "SELECT " + String.join(", ", fields) + " INTO :" + String.join(", :", fields)
      + " FROM " + md.entity;
  }

  private static String where(final Class<?> keyClass) {
    final StringBuilder where = new StringBuilder();
    for (final String f : fields(keyClass)) {
      where.append(where.length() == 0 ? " WHERE " : " AND ").append(f).append(" = :").append(f);
    }
    return where.toString();
  }

  private static synchronized Properties entitySQL() {
    if (stSQL == null) {
      stSQL = new Properties();
      try (InputStream in =
        DataAccess.class.getClassLoader().getResourceAsStream("norvora/entity-sql.properties")) {
        if (in != null) {
          stSQL.load(in);
        }
      } catch (final IOException e) {
        throw new IllegalStateException(e);
      }
    }
    return stSQL;
  }

  static List<String> fields(final Class<?> structClass) {
    final List<String> names = new ArrayList<String>();
    if (structClass != null) {
      for (final Field f : structClass.getFields()) {
        if (!Modifier.isStatic(f.getModifiers())) {
          names.add(f.getName());
        }
      }
    }
    return names;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Object run(final NotFoundIndicator nfi, final Object arg1, final Object arg2,
    final ReadmultiOperation rmop, final boolean forUpdate)
    throws AppException, InformationalException {
    stampLastWritten("insert".equals(md.kind) ? arg1 : "modify".equals(md.kind) ? arg2 : null);
    String sql = sql();
    List<String> into = null;
    final Matcher m = kSelectInto.matcher(sql);
    if (m.matches()) {
      into = new ArrayList<String>();
      for (final String f : m.group(2).split(",")) {
        into.add(f.trim().substring(1));
      }
      sql = "SELECT " + m.group(1) + " FROM " + m.group(3) + (forUpdate ? " FOR UPDATE" : "");
    }
    final List<String> params = new ArrayList<String>();
    final Matcher p = kParam.matcher(sql);
    final StringBuffer jdbcSQL = new StringBuffer();
    while (p.find()) {
      params.add(p.group(1));
      p.appendReplacement(jdbcSQL, "?");
    }
    p.appendTail(jdbcSQL);
    try (PreparedStatement st =
      TransactionInfo.getInfo().getConnection().prepareStatement(jdbcSQL.toString())) {
      for (int i = 0; i < params.size(); i++) {
        bind(st, i + 1, value(params.get(i), arg1, arg2));
      }
      if (into == null) {
        final int count = st.executeUpdate();
        if (count == 0 && ("modify".equals(md.kind) || "remove".equals(md.kind))) {
          return notFound(nfi);
        }
        return null;
      }
      try (ResultSet rs = st.executeQuery()) {
        final boolean multi = rmop != null;
        Object result = null;
        while (rs.next()) {
          result = md.resultClass.getDeclaredConstructor().newInstance();
          for (int i = 0; i < into.size(); i++) {
            final Field f = md.resultClass.getField(into.get(i));
            f.set(result, read(rs, i + 1, f.getType()));
          }
          if (!multi) {
            return result;
          }
          if (!rmop.operation(result)) {
            break;
          }
        }
        if (multi) {
          rmop.post();
          return null;
        }
        return notFound(nfi);
      }
    } catch (final SQLException e) {
      final String state = e.getSQLState();
      if ("23505".equals(state)) {
        throw new DuplicateRecordException(entry("ERR_DUPLICATE_RECORD"), e).arg(md.entity);
      }
      if ("HYT00".equals(state) || "40001".equals(state)) {
        throw new RecordLockedException(entry("ERR_RECORD_LOCKED"), e).arg(md.entity);
      }
      throw new AppRuntimeException(e);
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** Inserts and modifies keep a lastWritten field at the time of writing. */
  private static void stampLastWritten(final Object dtls) {
    try {
      for (final Field f : dtls == null ? new Field[0] : dtls.getClass().getFields()) {
        if (f.getName().equals("lastWritten") && f.getType() == DateTime.class) {
          f.set(dtls, TransactionInfo.getSystemDateTime());
        }
      }
    } catch (final IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
  }

  private Object notFound(final NotFoundIndicator nfi) throws AppException {
    if (nfi == null) {
      throw new AppException(entry("ERR_RECORD_NOT_FOUND")).arg(md.entity).arg(md.name);
    }
    nfi.setNotFound(true);
    return null;
  }

  private static CatEntry entry(final String key) {
    return kCat.entry(key);
  }

  private static Object value(final String name, final Object arg1, final Object arg2)
    throws ReflectiveOperationException {
    for (final Object arg : new Object[] {arg1, arg2 }) {
      if (arg != null) {
        for (final Field f : arg.getClass().getFields()) {
          if (f.getName().equalsIgnoreCase(name)) {
            return f.get(arg);
          }
        }
      }
    }
    throw new NoSuchFieldException(name);
  }

  private static void bind(final PreparedStatement st, final int i, final Object v)
    throws SQLException {
    if (v instanceof DateTime) {
      st.setTimestamp(i, new Timestamp(((DateTime) v).asLong()));
    } else if (v instanceof Date) {
      st.setDate(i, new java.sql.Date(((Date) v).asLong()));
    } else if (v instanceof Blob) {
      st.setBytes(i, ((Blob) v).copyBytes());
    } else if (v instanceof Money) {
      st.setBigDecimal(i, new BigDecimal(v.toString()));
    } else if (v instanceof Character) {
      st.setString(i, v.toString());
    } else {
      st.setObject(i, v);
    }
  }

  private static Object read(final ResultSet rs, final int i, final Class<?> type)
    throws SQLException {
    if (type == String.class) {
      final String s = rs.getString(i);
      return s == null ? "" : s;
    } else if (type == boolean.class) {
      return rs.getBoolean(i);
    } else if (type == int.class) {
      return rs.getInt(i);
    } else if (type == long.class) {
      return rs.getLong(i);
    } else if (type == short.class) {
      return rs.getShort(i);
    } else if (type == double.class) {
      return rs.getDouble(i);
    } else if (type == DateTime.class) {
      final Timestamp t = rs.getTimestamp(i);
      return t == null ? DateTime.kZeroDateTime : new DateTime(t.getTime());
    } else if (type == Date.class) {
      final java.sql.Date d = rs.getDate(i);
      return d == null ? Date.kZeroDate : new Date(d.getTime());
    } else if (type == Blob.class) {
      final byte[] b = rs.getBytes(i);
      return b == null ? Blob.kEmptyBlob : new Blob(b);
    } else if (type == Money.class) {
      final BigDecimal d = rs.getBigDecimal(i);
      return new Money(d == null ? "0" : d.toPlainString());
    }
    return rs.getObject(i);
  }
}
