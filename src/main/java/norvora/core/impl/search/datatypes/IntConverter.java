/*
 * Parses an XML string into a primitive int struct field.
 */
package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;

import java.lang.reflect.Field;

/**
 * Converts int data. 
 */
public class IntConverter extends BaseConverter {

  /**
   * Constructor
   */
  public IntConverter(){
    super("int",java.lang.Integer.class, IDataTypeConverter.kINTTYPE);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void set(Object structObj, Field field, NorvoraField value)
      throws IllegalArgumentException, IllegalAccessException {
    
    // "2147483648" overflows and throws NumberFormatException; spaces are not trimmed, so " 5"
    // fails too.
    int intVal = Integer.parseInt(value.value);
    field.setInt(structObj, intVal);
  }
 
}
