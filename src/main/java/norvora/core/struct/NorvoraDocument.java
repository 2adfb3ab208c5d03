package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class NorvoraDocument extends Struct<NorvoraDocument> {
  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String searchServiceName;

  /**
   * Holds the name of the identifying field; uniqueIdField below carries that field's full
   * details.
   */
  @DomainDefinitionAnnotation(
    main = "SEARCH_SERVICE_STRING",
    mandatory = false,
    base = "SEARCH_SERVICE_STRING")
  public String uniqueIdFieldName;

  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false,
    base = "BOOLEAN_TYPE")
  public boolean isDeleted;

  /**
   * Ordinary fields only; the unique ID field is kept separately in uniqueIdField.
   */
  public NorvoraFieldList fields;

  /**
   * This is the field which corresponds to the UNIQUE ID which is being used by the
   * search service, and here the field name used to uniquely identify this row
   * must match the value that is used for uniqueIdFieldName in its parent search
   * service Complete field info must be applied to this as well.
   */
  public NorvoraField uniqueIdField;

  /**
   * The nested field list and uniqueIdField are created here, so a new document has an empty list
   * and a blank unique field rather than nulls.
   */
  public NorvoraDocument() {
    searchServiceName = "";
    uniqueIdFieldName = "";
    isDeleted = false;
    fields = new NorvoraFieldList();
    uniqueIdField = new NorvoraField();
  }

  private static final long serialVersionUID = -1290878919L;
}
