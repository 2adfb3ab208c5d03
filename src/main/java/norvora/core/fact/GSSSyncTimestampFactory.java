/*
 * Looks up or creates a GSSSyncTimestamp through ProcessFactory; the lookup by interface class
 * runs first, and this subclass of the base class is constructed only when that lookup returns
 * null.
 */
package norvora.core.fact;

import norvora.util.internal.ProcessFactory;

public final class GSSSyncTimestampFactory extends norvora.core.base.GSSSyncTimestamp{

  //  Default Factory Constructor 
  private GSSSyncTimestampFactory(){
  }
  
  public static norvora.core.intf.GSSSyncTimestamp newInstance() {
    norvora.core.intf.GSSSyncTimestamp  gsssynctimestamp = 
        (norvora.core.intf.GSSSyncTimestamp)ProcessFactory.getInstance(
        norvora.core.intf.GSSSyncTimestamp.class);
    // Callers receive useInstance's result, cast to the interface.
    if ( null == gsssynctimestamp) {
      gsssynctimestamp = 
        (norvora.core.intf.GSSSyncTimestamp)ProcessFactory.useInstance(
        new norvora.core.fact.GSSSyncTimestampFactory());
    }
    return gsssynctimestamp;
  }
} // end factory class
