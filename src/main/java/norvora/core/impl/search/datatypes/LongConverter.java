/*
 * Parses an XML string into a primitive long struct field.
 */
package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;

import java.lang.reflect.Field;

/**
 * Converts long data. 
 */
public class LongConverter extends BaseConverter {

  /**
   * Default constructor
   */
  public LongConverter(){
    super("long",java.lang.Long.class, IDataTypeConverter.kLONGTYPE);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void set(Object structObj, Field field, NorvoraField value)
      throws IllegalArgumentException, IllegalAccessException {
    
    // Decimal digits only: "1.0", " 5" or a value beyond 9223372036854775807 throws
    // NumberFormatException.
    long longVal = Long.parseLong(value.value);
    field.setLong(structObj, longVal);
  }

}
