package norvora.core.impl.util;

import norvora.core.impl.SearchServiceRow;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.intf.SearchService;
import norvora.core.struct.NorvoraDocument;
import norvora.core.struct.NorvoraField;
import norvora.core.struct.SearchServiceDtls;
import norvora.core.struct.SearchServiceFieldDtls;
import norvora.core.struct.SearchServiceFieldDtlsList;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowDtls;
import norvora.message.GSSSEARCHSERVER;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;

/**
 * Create the lucene documents.
 * 
 * 
 */
public final class DocumentCreator {

  private DocumentCreator() {
  }

  /**
   * Utility method to create documents. The returned document is an in-memory
   * representation of a document in the index.
   * 
   * @param searchServiceDtls
   *          the settings for the SearchService
   * @param serviceFields
   *          the content of the fields in the search service
   * @param currentRow
   *          The file row to import into a Document
   * @return the document created from the currentRow and serviceFields
   * @throws AppException
   *           document creation fault
   */
  public static NorvoraDocument createDocument(
    SearchServiceDtls searchServiceDtls,
    SearchServiceFieldDtlsList serviceFields,
    SearchServiceRowDtls currentRow) throws AppException, InformationalException {

    // The service details are read again by id. From them only extKeyName is used, to pick the
    // unique id field.
    SearchService searchServiceObj = SearchServiceManager
      .getSearchService(searchServiceDtls.searchServiceId);

    SearchServiceKey ssKey = new SearchServiceKey();
    ssKey.searchServiceId = searchServiceDtls.searchServiceId;

    SearchServiceDtls searchService = searchServiceObj.read(ssKey);

    final NorvoraDocument doc = new NorvoraDocument();
    doc.isDeleted = currentRow.deleted;
    // The name comes from the row's service id, not from the passed details.
    doc.searchServiceName = currentRow.searchServiceId;

    // Get the fields in the order of the search service schema
    final SearchServiceFieldDtls[] fieldsInOrder = FieldSorter
      .getFieldsInOrder(serviceFields);

    // Get the bits to index for each field
    String[] tokens = CommaDelimitedString.getTokens(SearchServiceRow
      .getIndexString(currentRow));
    // Tokens map to fields by position, so fewer tokens than fields is fatal. Extra tokens beyond
    // the field count are ignored.
    if (tokens.length < fieldsInOrder.length) {
      final String traceMsg = new LocalisableString(GSSTRACE.SS_MANAGER_DOC_CREATE)
        .arg(currentRow.indexString).arg(doc.searchServiceName)
        .arg(tokens.length).arg(fieldsInOrder.length).getMessage();
      GSSLogger.error(traceMsg);
      throw new AppRuntimeException(
        GSSSEARCHSERVER.ERR_SEARCH_SERVICE_IMPORT_FIELDS);
    }
    // Now we have the data, so use it.
    for (int i = 0; i < fieldsInOrder.length; i++) {
      NorvoraField field = new NorvoraField();
      field.name = fieldsInOrder[i].name;
      field.value = tokens[i];
      field.isIndexed = fieldsInOrder[i].indexed;
      field.isStored = fieldsInOrder[i].stored;
      field.type = fieldsInOrder[i].type;
      field.untokenized = fieldsInOrder[i].untokenized;
      // Added at index i, which keeps the document fields in schema order.
      doc.fields.dtls.add(i, field);
      // The external key name is matched case-insensitively. If several fields match, the last one
      // becomes the unique id.
      if (fieldsInOrder[i].name.equalsIgnoreCase(searchService.extKeyName)) {
        doc.uniqueIdField = field;
      }
    }

    // Every document must carry its external key field, otherwise creation fails.
    if (doc.uniqueIdField == null) {
      throw new AppRuntimeException(GSSSEARCHSERVER.ERR_EXTKEY_FIELD_NOT_FOUND);
    }
    return doc;
  }
}
