package norvora.luceneadaptor;

import java.util.Map;

/**
 * Interface which provides the per Field analyzer mapping
 * 
 */
public interface IFieldAnalyzerInfoProvider {
  /**
   * Method which returns the Field to Analyzer name mapping.
   * 
   * @param serviceId
   * @return Map of fieldName --> Anaylzer name mapping.
   */
  Map<String, String> getPerFieldAnalyzerNameMap(String serviceId);
}
