/*
 * Holds a typed list of StartAndEndTimeWrapper entries in a struct.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class StartAndEndTimeWrapperList extends Struct<StartAndEndTimeWrapperList> {

  /**
   * Final and built from StartAndEndTimeWrapper.class, so the reference cannot be reassigned.
   */
  public final ValueList<StartAndEndTimeWrapper> dtls;

  public StartAndEndTimeWrapperList () {
    dtls = new ValueList<StartAndEndTimeWrapper>( StartAndEndTimeWrapper.class );
  }

  private static final long serialVersionUID = -1574885721L;

}
