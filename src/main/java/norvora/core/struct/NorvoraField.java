/*
 * Describes one field of a search document: its name and value, a type string, and three flags.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class NorvoraField extends Struct<NorvoraField> {
  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String name;

  /**
   * value is a String whatever the type string says, so any typed value has to be held in text
   * form.
   */
  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String value;

  /**
   * isIndexed, isStored and untokenized are independent booleans, and this struct enforces no
   * combination of them.
   */
  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false,
    base = "BOOLEAN_TYPE")
  public boolean isIndexed;

  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false,
    base = "BOOLEAN_TYPE")
  public boolean isStored;

  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String type;

  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false,
    base = "BOOLEAN_TYPE")
  public boolean untokenized;

  /**
   * Defaults are assigned here, so a new field has every member set.
   */
  public NorvoraField() {
    name = "";
    value = "";
    isIndexed = false;
    isStored = false;
    type = "";
    untokenized = false;
  }

  private static final long serialVersionUID = 808096676L;
}
