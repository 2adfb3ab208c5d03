/*
 * Key struct for a GSS entity. It carries only entityName, the same field and domain as in
 * GSSEntityDtls.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class GSSEntityKey extends
  Struct<GSSEntityKey> {
  @DomainDefinitionAnnotation(
    main = "GSS_ENTITY_STRING",
    mandatory = false,
    base = "GSS_ENTITY_STRING")
  public String entityName;

  public GSSEntityKey() {
    entityName = "";
  }

  private static final long serialVersionUID = -1726826593L;
}
