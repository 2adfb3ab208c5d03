package norvora.luceneadaptor.indexmanager.jdbc;

import java.io.IOException;

import javax.sql.DataSource;

import org.apache.lucene.store.jdbc.JdbcDirectory;
import org.apache.lucene.store.jdbc.support.JdbcTable;

/**
 * Norvora extension of Lucene JdbcDirectory.
 *
 */
public class NorvoraJDBCDirectory extends JdbcDirectory {

  /**
   * Constructor which creates a directory against a specified DataSource and
   * JdbcTable.
   * 
   * @param dataSource the specified jdbc table dataSource
   * @param table the JdbcTable associate with directory.
   */
  public NorvoraJDBCDirectory(DataSource dataSource, JdbcTable table) {
    super(dataSource, table);

  }

  /**
   * Lists all files in the directory.
   */
  @Override
  public String[] listAll() throws IOException {
    // listAll and list return the same file names, both taken from the directory table.
    return super.list();
  }
}
