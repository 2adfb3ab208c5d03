/*
 * Writes a one-character XML string into a primitive char struct field, rejecting any other
 * length.
 */
package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;
import norvora.message.GSSSEARCHSERVER;

import java.lang.reflect.Field;

/**
 * Converts char data. 
 */
public class CharConverter extends BaseConverter {

  /**
   * Default constructor
   */
  public CharConverter(){
    super("char",java.lang.Character.class, IDataTypeConverter.kCHARTYPE);
  }
   
  /**
   * {@inheritDoc}
   */
  @Override
  public void set(Object structObj, Field field, NorvoraField value)
      throws IllegalArgumentException, IllegalAccessException {
    
    // Both length failures throw IllegalArgumentException, which DataTypeConverter turns into an
    // AppRuntimeException; "ab" gets the too-long message, "" the generic conversion one.
    if(value.value.length()>1){
      throw new IllegalArgumentException(GSSSEARCHSERVER.ERR_SEARCH_CHAR_TOO_LONG.getMessageText());
    } else if(value.value.length()==0){
      throw new IllegalArgumentException(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_DATA_CONVERSION.getMessageText());
    } else {
      // Exactly one character remains here, so "Y" stores 'Y'.
      char charVal = value.value.charAt(0);
      field.setChar(structObj, charVal);
    }
  }

}
