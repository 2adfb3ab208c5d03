package norvora.luceneadaptor;

/**
 * The schema name is passed in, so the same statements can target any schema.
 */
public interface GssDbTableConfiguration {
  /**
   * Returns the SQL statements used to initialize the index database
   * @param dbSchemaName Name of DB Schema
   * @return Returns array of SQL statements
   */
  public String[] getDbInitSqlStatements(String dbSchemaName);
}
