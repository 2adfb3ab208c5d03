/*
 * Holds a typed list of SearchServiceDtls records in a struct.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class SearchServiceDtlsList extends Struct<SearchServiceDtlsList> {

  /**
   * Final, so the list reference cannot be reassigned after construction.
   */
  public final ValueList<SearchServiceDtls> dtls;

  public SearchServiceDtlsList () {
    dtls = new ValueList<SearchServiceDtls>( SearchServiceDtls.class );
  }

  private static final long serialVersionUID = -2100349750L;

}
