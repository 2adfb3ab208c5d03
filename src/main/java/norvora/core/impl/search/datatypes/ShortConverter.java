/*
 * Parses an XML string into a primitive short struct field.
 */
package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;

import java.lang.reflect.Field;

/**
 * Converts short data.  
 */
public class ShortConverter extends BaseConverter {

  /**
   * Constructor
   */
  public ShortConverter() {
    super("short",java.lang.Short.class, IDataTypeConverter.kSHORTTYPE);
  }
   
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void set(Object structObj, Field field, NorvoraField value)
      throws IllegalArgumentException, IllegalAccessException {
    
    // Range is -32768 to 32767; "40000" throws NumberFormatException, which DataTypeConverter
    // wraps as a conversion error.
    short shortVal = Short.parseShort(value.value);
    field.setShort(structObj, shortVal);
    
  }

}
