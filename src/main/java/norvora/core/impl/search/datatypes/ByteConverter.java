/*
 * Parses an XML string into a primitive byte struct field.
 */
package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;

import java.lang.reflect.Field;

/**
 * Converts byte data.
 */
public class ByteConverter extends BaseConverter {

  /**
   * Constructor
   */
  public ByteConverter() {
    super("byte",java.lang.Byte.class, IDataTypeConverter.kBYTETYPE);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void set(Object structObj, Field field, NorvoraField value)
      throws IllegalArgumentException, IllegalAccessException {

    // Accepts -128 to 127 only; "200" or " 5" throws NumberFormatException, an
    // IllegalArgumentException that DataTypeConverter wraps.
    byte byteVal = Byte.parseByte(value.value);
    field.setByte(structObj, byteVal);

  }


}
