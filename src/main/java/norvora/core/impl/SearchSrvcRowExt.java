package norvora.core.impl;

import norvora.core.fact.SearchSrvcRowExtFactory;
import norvora.core.struct.ObjRowID;
import norvora.core.struct.SearchServiceRowDtls;
import norvora.core.struct.SearchServiceRowKey;
import norvora.core.struct.SearchSrvcRowExtDtls;
import norvora.core.struct.SearchSrvcRowExtDtlsList;
import norvora.core.struct.SearchSrvcRowExtKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Extension rows hold the parts of a row's index string that follow the first chunk. Each is keyed
 * by objRowId plus extensionID.
 */
public class SearchSrvcRowExt extends norvora.core.base.SearchSrvcRowExt {

  /**
   * Marks all extension rows of the given row as deleted.
   */
  public static void deleteExtensionRows(final SearchServiceRowKey key)
    throws AppException, InformationalException {
    final norvora.core.intf.SearchSrvcRowExt ssRowExtObj = SearchSrvcRowExtFactory
        .newInstance();
    final ObjRowID objRowID = new ObjRowID();
    objRowID.objRowId = key.objRowId;
    final SearchSrvcRowExtDtlsList rows = ssRowExtObj.readByObjRowID(objRowID);
    for (int i = 0; i < rows.dtls.size(); i++) {
      final SearchSrvcRowExtDtls rowExtDtls = rows.dtls
          .item(i);
      // The flag is set on the row that was read and written back whole, so its other fields keep
      // their stored values.
      rowExtDtls.deleted = true;

      final SearchSrvcRowExtKey rowExtKey = new SearchSrvcRowExtKey();
      rowExtKey.extensionID = rowExtDtls.extensionID;
      rowExtKey.objRowId = rowExtDtls.objRowId;

      ssRowExtObj.modify(rowExtKey, rowExtDtls);
    }
  }

  /**
   * Clears the deleted flag on all extension rows of the given row.
   */
  public static void undeleteExtensionRows(final SearchServiceRowKey key)
    throws AppException, InformationalException {
    final norvora.core.intf.SearchSrvcRowExt ssRowExtObj = SearchSrvcRowExtFactory
        .newInstance();
    final ObjRowID objRowID = new ObjRowID();
    objRowID.objRowId = key.objRowId;
    final SearchSrvcRowExtDtlsList rows = ssRowExtObj.readByObjRowID(objRowID);
    for (int i = 0; i < rows.dtls.size(); i++) {
      final SearchSrvcRowExtDtls rowExtDtls = rows.dtls
          .item(i);
      // Mirrors deleteExtensionRows. Running it on a row with no extensions does nothing.
      rowExtDtls.deleted = false;

      final SearchSrvcRowExtKey rowExtKey = new SearchSrvcRowExtKey();
      rowExtKey.extensionID = rowExtDtls.extensionID;
      rowExtKey.objRowId = rowExtDtls.objRowId;

      ssRowExtObj.modify(rowExtKey, rowExtDtls);
    }

  }

  /**
   * Removes all extension rows of the given row.
   */
  public static void removeExtensionRows(final SearchServiceRowKey key)
    throws AppException, InformationalException {
    final norvora.core.intf.SearchSrvcRowExt ssRowExtObj = SearchSrvcRowExtFactory
        .newInstance();
    final ObjRowID objRowID = new ObjRowID();
    objRowID.objRowId = key.objRowId;
    final SearchSrvcRowExtDtlsList rows = ssRowExtObj.readByObjRowID(objRowID);
    for (int i = 0; i < rows.dtls.size(); i++) {
      final SearchSrvcRowExtKey rowKey = new SearchSrvcRowExtKey();
      // The key is taken from the argument, not from the stored row. This is the same objRowId
      // that readByObjRowID filtered on.
      rowKey.objRowId = key.objRowId;
      rowKey.extensionID = rows.dtls.item(i).extensionID;
      ssRowExtObj.remove(rowKey);
    }
  }

  /**
   * Recombine string buffer with row extension index Strings
   *
   * @param currentRow
   *          the row to get the extensions for
   * @return the total string of the Index String
   */
  public static String getExtensions(final SearchServiceRowDtls currentRow)
    throws AppException, InformationalException {

    final StringBuffer indexStringExtension = new StringBuffer();

    final norvora.core.intf.SearchSrvcRowExt ssRowExtObj = SearchSrvcRowExtFactory
        .newInstance();

    // read all extensions for this row
    final ObjRowID objRowID = new ObjRowID();
    objRowID.objRowId = currentRow.objRowId;
    final SearchSrvcRowExtDtlsList rows = ssRowExtObj.readByObjRowID(objRowID);
    // The chunks must be joined in extensionID order to rebuild the string that addExtensions
    // split. Sorting here does not depend on the order of the read.
    sortRows(rows);
    for (int i = 0; i < rows.dtls.size(); i++) {
      indexStringExtension.append(rows.dtls.item(i).indexStringExt);
    }
    // Gives "" when the row has no extension rows.
    return indexStringExtension.toString();
  }

  /*
   * Sort the rows in the list according to extension ID
   */
  private static void sortRows(final SearchSrvcRowExtDtlsList rows) {

    final class SearchSrvcRowExtComparator implements
      Comparator<SearchSrvcRowExtDtls> {

      @Override
      public int compare(final SearchSrvcRowExtDtls ssRowExtDtls,
        final SearchSrvcRowExtDtls o) {
        // Comparing instead of subtracting means large IDs cannot overflow the result. The order
        // is ascending by extensionID.
        if (o.extensionID == ssRowExtDtls.extensionID) {
          return 0;
        } else if (o.extensionID < ssRowExtDtls.extensionID) {
          return 1;
        } else {
          return -1;
        }
      }
    }

    // This sorts the caller's list in place.
    Collections.sort(rows.dtls, new SearchSrvcRowExtComparator());
  }

  /**
   * Add a set of new indexStringExtension rows
   */
  public static void addExtensions(final SearchServiceRowDtls searchServiceRow,
    final List<String> indexStringIn512CharChunks) throws AppException,
      InformationalException {

    final SearchServiceRowKey key = new SearchServiceRowKey();
    key.objRowId = searchServiceRow.objRowId;
    // remove pre-existing extensions
    removeExtensionRows(key);
    final norvora.core.intf.SearchSrvcRowExt ssRowExtObj = SearchSrvcRowExtFactory
        .newInstance();

    // Add an extension row for every chunk after the first
    for (int i = 1; i < indexStringIn512CharChunks.size(); i++) {
      final SearchSrvcRowExtDtls ssRowExtDtls = new SearchSrvcRowExtDtls();
      ssRowExtDtls.deleted = false;
      ssRowExtDtls.extensionID = i;
      ssRowExtDtls.objRowId = searchServiceRow.objRowId;
      ssRowExtDtls.indexStringExt = indexStringIn512CharChunks.get(i);
      ssRowExtObj.insert(ssRowExtDtls);
    }
  }
}
