package norvora.luceneadaptor;

import norvora.util.resources.Configuration;

import java.io.File;

/**
 * Convenience class providing typesafe/centralized access to GSS configuration
 * properties
 */
public class GssConfiguration {

  /**
   * Method to check if Index Persistence is enabled
   * 
   * @return True if Index Persistence is enabled, False otherwise.
   */
  public static boolean isIndexPersistenceSetup() {

    return Configuration
      .getBooleanProperty("norvora.searchserver.server.index.persistence.enable");

  }

  /**
   * Get the file index location
   * 
   * @return file index location
   */
  public static String getFileIndexLocation() {
    return Configuration.getProperty("norvora.searchserver.file.index.location");
  }

  /**
   * Returns the file system index path/lucene search service id combination for
   * the searchServiceId
   * 
   * @param serviceId search engine id
   * @return file index path
   */
  public static String getFileIndexPathForSearchService(final String serviceId) {
    final String indexLocation = getFileIndexLocation();
    // With no configured location the result is the bare service id, which is a relative path.
    String fullIndexPath = serviceId;

    if (indexLocation != null) {
      // For example, location "/data/idx" and id "svc1" give "/data/idx/svc1" where the separator
      // is '/'.
      fullIndexPath = new StringBuffer(indexLocation)
        .append(File.separatorChar).append(serviceId).toString();
    }

    return fullIndexPath;
  }
}
