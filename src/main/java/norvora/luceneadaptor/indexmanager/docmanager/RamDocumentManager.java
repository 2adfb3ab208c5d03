/*
 * Applies document changes through the IndexManager's IndexWriter, with updateDocument
 * synchronized so that calls on one instance run one at a time. A deleted document is removed by
 * its unique-id term, and any other is replaced. Both flushUpdates and close commit, and close
 * does not reset the writer.
 */
package norvora.luceneadaptor.indexmanager.docmanager;

import norvora.core.struct.NorvoraDocument;
import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.luceneadaptor.indexmanager.IndexManager;

import java.io.IOException;

import org.apache.lucene.index.IndexWriter;

/**
 * Document manager implementation for Lucene Ram Directory.
 *
 */
public class RamDocumentManager extends DocumentManager {

  /**
   * Constructor.
   * 
   * @param indexManager
   */
  public RamDocumentManager(IndexManager indexManager) {
    super(indexManager);
  }

  @Override
  public synchronized void updateDocument(NorvoraDocument curamdoc) {
    // Deleted documents are removed by their unique-id term. Others are replaced, because Lucene's
    // updateDocument deletes any matches before adding.
    if (!curamdoc.isDeleted) {

      try {
        IndexWriter wr = indexManager.getIndexWriter();
        wr.updateDocument(LuceneDocumentCreator.getUniqueTerm(curamdoc),
            LuceneDocumentCreator.getDocument(curamdoc),
            indexManager.getAnalyzer());
      } catch (IOException e) {
        throw new NorvoraSearchFault(e);
      }

    } else {
      deleteDocument(curamdoc);
    }
    
  }

  @Override
  public void flushUpdates() {
    try {
      // Changes become visible to newly opened readers only after this commit.
      indexManager.getIndexWriter().commit();
    } catch (IOException e) {
      throw new NorvoraSearchFault(e);
    }
  }

  @Override
  public void close() {
    // Only commits; the IndexManager's writer is not reset here.
    flushUpdates();
    
  }

}
