package norvora.luceneadaptor.indexmanager.docmanager;

import norvora.core.struct.NorvoraDocument;
import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.luceneadaptor.indexmanager.IndexManager;
import norvora.util.resources.Configuration;

import java.io.IOException;

import org.apache.lucene.index.IndexWriter;

/**
 * DocumentManager base class.
 * It manages update and delete Lucene document
 *
 */
public abstract class DocumentManager {
	
	protected IndexManager indexManager;
	
	/**
	 * Constructor
	 * @param indexManager
	 */
	protected DocumentManager(IndexManager indexManager) {
		this.indexManager = indexManager;
		
	}

	/**
	 * Create DocumentManager for given IndexManager.
	 * @param indexManager
	 * @return DocumentManager
	 */
	public static DocumentManager create(IndexManager indexManager) {

		DocumentManager docManager = null;

		// The directory type is read from configuration on every check. An unset property counts
		// as RAM, and any value other than "JDBC" or "FILE" also ends up with the RAM manager.
		if ( isJdbcType() ) {
			docManager = new JdbcDocumentManager(indexManager);
		} else if (isFileType()) {
			docManager = new FileDocumentManager(indexManager);
		} else { // isRamType
			docManager = new RamDocumentManager(indexManager);
		}

		return docManager;
	}

  
  public static boolean isRamType() {
    return getDirType().equals("RAM");
  }
  
  public static boolean isJdbcType() {
    return getDirType().equals("JDBC");
  }
  
  public static boolean isFileType() {
    return getDirType().equals("FILE");
  }
  
  /**
   * The match is case-sensitive, so a value such as "file" is not FILE and selects the RAM
   * manager.
   */
  private static String getDirType(){
    String result=Configuration.getProperty("norvora.searchserver.directory.type");
    if(result == null){
      result="RAM";
    }
    return result;
  }
	
  /**
   * Update NorvoraDocument in Lucene Index
   * @param curamdoc
   */
  public abstract void updateDocument(NorvoraDocument curamdoc);

  /**
   * Flush all pending documents updates to Lucene Index.
   */
  public abstract void flushUpdates();
  
  /**
   * Close DocumentManager after use.
   */
  public abstract void close();
  
  
	/**
	 * Deletes document from Lucene Index
	 * @param document
	 */
	protected void deleteDocument(NorvoraDocument document) {

		try {
			IndexWriter wr = indexManager.getIndexWriter();
			// This removes every document indexed under the unique-id term, which is the same term
			// that updates use to replace a document.
			wr.deleteDocuments(LuceneDocumentCreator.getUniqueTerm(document));
		} catch (IOException e) {
			throw new NorvoraSearchFault(e);
		}

	}

}
