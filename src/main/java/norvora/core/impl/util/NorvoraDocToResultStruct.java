package norvora.core.impl.util;

import norvora.core.impl.search.datatypes.IDataTypeConverter;
import norvora.core.struct.NorvoraDocument;
import norvora.core.struct.NorvoraField;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Convert a Lucene admin Document into a result structure object based on a
 * dictionary map
 */
public final class NorvoraDocToResultStruct {

  private NorvoraDocToResultStruct() {
  }

  /**
   * Convert a lucene document, document, against the fieldNameDictionary,
   * dictionary, to form a result structure object, structObj.
   * 
   * @param document
   *          the document to convert.
   * @param structObj
   *          the structure object to populate.
   * @param dictionary
   *          the field dictionary that associates the doucument fields to the
   *          populated structure object field.
   * @return the object created by populating the passed structure object field
   *         with datat from the passed document
   */
  @SuppressWarnings("unchecked")
  public static Object convert(NorvoraDocument document, Object structObj,
    HashMap<String, String> dictionary) {

    // Only fields declared on the struct's own class are filled, not inherited ones, whatever
    // their visibility.
    final Field[] fields = structObj.getClass().getDeclaredFields();
    for (int i = 0; i < fields.length; i++) {
      final Field cur = fields[i];

      // The dictionary maps a struct field name to an index field name. A missing or empty entry
      // falls back to the struct field's own name.
      final String nameInIndex = dictionary.get(cur.getName());

      NorvoraField value;

      // If a dictionary entry with non-zero length was found, then grab the
      // field out of the document using
      // that value. Otherwise, use the field's name.
      if ((nameInIndex != null) && (nameInIndex.length() > 0)) {
        value = getFieldValue(document, nameInIndex);
      } else {
        value = getFieldValue(document, cur.getName());
      }

      // Actually write the value into our field.
      // Get a converter to do this for us.
      if ((value != null) && (value.value != null)) {
        final IDataTypeConverter converter = SearchAdaptorFactory
          .getDataTypeConverter();
        converter.set(cur, structObj, value);
      }

    }
    return structObj;
  }

  /**
   * Pull a given field out of a lucene document by searching the listings of
   * fields in that document.
   */
  @SuppressWarnings("unchecked")
  private static NorvoraField
    getFieldValue(NorvoraDocument document, String fieldName) {
    NorvoraField value = null;

    // Names match case-insensitively, and the first matching field in document order is used.
    for (int i = 0; (i < document.fields.dtls.size()) && (null == value); i++) {
      final NorvoraField curField = document.fields.dtls.item(i);
      if (curField.name.equalsIgnoreCase(fieldName)) {
        value = curField;
      }
    }
    return value;
  }
}
