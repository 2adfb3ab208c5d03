// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.dataaccess;

/**
 * What one entity operation does: its result and argument structs, its kind
 * (insert, read, modify, remove, readmulti, nkread, nkreadmulti, nkremove,
 * ns, nsread, nsmulti, nsreadmulti, nsmodify, nsremove), the entity and
 * operation names and, for ns operations, its SQL.
 */
public final class DatabaseMetaData {

  final Class<?> resultClass;

  final Class<?> arg1Class;

  final Class<?> arg2Class;

  final String kind;

  final String entity;

  final String name;

  final String sql;

  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String kind, final String entity, final String name,
    final boolean audit, final String sql) {
    this.resultClass = resultClass;
    this.arg1Class = arg1Class;
    this.arg2Class = arg2Class;
    this.kind = kind;
    this.entity = entity;
    this.name = name;
    this.sql = sql;
  }

  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String kind, final String entity, final String name,
    final boolean audit, final String unused, final boolean unused2) {
    this(resultClass, arg1Class, arg2Class, kind, entity, name, audit, null);
  }

  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String kind, final String entity, final String name,
    final boolean audit, final String unused, final boolean unused2, final boolean unused3) {
    this(resultClass, arg1Class, arg2Class, kind, entity, name, audit, null);
  }

  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String kind, final String entity, final String name,
    final boolean audit, final String orderClause, final String whereClause) {
    this(resultClass, arg1Class, arg2Class, kind, entity, name, audit, null);
  }
}
