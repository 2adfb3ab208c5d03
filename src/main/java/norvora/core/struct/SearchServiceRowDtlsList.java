/*
 * Holds a typed list of SearchServiceRowDtls records in a struct.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class SearchServiceRowDtlsList extends Struct<SearchServiceRowDtlsList> {

  /**
   * Final and built from SearchServiceRowDtls.class, so the reference is fixed once constructed.
   */
  public final ValueList<SearchServiceRowDtls> dtls;

  public SearchServiceRowDtlsList () {
    dtls = new ValueList<SearchServiceRowDtls>( SearchServiceRowDtls.class );
  }

  private static final long serialVersionUID = 902404479L;

}
