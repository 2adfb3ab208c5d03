package norvora.core.impl.gss.db;

import norvora.luceneadaptor.indexmanager.jdbc.NorvoraJdbcConfig;

import org.apache.lucene.store.jdbc.JdbcDirectorySettings;
import org.apache.lucene.store.jdbc.support.JdbcTable;

/**
 * Database settings of the search server's index tables.
 */
public class GssDbConfig {

  /**
   * Returns the SQL that creates the index table of a search service.
   *
   * @param serviceInstanceId the search service id.
   * @return the statements to run.
   */
  public String[] getDbInitSqlStatements(final String serviceInstanceId) {

    // One statement, for the table "GSS_" + id (e.g. GSS_PERSON), in the dialect from
    // NorvoraJdbcConfig with default directory settings.
    return new String[] {new JdbcTable(new JdbcDirectorySettings(),
      NorvoraJdbcConfig.getDialect(), "GSS_" + serviceInstanceId).sqlCreate() };
  }
}
