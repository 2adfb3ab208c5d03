/*
 * Builds and caches, per search service id, a map from field name to resolved analyzer class name,
 * for use by the Lucene adaptor through a single shared instance. On a cache miss the fields are
 * read through a new SearchService, and each field with a non-null name and a non-empty analyzer
 * name is resolved by SearchAdaptorFactory. Checked failures are rethrown as NorvoraSearchFault
 * before anything is cached, so a later call for the same id tries again. Callers receive the
 * cached map itself.
 */
package norvora.core.impl.util;

import norvora.core.fact.SearchServiceFactory;
import norvora.core.intf.SearchService;
import norvora.core.struct.SearchServiceFieldDtls;
import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.luceneadaptor.IFieldAnalyzerInfoProvider;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.ValueList;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton responsible for retrieving lucene analyzers info.
 */

public final class AnalyzerInfo implements IFieldAnalyzerInfoProvider {
  /**
   * Private construct restrict public constructor and ensure singleton behaviour
   */
  private AnalyzerInfo() {
  }

  /*
   * A map to store a map of (fieldname, analyzerClassName) for each serach service id
   */
  private final Map<String, Map<String, String>> serviceIdToAnalyzerNamesMap = new ConcurrentHashMap<String, Map<String, String>>();

  private static AnalyzerInfo stInstance;

  /**
   * Synchronized so that concurrent first calls create exactly one instance.
   */
  public synchronized static AnalyzerInfo instance() {
    if (stInstance == null) {
      stInstance = new AnalyzerInfo();
    }
    return stInstance;
  }

  @Override
  public Map<String, String> getPerFieldAnalyzerNameMap(String serviceId) {
    Map<String, String> analyzerNameMap = serviceIdToAnalyzerNamesMap
      .get(serviceId);

    if (analyzerNameMap == null) {
      analyzerNameMap = new HashMap<String, String>();

      SearchService serviceObj = SearchServiceFactory
        .newInstance();

      try {
        ValueList<SearchServiceFieldDtls> fields = serviceObj
          .getFields(serviceId).dtls;

        // Walks the fields from last to first, so if two fields share a name, the earlier field's
        // analyzer is put last and wins.
        for (int i = fields.size(); --i >= 0;) {

          String fName = fields.item(i).name;
          String analyzerName = fields.item(i).analyzerName;
          if ((fName != null) && (analyzerName != null)
            && !"".equals(analyzerName)) {

            String resolvedName = SearchAdaptorFactory
              .resolveAnalyzerClassName(analyzerName);
            analyzerNameMap.put(fName, resolvedName);
          }
        }
        // The map is cached only after the loop finishes, so other threads never see a partly
        // filled map.
        serviceIdToAnalyzerNamesMap.put(serviceId, analyzerNameMap);
      } catch (AppException e) {
        throw new NorvoraSearchFault(e);
      } catch (InformationalException e) {
        throw new NorvoraSearchFault(e);
      }
    }

    return analyzerNameMap;
  }
}
