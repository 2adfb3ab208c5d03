package norvora.core.impl;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.fact.SearchServiceRowFactory;
import norvora.core.impl.mapper.GetMapperImplementation;
import norvora.core.impl.mapper.RelatedObjectsProcessor;
import norvora.core.impl.util.CommaDelimitedString;
import norvora.core.impl.util.GSSTime;
import norvora.core.struct.SearchServiceFieldDtls;
import norvora.core.struct.SearchServiceKey;
import norvora.core.struct.SearchServiceRowDtls;
import norvora.core.struct.SearchServiceRowDtlsList;
import norvora.core.struct.SearchServiceRowKey;
import norvora.message.GSSSEARCHSERVER;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Writes staging rows for a search service and hands the object-specific work to a mapper resolved
 * from the searchServiceId. Each object list becomes one row keyed by searchServiceId plus
 * external key.
 */
public class SearchServiceMapper implements Mapper {

  /** This is the key to the collection of search service Ids referenced in a transaction.
   * 
   */
  public static final String kSearchServiceIDs = "gss.serviceIds"; //$NON-NLS-1$

  /**
   * Maximum byte length of each chunk of the index string.
   */
  private static final int kMaxIndexStringLength = 512;

  /**
   * Used both to encode the index string and to decode each chunk, so the chunk byte counts are
   * UTF-8 byte counts.
   */
  private static final String kUTF8 = "UTF-8"; //${noNLS} //$NON-NLS-1$

  /**
   * This method adds a Search Service Id to a set of collected search service ids.
   * 
   * @param searchServiceId The search service id to be added
   * @param serviceIDSet A collection of search service ids collected so far
   */
  public static final void addSearchServiceID(String searchServiceId, Object serviceIDSet)
  {
    // A new set is stored in facade scope on first use, so later lookups under kSearchServiceIDs
    // in the same transaction return it.
    HashSet<String> searchServiceIDs;
    
    // See if we already have a set started, and if not, create one and 
    // associate it with the transaction.
    if (serviceIDSet == null) {
      searchServiceIDs = new HashSet<String>();
      TransactionInfo.setFacadeScopeObject(kSearchServiceIDs, searchServiceIDs);
    } else {
      // Unchecked cast: whatever is stored under kSearchServiceIDs must be a HashSet of String,
      // otherwise this throws ClassCastException.
      searchServiceIDs = (HashSet<String>) serviceIDSet;
    }
    // Add the searchServiceId to the set. Obviously it will only be added once.
    searchServiceIDs.add(searchServiceId);
  }


  public final void insert(SearchServiceKey key, Object dtls)
      throws AppException, InformationalException {
    norvora.core.intf.SearchServiceRow searchServiceRowObj = SearchServiceRowFactory.newInstance();

    List objectList = null;
    List<List<?>> listOfObjectLists = null;

    // Only AppExceptions from these two calls are swallowed. An AppException from getExtKey inside
    // the loop below still propagates.
    try {
      objectList = getObjectList(key, dtls);
      listOfObjectLists = getListOfObjectLists(objectList);
    } catch (AppException e) {
      // An AppException is thrown if the searchserviceid does not correspond to a
      // mapper implementation, in which case we will leave the listOfObjectLists
      // as null. This just means that no record is added to the staging db.
    }
    
    Object serviceIDSet = TransactionInfo.getFacadeScopeObject(kSearchServiceIDs);

    if (listOfObjectLists != null && !listOfObjectLists.isEmpty()) {

      for (int i = 0; i < listOfObjectLists.size(); i++) {
        List objList = listOfObjectLists.get(i);
        SearchServiceRowDtls searchServiceRow = getRowDtls(objList, key);
        // Objects without an external key get no row at all.
        if (searchServiceRow != null && searchServiceRow.extKey != null
            && searchServiceRow.extKey.length() > 0) {
          searchServiceRowObj.insert(searchServiceRow);
          addSearchServiceID(searchServiceRow.searchServiceId, serviceIDSet);
        }
      }
    }
  }

  /**
   * Normalises the mapper output to a list of rows. A null or empty list gives null. If the first
   * element is a List, the whole list is taken as a list of rows, judged on that element only.
   * Otherwise the list is one row, e.g. [a, b] becomes [[a, b]].
   */
  private List<List<?>> getListOfObjectLists(List<?> expectedListOfObjects) {
    if (expectedListOfObjects != null && !expectedListOfObjects.isEmpty()) {
      Object firstItem = expectedListOfObjects.get(0);

      if (firstItem instanceof java.util.List) {
        return (List<List<?>>) expectedListOfObjects;
      } else {
        List<List<?>> listOfLists = new ArrayList<List<?>>();
        listOfLists.add(expectedListOfObjects);
        return listOfLists;
      }
    } else {
      return null;
    }
  }

  private SearchServiceRowDtls getRowDtls(List objList, SearchServiceKey key)
      throws AppException, InformationalException {
    String extKey = getExtKey(key, objList);
    SearchServiceRowDtls searchServiceRow = null;

    if (extKey != null && extKey.length() > 0) {
      String wholeIndexString = getIndexString(key, objList);

      searchServiceRow = new SearchServiceRowDtls();
      searchServiceRow.deleted = false;

      searchServiceRow.searchServiceId = key.searchServiceId;
      searchServiceRow.extKey = extKey;

      // Set up new extension objects
      searchServiceRow.indexString = wholeIndexString;
      searchServiceRow.lastWritten = GSSTime.getTime();
      // No separator between the two parts, e.g. service "SVC" and external key "42" give "SVC42".
      // modify builds the same key, so both must change together.
      searchServiceRow.objRowId = key.searchServiceId + extKey;

      // Must run after indexString is set, because it replaces indexString with its first chunk.
      processIndexExtensions(searchServiceRow);
    }
    return searchServiceRow;
  }

  /**
   * Updates the provided {@link SearchServiceRowDtls} to include extended rows
   * as necessary. If the provided {@link SearchServiceRowDtls}'s index string
   * exceeds the maximum chunk length, then the string is broken into smaller
   * strings; the first one stays in the row and the rest are added as
   * extensions via {@link SearchSrvcRowExt}.
   * 
   * @param searchServiceRow This contains the field value data associated with
   * the object.
   * 
   * @throws AppException General Exception.
   * @throws InformationalException Informational details.
   */
  public static void processIndexExtensions(SearchServiceRowDtls searchServiceRow)
      throws AppException, InformationalException {
    try {
      // Despite the name, the chunks are at most 512 UTF-8 bytes, not 512 characters.
      List<String> indexStringIn512CharChunks = breakIndexString(searchServiceRow.indexString);
      // breakIndexString never returns an empty list, so get(0) always has an element.
      searchServiceRow.indexString = indexStringIn512CharChunks.get(0);
      if (indexStringIn512CharChunks.size() > 1) {
        searchServiceRow.extended = true;
        SearchSrvcRowExt.addExtensions(searchServiceRow, indexStringIn512CharChunks);
      }
    } catch (UnsupportedEncodingException e) {
      throw new AppException(GSSTRACE.UNSUPPORTED_ENCODING_TYPE, e);
    }
  }

  /**
   * Every chunk is at most 512 bytes, counting a leading pad space. Each cut lands on the start of
   * a UTF-8 character. Example: 1200 ASCII bytes whose first cut lands after a space give 512
   * bytes, then " " plus 511 bytes, then the remaining 177 bytes.
   */
  private static List<String> breakIndexString(String indexString)
      throws UnsupportedEncodingException {

    List<String> substrings = new ArrayList<String>();
    // Split the UTF-8 bytes of the index string into 512 byte chunks.
    final byte[] wholeIndexString = indexString.getBytes(kUTF8);
    int stringPos = 0;
    // If we ended the previous sub-string on a white space, we want to make sure
    // our new string starts with the same white space until the next non-white
    // character. Otherwise lucene could end up matching the first parts of two
    // different full words because our break fell midway through a word.
    boolean lastStringEndedWhitespace = false;
    while (stringPos < wholeIndexString.length) {
      // The test is strict, so a remainder of exactly 512 bytes takes the chunking branch. It
      // still fits in one chunk when no pad is due.
      if (wholeIndexString.length - stringPos < kMaxIndexStringLength) {
        if (lastStringEndedWhitespace) {
          substrings.add(" " + new String(wholeIndexString, stringPos,
              wholeIndexString.length - stringPos, kUTF8)); //$NON-NLS-N$
        } else {
          substrings.add(new String(wholeIndexString, stringPos,
              wholeIndexString.length - stringPos, kUTF8)); //$NON-NLS-N$
        }
        stringPos = wholeIndexString.length;
      } else {
        String substring;
        // If the previous string ended on white space, make sure that the next
        // one starts on the next space too. So, effectively we're only storing
        // kMaxIndexStringLength-1 bytes because one of the characters is
        // our artificial space padding. A chunk ends before a character whose
        // UTF-8 bytes would straddle the chunk boundary.
        int length = lastStringEndedWhitespace ? kMaxIndexStringLength - 1 : kMaxIndexStringLength;
        // A byte of the form 10xxxxxx continues a multi-byte character. Stepping back past such
        // bytes moves the cut to a character start; for valid UTF-8 that is at most three steps.
        while (stringPos + length < wholeIndexString.length
            && (wholeIndexString[stringPos + length] & 0xC0) == 0x80) {
          length--;
        }
        if (lastStringEndedWhitespace) {
          substring = " " + new String(wholeIndexString, stringPos, length, kUTF8);
          stringPos += length;
        } else {
          substring = new String(wholeIndexString, stringPos, length, kUTF8);
          stringPos += length;
        }
        // Add the current substring
        substrings.add(substring);
        // Get the last character of the current substring, and check to see if
        // it's a white space. We want to keep the next substring aligned to the
        // next non-white-space so that full word matching can occur.
        lastStringEndedWhitespace = Character.isWhitespace((substring.charAt(substring.length()-1)));
      }
    }
    // If the list is empty then we pass in an empty String,
    // it is the caller's responsibility to handle null/empty Strings.
    if (substrings.size() == 0) {
      // Reached only for an empty index string.
      substrings.add("");
    }

    return substrings;
  }

  /**
   * Unlike insert, this updates the existing row under the same searchServiceId plus extKey key.
   */
  public final void modify(SearchServiceKey key, Object dtls)
      throws AppException, InformationalException {
    norvora.core.intf.SearchServiceRow searchServiceRowObj = SearchServiceRowFactory.newInstance();

    List objectList = null;
    List<List<?>> listOfObjectLists = null;

    try {
      objectList = getObjectList(key, dtls);
      listOfObjectLists = getListOfObjectLists(objectList);
    } catch (AppException e) {
      // An AppException is thrown if the searchserviceid does not correspond to a
      // mapper implementation, in which case we will leave the listOfObjectLists
      // as null. This just means that no record is added to the staging db.
    }
    
    Object serviceIDSet = TransactionInfo.getFacadeScopeObject(kSearchServiceIDs);

    if (listOfObjectLists != null && !listOfObjectLists.isEmpty()) {

      for (int i = 0; i < listOfObjectLists.size(); i++) {
        List objList = listOfObjectLists.get(i);
        SearchServiceRowKey searchServiceRowKey = new SearchServiceRowKey();
        String extKey = getExtKey(key, objList);
        if (extKey != null && extKey.length() > 0) {
          searchServiceRowKey.objRowId = key.searchServiceId + extKey;
          // Old extension rows are removed before the row is rebuilt. Otherwise chunks from a
          // longer earlier index string would remain.
          SearchSrvcRowExt.removeExtensionRows(searchServiceRowKey);
       
          SearchServiceRowDtls searchServiceRow = getRowDtls(objList, key);

          searchServiceRowObj.modify(searchServiceRowKey, searchServiceRow);
          addSearchServiceID(searchServiceRow.searchServiceId, serviceIDSet);
        }
      }
    }
  }


  public final String getIndexString(SearchServiceKey key, List objList)
      throws AppException, InformationalException {

    RelatedObjectsProcessor relatedObjectsProcessor =
        new RelatedObjectsProcessor(this, key, objList);

    String[] indexStringArray = relatedObjectsProcessor.getFieldValuesAsStringArray();

    String indexString = CommaDelimitedString.createCommaDelimitedString(indexStringArray);

    return indexString;

  }

  /**
   * insert and modify treat an AppException from this lookup as meaning no mapper exists for the
   * service.
   */
  @Override
  public final List<?> getObjectList(SearchServiceKey key, Object dtls)
      throws AppException, InformationalException {

    Mapper feedMapper = GetMapperImplementation.getMapperIfImplemented(key.searchServiceId);

    return feedMapper.getObjectList(key, dtls);

  }

  @Override
  public final String getExtKey(SearchServiceKey key, List<?> listObjects)
      throws AppException, InformationalException {
    Mapper feedMapper = GetMapperImplementation.getMapperIfImplemented(key.searchServiceId);

    return feedMapper.getExtKey(key, listObjects);
  }

  @Override
  public final SearchServiceRowDtlsList mapToStagingDb(SearchServiceKey key)
      throws AppException, InformationalException {
    Mapper mapper = GetMapperImplementation.getMapperIfImplemented(key.searchServiceId);
    return mapper.mapToStagingDb(key);
  }

  /**
   * Unlike the delegating methods above, this resolves the mapper from the class name stored on
   * the search service. It throws when no name is configured.
   */
  @Override
  public final void remove(SearchServiceKey key, Object dtls)
      throws AppException, InformationalException {

    norvora.core.intf.SearchService searchServiceObj = SearchServiceFactory.newInstance();
    String mapperClassName = searchServiceObj.getMapperName(key);

    if ("".equals(mapperClassName) || mapperClassName == null) { //$NON-NLS-N$
      throw new AppException(GSSSEARCHSERVER.ERR_SEARCH_SYNC_NOT_IMPLEMENTED);
    }

    Mapper mapper = GetMapperImplementation.getMapper(mapperClassName);
    
    mapper.remove(key, dtls);

  }

  @Override
  public final Object getFieldValue(SearchServiceKey key, List objList,
      SearchServiceFieldDtls fieldDtls) throws AppException, InformationalException {

    norvora.core.intf.SearchService searchServiceObj = SearchServiceFactory.newInstance();
    String mapperClassName = searchServiceObj.getMapperName(key);

    // The "".equals check goes first, and it is also false for null, so the null test is still
    // reached.
    if ("".equals(mapperClassName) || mapperClassName == null) { //$NON-NLS-N$
      // With no mapper configured, this literal becomes the field value and ends up in the index
      // string.
      return "Invalid";
    }

    Mapper mapper = GetMapperImplementation.getMapper(mapperClassName);
    
    return mapper.getFieldValue(key, objList, fieldDtls);

  }
}
