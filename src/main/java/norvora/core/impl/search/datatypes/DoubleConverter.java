/*
 * Parses an XML string into a primitive double struct field.
 */
package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;

import java.lang.reflect.Field;

/**
 * Converts double data. 
 */
public class DoubleConverter extends BaseConverter {

  /**
   * Constructor
   */
  public DoubleConverter(){
    super("double",java.lang.Double.class, IDataTypeConverter.kDOUBLETYPE);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void set(Object structObj, Field field, NorvoraField value)
      throws IllegalArgumentException, IllegalAccessException {
      
    // Surrounding spaces are trimmed and "1e3" gives 1000.0, but "1e400" yields Infinity rather
    // than an error.
    double doubleVal = Double.parseDouble(value.value);
    field.setDouble(structObj, doubleVal);

  }
  
}
