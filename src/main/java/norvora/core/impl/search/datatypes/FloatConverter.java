/*
 * Parses an XML string into a primitive float struct field.
 */
package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;

import java.lang.reflect.Field;

/**
 * Converts float data.
 */
public class FloatConverter extends BaseConverter {

  /**
   * Constructor
   */
  public FloatConverter(){
    super("float",java.lang.Float.class, IDataTypeConverter.kFLOATTYPE);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void set(Object structObj, Field field, NorvoraField value)
      throws IllegalArgumentException, IllegalAccessException {
    
    // Surrounding spaces are trimmed; "1e40" exceeds float range and becomes Infinity without
    // error, while "abc" throws NumberFormatException.
    float floatVal = Float.parseFloat(value.value);
    field.setFloat(structObj, floatVal);
  }

}
