/*
 * Writes an XML boolean string into a primitive boolean struct field.
 */
package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;

import java.lang.reflect.Field;

/**
 * Converts boolean data.
 */
public class BooleanConverter extends BaseConverter {

  /**
   * Constructor
   */
  public BooleanConverter(){
    super("boolean",java.lang.Boolean.class, IDataTypeConverter.kBOOLEANTYPE);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void set(Object structObj, Field field, NorvoraField value)
      throws IllegalArgumentException, IllegalAccessException {

    // Only "true", in any case, gives true; "yes", "1" or an empty string silently give false.
    boolean boolValue = Boolean.parseBoolean(value.value);
    field.setBoolean(structObj, boolValue);

  }

}
