package norvora.core.impl.util;

import norvora.core.impl.search.datatypes.DataTypeConverter;
import norvora.core.impl.search.datatypes.IDataTypeConverter;
import norvora.luceneadaptor.LuceneAdaptor;
import norvora.luceneadaptor.SearchAdaptor;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The search adaptor factory class is used to instantiate instances of search
 * adaptors. An analyzer name is passed to this class and, if it maps to a class
 * entry in the resource bundle of this class, the mapped class name is used;
 * otherwise the analyzer name itself is used. This class presently returns
 * instances of the Lucene search adaptor.
 * 
 * 
 */
public final class SearchAdaptorFactory {

  /**
   * Default private constructor.
   * 
   */
  private SearchAdaptorFactory() {
    super();
  }

  /**
   * Method to create a new instance of a search adaptor object. The specific
   * analyzer class specified in the method would be looked up and mapped to a
   * class string, if any.
   * 
   * @param analyzer
   *          analyzer containing a class name to be instantiated.
   * 
   * @param serviceName
   *          Search service
   * @return the search adaptor object.
   */
  public static SearchAdaptor getSearchAdaptor(String analyzer,
    String serviceName) {
    // The analyzer name is mapped through the bundle first; an unmapped name reaches the adaptor
    // unchanged.
    return new LuceneAdaptor(resolveAnalyzerClassName(analyzer),
      serviceName);
  }

  /**
   * Method to create a new instance of an IDataTypeConverter interface. An
   * instance of the DataTypeConverter class is always created and returned.
   * 
   * @return the new data type converter instance.
   */
  public static IDataTypeConverter getDataTypeConverter() {
    // Creates a new converter on every call; no instance is shared between callers.
    return new DataTypeConverter();
  }

  /**
   * Method to return the fully qualified class name mapped to a particular
   * analyzer name (if any) in the resource bundle of this class.
   * 
   * @param analyzerName
   *          The name of the analyzer.
   * 
   * @return a string containing the name of the analyzer class, or the
   *         analyzer name itself if no mapping is found.
   */
  public static String resolveAnalyzerClassName(final String analyzerName) {
    // The bundle is named after this class's fully qualified name. getBundle sits outside the try,
    // so a missing bundle throws MissingResourceException to the caller; only a missing key falls
    // back.
    final ResourceBundle bundle = ResourceBundle
      .getBundle(SearchAdaptorFactory.class.getName());
    try {
      return bundle.getString(analyzerName);
    } catch (final MissingResourceException e) {
      // With no entry for the key, the name is used as the class name itself; an unmapped "X"
      // comes back as "X".
      return analyzerName;
    }
  }
}
