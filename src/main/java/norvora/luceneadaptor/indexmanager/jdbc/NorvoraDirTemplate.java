package norvora.luceneadaptor.indexmanager.jdbc;

import org.apache.lucene.store.Directory;
import org.apache.lucene.store.DirectoryTemplate;

/**
 * Runs work on a search service's index directory inside the directory's
 * transaction.
 */
public class NorvoraDirTemplate extends DirectoryTemplate {

  /**
   * @param directory the index directory.
   */
  public NorvoraDirTemplate(final Directory directory) {
    // All behaviour comes from DirectoryTemplate; this class adds only the constructor.
    super(directory);
  }
}
