/*
 * Holds a typed list of SearchServiceFieldDtls records in a struct.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class SearchServiceFieldDtlsList extends Struct<SearchServiceFieldDtlsList> {

  /**
   * Built from SearchServiceFieldDtls.class to match its type argument, and final, so it cannot be
   * reassigned.
   */
  public final ValueList<SearchServiceFieldDtls> dtls;

  public SearchServiceFieldDtlsList () {
    dtls = new ValueList<SearchServiceFieldDtls>( SearchServiceFieldDtls.class );
  }

  private static final long serialVersionUID = -513447129L;

}
