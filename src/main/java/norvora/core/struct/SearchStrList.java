/*
 * Holds a typed list of SearchStr entries in a struct.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class SearchStrList extends Struct<SearchStrList> {

  /**
   * Final, so only the list's contents can vary.
   */
  public final ValueList<SearchStr> dtls;

  public SearchStrList () {
    dtls = new ValueList<SearchStr>( SearchStr.class );
  }

  private static final long serialVersionUID = -1008819426L;

}
