/*
 * Holds a typed list of SearchSrvcRowExtDtls records in a struct.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class SearchSrvcRowExtDtlsList extends Struct<SearchSrvcRowExtDtlsList> {

  /**
   * Final and built from SearchSrvcRowExtDtls.class, so it cannot be reassigned.
   */
  public final ValueList<SearchSrvcRowExtDtls> dtls;

  public SearchSrvcRowExtDtlsList () {
    dtls = new ValueList<SearchSrvcRowExtDtls>( SearchSrvcRowExtDtls.class );
  }

  private static final long serialVersionUID = -306847505L;

}
