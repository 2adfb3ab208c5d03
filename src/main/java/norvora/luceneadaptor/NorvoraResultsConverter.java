package norvora.luceneadaptor;

import norvora.core.struct.NorvoraDocument;
import norvora.core.struct.NorvoraField;
import norvora.core.struct.SearchServerResults;

import java.io.IOException;

import org.apache.lucene.document.Document;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TopDocs;

/**
 * Used for converting Lucene results returned from an IndexSearcher search
 * method to NorvoraResults
 */
public final class NorvoraResultsConverter {

  private NorvoraResultsConverter() {
    // hide utility class constructor
  }

  /**
   * Converts from TopDocs to NorvoraResults.
   * 
   * @param topDocs The docs returned
   * @param cq A helper class for fields in the NorvoraQuery
   * @param searcher For converting from Document ID's to Lucene Document
   *        objects
   * @return NorvoraResults
   */
  public static SearchServerResults convert(final TopDocs topDocs,
    final NorvoraQueryHelper cq, final IndexSearcher searcher) {
    final SearchServerResults results = new SearchServerResults();
    final ScoreDoc[] hits = topDocs.scoreDocs;
    final String[] fieldNames = cq.getFieldListToReturn();

    // Marks results where more documents matched than were returned. For example, 1200 matches
    // with a limit of 1000 gives throttled with 1000 documents.
    if (topDocs.totalHits > cq.getMaxHits()) {
      results.throttled = true;
    }

    for (int i = 0; i < hits.length; i++) {
      final int docId = hits[i].doc;

      try {
        // Document.get returns null for a field that is absent or not stored, so field values here
        // may be null.
        final Document doc = searcher.doc(docId);
        // get value for the IDField of the index
        final String idstr = doc.get(cq.getUniqueIDField());

        final NorvoraDocument result = new NorvoraDocument();

        NorvoraField uidField = new NorvoraField();
        uidField.name = cq.getUniqueIDField();
        uidField.value = idstr;
        result.uniqueIdField = uidField;
        // Every requested field is added even when its value is null, so each result lists the
        // fields in request order.
        for (int j = 0; j < fieldNames.length; j++) {
          final NorvoraField field = new NorvoraField();
          field.name = fieldNames[j];
          field.value = doc.get(fieldNames[j]);
          result.fields.dtls.addRef(field);
        }
        results.documents.dtls.addRef(result);
      } catch (final IOException e) {        
        // One failed stored-document read aborts the whole conversion.
        throw new NorvoraSearchFault(e);
      }
    }
    return results;
  }

}
