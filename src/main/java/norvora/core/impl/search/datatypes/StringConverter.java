/*
 * Copies XML strings unchanged into String struct fields and returns String objects as themselves.
 */
package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;

import java.lang.reflect.Field;

/**
 * Converts string data.
 */
public class StringConverter extends BaseConverter {

  /**
   * Constructor
   */
  public StringConverter(){
    super("java.lang.String",java.lang.String.class, IDataTypeConverter.kSTRINGTYPE);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void set(Object structObj, Field field, NorvoraField value)
      throws IllegalArgumentException, IllegalAccessException {
    
    // Stored exactly as received, without trimming.
    field.set(structObj, value.value);
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public String getAsString(Object in){

    // Returns the same instance; a non-String input fails the cast.
    return (String)in;
  }
}
