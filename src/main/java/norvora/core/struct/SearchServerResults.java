/*
 * Bundles a throttled flag with a NorvoraDocumentList of documents as one result struct.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class SearchServerResults extends Struct<SearchServerResults> {

  @DomainDefinitionAnnotation(main="BOOLEAN_TYPE", mandatory = false, base="BOOLEAN_TYPE" )
  public boolean           throttled;

  /**
   * Carries no domain annotation, unlike the flag; the constructor gives it a fresh
   * NorvoraDocumentList, so it does not start null.
   */
  public NorvoraDocumentList documents;


  public SearchServerResults () {
    super();
    throttled = false;
    documents = new NorvoraDocumentList();
  }

  private static final long serialVersionUID = 833837054L;
}
