package norvora.luceneadaptor.indexmanager.docmanager;

import norvora.core.struct.NorvoraDocument;
import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.luceneadaptor.indexmanager.IndexManager;
import norvora.luceneadaptor.indexmanager.JDBCIndexManager;
import norvora.luceneadaptor.indexmanager.jdbc.NorvoraDirTemplate;

import java.io.IOException;

import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.store.Directory;

/**
 * Document manager implementation for JdbcDirectory.
 *
 */
public class JdbcDocumentManager extends DocumentManager {

  /**
   * Non configurable property which is used for tracking the initial failed
   * flush
   */
  private static boolean stFirstFlush = true;
  
  /**
   * A new template is created on each call, so this field only holds the one used most recently.
   */
  private NorvoraDirTemplate template;

  /**
   * Constructor.
   * @param indexManager
   */
  public JdbcDocumentManager(IndexManager indexManager) {
    super(indexManager);
  }
  
  /**
   * Sets whether the next flush is treated as the first flush.
   * 
   * @param firstFlush true to first time flush.
   */
  static void setFirstFlush(boolean firstFlush) {
    // The flag is static, so all JdbcDocumentManager instances share it. After any one of them
    // flushes, no instance gets the reconnect retry.
    stFirstFlush = firstFlush;
  }
  
  @Override
  public synchronized void updateDocument(final NorvoraDocument curamdoc) {
    if (!curamdoc.isDeleted) {

      try {
        template = new NorvoraDirTemplate(indexManager.getDirectory());
        template.execute(new NorvoraDirTemplate.DirectoryCallbackWithoutResult() {

          @Override
          protected void doInDirectoryWithoutResult(Directory dir)
              throws IOException {
            IndexWriter wr = indexManager.getIndexWriter();
            // Clear the write lock if the Lucene update fails
            try{
              wr.updateDocument(LuceneDocumentCreator.getUniqueTerm(curamdoc),
                  LuceneDocumentCreator.getDocument(curamdoc),
                  indexManager.getAnalyzer());
            }
            catch(IOException e){
              // The directory's "write.lock" is cleared before the fault is raised, so a failed
              // update does not leave the lock behind for the next writer.
              wr.getDirectory().clearLock("write.lock");  
              throw new NorvoraSearchFault(e);
            }

          }
        });
      } catch (IOException e) {
        throw new NorvoraSearchFault(e);
      }

    } else {
      deleteDocument(curamdoc);
    }
    
  }
  
  @Override
  public synchronized void flushUpdates() {
    try {
      template = new NorvoraDirTemplate(indexManager.getDirectory());
      template.execute(new NorvoraDirTemplate.DirectoryCallbackWithoutResult() {

        @Override
        protected void doInDirectoryWithoutResult(Directory dir)
            throws IOException {
          try {
            indexManager.flush();
            // Any successful flush turns off the one-time retry.
            setFirstFlush(false);
          } catch (IOException fault) {
            /*
             * If this is the first flush, then try dropping connection and
             * reinitializing and then flush the updates
             */
            if (stFirstFlush) {
              /*
               * Cast the index manager to JDBCIndexManager since this only
               * applies to the JDBC Index manager
               */
              JDBCIndexManager jdbcIm = (JDBCIndexManager) indexManager;
              // Only a failure on the first flush gets one retry, made after reinitializing. The
              // cast assumes the index manager is a JDBCIndexManager and throws ClassCastException
              // otherwise. An IOException from the retry is not caught inside this callback.
              jdbcIm.reinitialize();
              indexManager.flush();
            } else {
              /*
               * If this is already the second attempt to flush then just throw
               * the fault
               */
              throw new NorvoraSearchFault(fault);
            }
          } finally {
            /* Make sure stFirstFlush is set to false */
            setFirstFlush(false);
          }
          
        }
      });
    } catch (IOException e) {
      throw new NorvoraSearchFault(e);
    }
  }

  @Override
  public void close() {
    try {
      template = new NorvoraDirTemplate(indexManager.getDirectory());
      template.execute(new NorvoraDirTemplate.DirectoryCallbackWithoutResult() {

        @Override
        protected void doInDirectoryWithoutResult(Directory dir)
            throws IOException {
          indexManager.resetIndexWriter();          
        }
      });
  } catch (IOException e) {
    throw new NorvoraSearchFault(e);
  }
    
  }

}
