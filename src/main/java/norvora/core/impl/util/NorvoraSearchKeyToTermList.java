package norvora.core.impl.util;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.intf.SearchService;
import norvora.core.struct.NorvoraTerm;
import norvora.core.struct.NorvoraTermList;
import norvora.core.struct.DateTerm;
import norvora.core.struct.DateTimeTerm;
import norvora.core.struct.SearchServiceFieldDtls;
import norvora.core.struct.SearchServiceFieldDtlsList;
import norvora.core.struct.StandardTerm;
import norvora.message.GSSSEARCHSERVER;
import norvora.message.GSSTRACE;
import norvora.util.cache.LeastRecentlyUsedCache;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Given an Object and a field name dictionary, create a NorvoraTermList
 * structure. The object's public fields will be enumerated, and written into
 * the appropriate Term fields in the structure. The searchBy field for each of
 * the searchByxxxx Boolean flags will be used to determine if the term is
 * included or overlooked.
 */
public final class NorvoraSearchKeyToTermList {

  /**
   * Program boolean data type.
   */
  private static final String kTypeBoolean = "Boolean";

  /**
   * Program date data type
   */
  private static final String kTypeDate = "Date";

  /**
   * Program datetime data type
   */
  private static final String kTypeDateTime = "DateTime";

  /**
   * Program string data type.
   */
  private static final String kTypeString = "String";

  /**
   * Program number data type.
   */
  private static final String kTypeLong = "long";

  /**
   * Program number data type.
   */
  private static final String kTypeInt = "int";

  /**
   * Program number data type.
   */
  private static final String kTypeShort = "short";

  /**
   * Constant to describe the prefix for a Boolean flag on the source structure
   * which indicates if the associated field should not be taken into account in
   * the result list.
   */
  private static final String kSearchByPrefix = "searchBy";

  /** Schema field types, by search service ID and schema field name */
  private static LeastRecentlyUsedCache<String, String> stTypeCache;

  /** Cache size for mapping NORVORA field with schema field */
  private static final int kCacheSize = 500;

  /**
   * Instance creation is denied, this is a utility class, so this is overkill.
   */
  private NorvoraSearchKeyToTermList() {
    init();
  }

  /** Initialise the statics used in this class. */

  private synchronized static void init() {
    // Created lazily. getType also calls this, so the cache exists before its first use even
    // though no instance is ever made.
    if (stTypeCache == null) {
      // Holds at most 500 types, keyed by "serviceId.fieldName", e.g. "S1.surname".
      stTypeCache = new LeastRecentlyUsedCache<String, String>(kCacheSize);
    }
  }

  /**
   * Given a searchObject and a dictionary of values, translate that searchKey
   * into a Term List that will match the dictionary.
   * 
   * @param searchKey
   *          The searchKey
   * @param fieldNameDictionary
   *          The field name dictionary
   * @param searchServiceID
   *          search service identifier.
   * @return A converted termlist.
   */
  @SuppressWarnings("unchecked")
  protected static NorvoraTermList convert(Object searchKey,
    HashMap<String, String> fieldNameDictionary, String searchServiceID)
    throws AppRuntimeException {
    // Only fields declared directly on the key's class are considered.
    final Field[] fields = searchKey.getClass().getDeclaredFields();
    final NorvoraTermList termList = new NorvoraTermList();

    for (int i = 0; i < fields.length; i++) {
      final Field cur = fields[i];
      final String fieldName = cur.getName();

      // If the field begins with "searchBy", then skip it.
      if (!fieldName.startsWith(kSearchByPrefix)) {
        // Only proceed if the flag searchByxxxx is true
        if (NorvoraSearchKeyToTermList.searchBy(searchKey, fieldName)) {

          // A field without a matching searchBy flag was already skipped, because searchBy returns
          // false when no flag is found.
          final int modifiers = cur.getModifiers();

          // Only write out public members.
          if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)) {

            // The dictionary maps a key field name to its schema field name. Unmapped fields use
            // their own name.
            String convertedFieldName = fieldNameDictionary.get(fieldName);

            if (convertedFieldName == null) {
              convertedFieldName = fieldName;
            }

            // The type is looked up by schema name. A field absent from the schema gives a null
            // type and ends in the unsupported-type branch.
            String fldType = NorvoraSearchKeyToTermList.getType(
              convertedFieldName, searchServiceID);

            try {
              GSSLogger
                .infoAlways(new LocalisableString(GSSTRACE.KEYTERM_CONVERT3)
                  .arg(fldType).getMessage());

              // String, Boolean, long, int and short fields all become standard terms. Type names
              // match case-insensitively.
              if (kTypeString.equalsIgnoreCase(fldType)) {

                addStandardTerm(termList, convertedFieldName, fieldName, cur,
                  searchKey, fields, searchServiceID);

              } else if (kTypeDate.equalsIgnoreCase(fldType)) {

                addDateTerm(termList, convertedFieldName, fieldName, cur,
                  searchKey, fields);

              } else if (kTypeDateTime.equalsIgnoreCase(fldType)) {

                addDateTimeTerm(termList, convertedFieldName, fieldName, cur,
                  searchKey, fields);

              } else if (kTypeBoolean.equalsIgnoreCase(fldType)) {

                addStandardTerm(termList, convertedFieldName, fieldName, cur,
                  searchKey, fields, searchServiceID);

              } else if (kTypeLong.equalsIgnoreCase(fldType)) {

                addStandardTerm(termList, convertedFieldName, fieldName, cur,
                  searchKey, fields, searchServiceID);

              } else if (kTypeInt.equalsIgnoreCase(fldType)) {

                addStandardTerm(termList, convertedFieldName, fieldName, cur,
                  searchKey, fields, searchServiceID);

              } else if (kTypeShort.equalsIgnoreCase(fldType)) {

                addStandardTerm(termList, convertedFieldName, fieldName, cur,
                  searchKey, fields, searchServiceID);

              } else {
                // Not a supported type, so skip it.
                GSSLogger.warning(new LocalisableString(
                  GSSTRACE.KEYTERM_CONVERT1).arg(convertedFieldName)
                  .arg(fldType).getMessage());
              }
            } catch (IllegalArgumentException e) {
              GSSLogger.warning(new LocalisableString(GSSTRACE.KEYTERM_CONVERT1)
                .arg(searchKey.toString()).getMessage(), e);
              throw new AppRuntimeException(
                GSSSEARCHSERVER.ERR_SEARCH_SERVICE_DATA_CONVERSION, e);
            }
          }
        }
      }
    }
    return termList;
  }

  /**
   * Helper method to add a standard term
   * 
   * @param termList
   * @param convertedFieldName
   * @param fieldName
   * @param field
   * @param searchKey
   * @param fields
   * @param serviceId
   */
  static void addStandardTerm(NorvoraTermList termList,
    String convertedFieldName, String fieldName, Field field, Object searchKey,
    Field[] fields, String serviceId) {

    NorvoraTerm cTerm = new NorvoraTerm();
    StandardTerm term = new StandardTerm();
    term.field = convertedFieldName;

    try {
      final Object fieldValue = field.get(searchKey);
      // A null field value produces no term at all.
      term.value = (fieldValue == null) ? null : fieldValue.toString();
    } catch (IllegalArgumentException e) {
      throw new AppRuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
    cTerm.termType = "standard";
    cTerm.stdTerm = term;

    if ((term.value != null)) {
      // Check if the user attached any
      // percentages and possibly strip them off.
      term.value = stripPercentages(term.value);

      // Tokenized fields get a trailing '*'. Example: "%smi%" becomes "smi" and then "smi*".
      // Untokenized fields keep the stripped value as is.
      if (!isUntokenized(convertedFieldName, serviceId)) {
        term.value = term.value + '*';
      }
      // Field has been included in search
      termList.dtls.add(cTerm);
    }
  }

  /**
   * Helper method to add dATE term
   * 
   * @param termList
   * @param convertedFieldName
   * @param fieldName
   * @param field
   * @param searchKey
   * @param fields
   */
  static void addDateTerm(NorvoraTermList termList, String convertedFieldName,
    String fieldName, Field field, Object searchKey, Field[] fields) {

    NorvoraTerm cTerm = new NorvoraTerm();
    DateTerm term = new DateTerm();
    term.field = convertedFieldName;

    try {
      term.value = (Date) field.get(searchKey);
    } catch (IllegalArgumentException e) {
      throw new AppRuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }

    if (term.value != null) {
      // The term is added only when its searchBy flag is true. When called from convert, it always
      // is.
      boolean fieldEnabled = NorvoraSearchKeyToTermList.searchBy(searchKey,
        field.getName());

      cTerm.termType = "date";
      cTerm.dtTerm = term;
      if (fieldEnabled) {
        termList.dtls.add(cTerm);
      }
    }
  }

  /**
   * HAndle datetime term.
   * 
   * @param termList
   * @param convertedFieldName
   * @param fieldName
   * @param field
   * @param searchKey
   * @param fields
   */
  static void addDateTimeTerm(NorvoraTermList termList,
    String convertedFieldName, String fieldName, Field field, Object searchKey,
    Field[] fields) {

    NorvoraTerm cTerm = new NorvoraTerm();
    DateTimeTerm term = new DateTimeTerm();
    term.field = convertedFieldName;
    try {
      term.value = (DateTime) field.get(searchKey);
    } catch (IllegalArgumentException e) {
      throw new AppRuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }

    if (term.value != null) {
      // The term is added only when its searchBy flag is true. When called from convert, it always
      // is.
      boolean fieldEnabled = NorvoraSearchKeyToTermList.searchBy(searchKey,
        field.getName());
      cTerm.termType = "datetime";
      cTerm.dateTimeTerm = term;

      if (fieldEnabled) {
        termList.dtls.add(cTerm);
      }
    }
  }

  /**
   * Helper method to find field type from search service
   * 
   * @param fieldName
   *          schema field name
   * 
   * @param searchServiceID
   *          search service id
   * @return the search engine field type. One of "String", "Date", "Boolean",
   *         etc.
   */
  static synchronized String getType(String fieldName, String searchServiceID) {

    // Needed because no instance is ever constructed to run init.
    if (stTypeCache == null) {
      init();
    }
    String cachedType = NorvoraSearchKeyToTermList.stTypeCache.get(searchServiceID
      + '.' + fieldName);
    String type = cachedType;

    if (cachedType == null) {
      boolean found = false;
      final SearchService service = SearchServiceFactory
        .newInstance();
      try {
        SearchServiceFieldDtlsList fields = service.getFields(searchServiceID);
        // Scans from the end, and the match on the schema name is case-sensitive, unlike the
        // searchBy lookup.
        for (int i = fields.dtls.size(); --i >= 0 && !found;) {
          SearchServiceFieldDtls field = fields.dtls.item(i);
          if (field.name.equals(fieldName)) {
            found = true;
            type = field.type;
          }
        }
        NorvoraSearchKeyToTermList.stTypeCache.put(searchServiceID + '.'
          + fieldName, type);
      } catch (AppException e) {
        throw new AppRuntimeException(e);
      } catch (InformationalException e) {
        throw new AppRuntimeException(e);
      }
    } else {
      type = cachedType;
    }
    return type;
  }

  /**
   * Is the field represented by the passed fieldName untokenized?
   * 
   * @param fieldName
   *          name of the field to check.
   * @param searchServiceID
   *          the code representing the search service currently being executed.
   * @return if the field name search is untokenized, then indicate that fact.
   */
  static boolean isUntokenized(String fieldName, String searchServiceID) {
    // Not cached: the service fields are read again for every non-null standard term.
    SearchService service = SearchServiceFactory
      .newInstance();
    boolean result = false;
    boolean found = false;
    try {
      SearchServiceFieldDtlsList fields = service.getFields(searchServiceID);
      for (int i = fields.dtls.size(); --i >= 0 && !found;) {
        SearchServiceFieldDtls field = fields.dtls.item(i);
        if (field.name.equals(fieldName)) {
          found = true;
          // A field absent from the schema counts as tokenized, so '*' is appended.
          result = field.untokenized;
        }
      }
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
    return result;
  }

  /**
   * A helper method to parse out the searchByXXXX flags referenced in this and
   * subclasses and to interpret them correctly. If the searchByxxxxx value
   * cannot be found, then this method returns false.
   */
  private static boolean searchBy(Object searchKey, String fieldName) {
    final String searchByFieldName = kSearchByPrefix
      + fieldName;
    final Field[] fields = searchKey.getClass().getDeclaredFields();
    boolean result = false;
    for (Field cur : fields) {

      // The declaring class is always the key's own class. If that class is private, the call
      // fails before any flag is read.
      if (Modifier.isPrivate(cur.getDeclaringClass().getModifiers())) {
        String msg = GSSTRACE.KEYTERM_SEARCHBY_CLASS.toString();
        GSSLogger.warning(String.format(msg, searchKey.getClass()
          .getCanonicalName()));
        throw new AppRuntimeException(
          GSSSEARCHSERVER.ERR_SEARCHCLASS_ACCESS_ERROR);
      }

      // The flag name matches case-insensitively, so field "surname" is controlled by
      // "searchBySurname".
      if (cur.getName().equalsIgnoreCase(searchByFieldName)) {
        try {
          result = cur.getBoolean(searchKey);
        } catch (IllegalAccessException e) {
          String msg = GSSTRACE.KEYTERM_SEARCHBY.toString();
          GSSLogger.warning(String.format(msg, cur.getName(), searchKey
            .getClass().getCanonicalName()));
          throw new AppRuntimeException(
            GSSSEARCHSERVER.ERR_SEARCHFIELD_ACCESS_ERROR);
        }
        // The first matching flag decides, and later ones are not read.
        break;
      }
    }
    return result;
  }

  /**
   * Strips a leading and a trailing percentage and then a trailing asterisk
   * from the search term.
   * 
   * @param in
   *          the search term string
   * @return the stripped search term
   */
  private static String stripPercentages(String in) {
    String result = in;

    // An empty term is returned unchanged.
    if (in.length() < 1) {
      return in;
    }

    // At most one leading and one trailing '%' are removed, then one trailing '*'. Examples:
    // "%%ab" gives "%ab", and "ab%*" gives "ab%".
    if (result.charAt(0) == '%') {
      result = result.substring(1, result.length());
    }

    if ((result.length() > 0) && (result.charAt(result.length() - 1) == '%')) {
      result = result.substring(0, result.length() - 1);
    }

    if ((result.length() > 0) && (result.charAt(result.length() - 1) == '*')) {
      result = result.substring(0, result.length() - 1);
    }
    return result;
  }
}
