/*
 * Provides the database search extractor: a ProcessFactory lookup by interface class comes first,
 * and a new instance of this final subclass is built only if that lookup yields null.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class DataBaseSearchExtractorFactory extends norvora.core.impl.DataBaseSearchExtractor{

  //  Default Factory Constructor 
  private DataBaseSearchExtractorFactory(){
  }
  
  /**
   * Callers get the interface type; the private constructor keeps construction inside this method.
   */
  public static norvora.core.intf.DataBaseSearchExtractor newInstance() {
    norvora.core.intf.DataBaseSearchExtractor  databasesearchextractor = 
        (norvora.core.intf.DataBaseSearchExtractor)ProcessFactory.getInstance(
        norvora.core.intf.DataBaseSearchExtractor.class);
    if ( null == databasesearchextractor) {
      databasesearchextractor = 
        (norvora.core.intf.DataBaseSearchExtractor)ProcessFactory.useInstance(
        new norvora.core.fact.DataBaseSearchExtractorFactory());
    }
    return databasesearchextractor;
  }
} // end factory class
