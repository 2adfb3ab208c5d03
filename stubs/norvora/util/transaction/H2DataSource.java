// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.transaction;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;

import norvora.util.resources.Configuration;

/**
 * The application database on H2 (norvora.db.url, by default a file under
 * ./data shared through AUTO_SERVER). The schema, norvora/schema.sql, is
 * applied when it is first opened.
 */
public final class H2DataSource {

  private static DataSource stDataSource;

  private H2DataSource() {
  }

  public static synchronized DataSource createDataSource() {
    if (stDataSource == null) {
      final String url = Configuration.getProperty("norvora.db.url");
      final JdbcDataSource ds = new JdbcDataSource();
      ds.setURL(url == null ? "jdbc:h2:./data/norvora;AUTO_SERVER=TRUE;DB_CLOSE_DELAY=-1" : url);
      try (InputStream in = H2DataSource.class.getClassLoader().getResourceAsStream("norvora/schema.sql");
        Connection c = ds.getConnection(); Statement st = c.createStatement()) {
        for (final String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
          if (!sql.isBlank()) {
            st.execute(sql);
          }
        }
      } catch (final IOException | SQLException e) {
        throw new IllegalStateException("Cannot open the database", e);
      }
      stDataSource = ds;
    }
    return stDataSource;
  }
}
