/*
 * Applies document changes to the index through the IndexManager's IndexWriter. updateDocument
 * either replaces or deletes a document by its unique-id term. flushUpdates commits the pending
 * changes, and close hands the writer back to the IndexManager to reset.
 */
package norvora.luceneadaptor.indexmanager.docmanager;

import norvora.core.struct.NorvoraDocument;
import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.luceneadaptor.indexmanager.IndexManager;

import java.io.IOException;

import org.apache.lucene.index.IndexWriter;

/**
 * Document manager implementation for Lucene FS Directory.
 *
 */
public class FileDocumentManager extends DocumentManager {

  /**
   * Constructor.
   * @param indexManager
   */
  public FileDocumentManager(IndexManager indexManager) {
    super(indexManager);
  }

  @Override
  public void close() {
    indexManager.resetIndexWriter();
  }

  @Override
  public void flushUpdates() {
    try {
      indexManager.getIndexWriter().commit();
    } catch (IOException e) {
      throw new NorvoraSearchFault(e);
    }
  }

  @Override
  public void updateDocument(NorvoraDocument curamdoc) {
    // A deleted flag routes the document to deleteDocument; otherwise Lucene's updateDocument
    // deletes any document with the same unique-id term and then adds the rebuilt one, so
    // re-sending an id replaces it.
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

}
