package norvora.core.impl.mapper;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.impl.SearchServiceMapper;
import norvora.core.impl.search.datatypes.IDataTypeConverter;
import norvora.core.impl.util.FieldSorter;
import norvora.core.impl.util.SearchAdaptorFactory;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.intf.SearchService;
import norvora.core.struct.SearchServiceFieldDtls;
import norvora.core.struct.SearchServiceFieldDtlsList;
import norvora.core.struct.SearchServiceKey;
import norvora.message.GSSSEARCHSERVER;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Class that holds related objects relating to a search service. This can be called to extract
 * values from the related objects.
 *
 */
public class RelatedObjectsProcessor {

  /* Constants for processing. */
  private static final String kDtlsSuffix = "Dtls";

  private final SearchServiceMapper theMapper;
  private final SearchServiceKey searchServiceKey;
  private final String searchServiceId;
  private final SearchServiceFieldDtlsList fields;
  private final List<?> relatedObjects;

  /**
   * Creates a processor for the related objects of a search service.
   *
   * @param mapper
   *          The Search Service Mapper
   * @param serviceKey
   *          Search Service Key of object
   * @param relatedObjectList
   *          Objects relating to this one. Field values are
   *          looked up in them.
   * @throws AppException
   *           Application exception.
   * @throws InformationalException
   *           Informational
   */
  public RelatedObjectsProcessor(SearchServiceMapper mapper,
    SearchServiceKey serviceKey, List<?> relatedObjectList)
    throws AppException, InformationalException {
    theMapper = mapper;
    searchServiceId = serviceKey.searchServiceId;
    searchServiceKey = serviceKey;
    final SearchService serviceObj =
      SearchServiceFactory.newInstance();
    fields = serviceObj.getFields(searchServiceId);
    // getFieldValuesAsStringArray indexes its result by fields.dtls, so the list's order after
    // this call fixes each value's position.
    FieldSorter.getFieldsInOrder(fields);

    relatedObjects = relatedObjectList;
  }

  /**
   * Return related object values as a string.
   *
   * @return The string array containing the related objects.
   * @throws InformationalException
   *           Informational
   * @throws AppException
   *           Application Exception
   */
  public String[] getFieldValuesAsStringArray()
    throws AppException, InformationalException {
    // There is one entry per configured field, and entry i belongs to fields.dtls item i. An empty
    // field list gives an empty array.
    final String strArr[] = new String[fields.dtls.size()];
    for (int i = 0; i < fields.dtls.size(); i++) {
      final SearchServiceFieldDtls field = fields.dtls.get(i);
      strArr[i] = getFieldValueAsString(field);
    }
    return strArr;
  }

  private String getFieldValueAsString(
    SearchServiceFieldDtls field)
    throws AppException, InformationalException {
    String result;

    final Object value = getFieldValueFromObjectList(field);

    final IDataTypeConverter converter =
      SearchAdaptorFactory.getDataTypeConverter();
    // The type is checked before the value is looked at. A field with a missing or unknown type
    // fails the whole array, even when its value is empty.
    if (field.type == null ||
      !converter.isValidDatatype(field.type)) {
      GSSLogger.error(new LocalisableString(
        GSSTRACE.MAPPER_FIELD_MISSING1)
        .arg(field.name).getMessage());
      throw new AppException(
        GSSSEARCHSERVER.ERR_SEARCH_SERVICE_IMPORT_FIELDS);
    }
    // Null and empty-string values both become "" without calling the converter.
    if (value == null || "".equals(value)) {
      result = "";
    } else {
      result = converter.getAsString(value, field.type);
    }

    return result;
  }

  /**
   * Looks up a field value in the related objects. If none of
   * them holds the field, the mapper is asked for the value.
   *
   * @param field
   *          The search service field.
   * @return The value of the field.
   * @throws AppException
   *           Application Exception
   * @throws InformationalException
   *           Informational
   */
  private Object getFieldValueFromObjectList(
    SearchServiceFieldDtls field)
    throws AppException, InformationalException {
    Object result = null;
    try {
      if (relatedObjects != null) {
        final Object[] objects = relatedObjects.toArray();
        // The first related object that yields a non-null value wins, and later objects are not
        // checked. A value that is null in every object falls through to the mapper.
        for (int i = 0; i < objects.length && result == null; i++) {
          final Object currentObject = objects[i];
          result = getFieldIfInObject(currentObject, field);
        }
      }
      if (result == null) {
        // The mapper is asked even when relatedObjects is null, and it then receives null.
        result = theMapper.getFieldValue(searchServiceKey,
          relatedObjects, field);
      }
    } catch (final IllegalAccessException illEx) {
      GSSLogger.error(new LocalisableString(
        GSSTRACE.MAPPER_FIELD_MISSING2)
        .arg(field.name).arg(field.entityName)
        .getMessage());
      throw new AppException(
        GSSSEARCHSERVER.ERR_SEARCH_GETOBJVALUE_PROBLEM);
    }
    return result;
  }

  /**
   * Checks entity class for a specified field value. Returns
   * null if no field is found.
   *
   * @param object
   *          The object to get values from.
   * @param field
   *          The search service field.
   * @return If the field exists in the entity, the value is
   *         pulled out.
   * @throws IllegalArgumentException
   *           Exception.
   * @throws IllegalAccessException
   *           Exception.
   */
  private static Object getFieldIfInObject(final Object object,
    SearchServiceFieldDtls field)
    throws IllegalArgumentException, IllegalAccessException {
    final String fieldName = field.name;
    final String entityName = field.entityName;
    final Class<?> objectClass = object.getClass();

    final String className = objectClass.getName();
    // Only objects whose class name ends with entityName plus "Dtls" are read. For example, entity
    // "Person" matches a class ending "PersonDtls", and also one ending "XPersonDtls". An empty
    // entity name matches nothing.
    if (!"".equals(entityName)
      && className.endsWith(entityName + kDtlsSuffix)) {
      final Field theField = getField(objectClass, fieldName);
      if (theField != null) {
        // An object that matches but holds null in the field returns null, so the search continues
        // with the next object.
        return theField.get(object);
      }
    }

    return null;
  }

  /**
   * Gets the public field from the class whose name matches the
   * trimmed field name.
   *
   * @param cls
   *          The class containing the field
   * @param fieldName
   *          The field name
   * @return The field itself, or null if there is none
   */
  private static Field getField(Class<?> cls,
    String fieldName) {
    Field field = null;

    final Field[] fields = cls.getFields();
    // The configured name is trimmed, so "name " still matches a public field called "name".
    final String tmpFn = fieldName.trim();
    // The loop runs backwards without stopping. If several public fields share the name, the one
    // at the lowest index is kept.
    for (int i = fields.length; --i >= 0;) {
      if (fields[i].getName().equals(tmpFn)) {
        field = fields[i];
      }
    }
    return field;
  }

}
