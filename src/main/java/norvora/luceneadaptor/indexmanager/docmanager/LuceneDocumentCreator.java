/*
 * Turns a NorvoraDocument into a Lucene Document and builds the Term naming its unique id. Both
 * document managers use the two together: the Term finds the old copy, and the Document replaces
 * it. The id field is always added first, stored and unanalyzed.
 */
package norvora.luceneadaptor.indexmanager.docmanager;

import norvora.core.struct.NorvoraDocument;
import norvora.core.struct.NorvoraField;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.Fieldable;
import org.apache.lucene.index.Term;

/**
 * LuceneDocument creation utility class.
 *
 */
public final class LuceneDocumentCreator {

  private LuceneDocumentCreator() {
  }

  /**
   * Creates Lucene Document from given NorvoraDocument.
   * 
   * @param curamdoc Document in Norvora format.
   * @return lucene document format.
   */
  public static Document getDocument(NorvoraDocument curamdoc) {
    Document document = new Document();

    NorvoraField[] fields = curamdoc.fields.dtls.items();
    // NOT_ANALYZED keeps the whole id as one token, so it equals the Term from getUniqueTerm; an
    // analyzer could split an id such as "A-12" and later updates or deletes would miss it.
    Fieldable uniqueField = new Field(curamdoc.uniqueIdField.name,
                                      curamdoc.uniqueIdField.value,
                                      Field.Store.YES,
                                      Field.Index.NOT_ANALYZED);
    document.add(uniqueField);
    for (int i = 0; i < fields.length; i++) {
      // The index mode comes from both flags: not indexed gives NO even when untokenized is set;
      // indexed and untokenized gives NOT_ANALYZED; indexed otherwise gives ANALYZED.
      Field.Index fieldIndex;
      if (fields[i].isIndexed) {
        if (fields[i].untokenized) {

          fieldIndex = Field.Index.NOT_ANALYZED;
        } else {
          fieldIndex = Field.Index.ANALYZED;
        }
      } else {
        fieldIndex = Field.Index.NO;
      }
      Field.Store fieldStore;
      // Storing does not depend on indexing. Lucene's Field constructor rejects a field that is
      // neither stored nor indexed, so such an input field throws here.
      if (fields[i].isStored) {
        fieldStore = Field.Store.YES;
      } else {
        fieldStore = Field.Store.NO;
      }
      Fieldable field = new Field(fields[i].name, fields[i].value, fieldStore,
          fieldIndex);
      document.add(field);
    }
    return document;
  }

  /**
   * Returns Term object for UniqueId field of Norvora Document.
   * 
   * @param curamdoc norvora document.
   * @return Term
   */
  public static Term getUniqueTerm(NorvoraDocument curamdoc) {
    // The raw id value is used with no analysis, to match the NOT_ANALYZED unique field.
    NorvoraField uid = curamdoc.uniqueIdField;
    return new Term(uid.name, uid.value);
  }
}
