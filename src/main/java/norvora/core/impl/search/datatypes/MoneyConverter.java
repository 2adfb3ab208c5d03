/*
 * Builds a Money object from the XML string and stores it in a Money-typed struct field.
 */
package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;
import norvora.util.type.Money;

import java.lang.reflect.Field;
import java.text.ParseException;

/**
 * Converts Norvora Money data.
 */
public class MoneyConverter extends BaseConverter {

  /**
   * Constructor
   */
  public MoneyConverter(){
    super("norvora.util.type.Money",norvora.util.type.Money.class, IDataTypeConverter.kMONEYTYPE);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void set(Object structObj, Field field, NorvoraField value)
      throws IllegalArgumentException, IllegalAccessException, ParseException {
   
    // Which strings are accepted, and what fails, is decided by Money's constructor, not here.
    Money money = new Money(value.value);
    field.set(structObj, money);
  }

}
