/*
 * Describes one GSS entity: its name, plus three strings in the GSS_CLASSNAME domain that name
 * classes tied to that entity.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class GSSEntityDtls extends Struct<GSSEntityDtls> {
  @DomainDefinitionAnnotation(
    main = "GSS_ENTITY_STRING",
    mandatory = false,
    base = "GSS_ENTITY_STRING")
  public String entityName;

  @DomainDefinitionAnnotation(
    main = "GSS_CLASSNAME",
    mandatory = false,
    base = "GSS_CLASSNAME")
  public String entityFactClass;

  /**
   * entityKeyStruct and tblScnKeyStruct hold class names as strings only; nothing here loads or
   * checks them.
   */
  @DomainDefinitionAnnotation(
    main = "GSS_CLASSNAME",
    mandatory = false,
    base = "GSS_CLASSNAME")
  public String entityKeyStruct;

  @DomainDefinitionAnnotation(
    main = "GSS_CLASSNAME",
    mandatory = false,
    base = "GSS_CLASSNAME")
  public String tblScnKeyStruct;

  /**
   * All four strings get defaults here, so a new instance has every field set.
   */
  public GSSEntityDtls() {
    entityName = "";
    entityFactClass = "";
    entityKeyStruct = "";
    tblScnKeyStruct = "";
  }

  private static final long serialVersionUID = 986343688L;
}
