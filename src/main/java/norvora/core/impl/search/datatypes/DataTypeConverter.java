/*
 * Routes conversions to an ordered list of ITypeConverter instances, using the first one whose
 * isApplicable accepts the field or object and the XML type. set parses a value into a struct
 * field, getAsString formats an object, and isValidDatatype checks a type name.
 */
package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;
import norvora.message.GSSSEARCHSERVER;
import norvora.util.exception.AppRuntimeException;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.Vector;

/**
 * Implementation of IDataTypeConverter. In this method conversions are split into many classes
 * the Converter interface represents any class that may be able to convert a given field.
 * 
 */
public class DataTypeConverter implements IDataTypeConverter{
  
  /**
   * Vector of converters
   */
  private final Vector<ITypeConverter> converters;
  
  
  /**
   * Constructor - set up known converters
   */
  public DataTypeConverter(){
    // The first applicable converter wins, so a converter added later is only reached when no
    // earlier one claims the same input.
    converters = new Vector<ITypeConverter>();
    converters.add(new StringConverter());
    converters.add(new LongConverter());
    converters.add(new DateConverter());
    converters.add(new DateTimeConverter());
    converters.add(new MoneyConverter());
    converters.add(new BooleanConverter());
    converters.add(new IntConverter());
    converters.add(new ShortConverter());
    converters.add(new ByteConverter());
    converters.add(new CharConverter());
    converters.add(new FloatConverter());
    converters.add(new DoubleConverter());
  }
  /**
   * {@inheritDoc}
   */
  @Override
  public void set(Field cur, Object structObj, NorvoraField value)throws AppRuntimeException {
    
    boolean done = false;
    try {
      for(int i=0;i<converters.size() && done==false;i++){
        ITypeConverter currentConverter = converters.elementAt(i);
        // A null or empty value.type lets the field's Java type decide alone; otherwise both must
        // match, so a long field sent as "int" finds no converter.
        if(currentConverter.isApplicable(cur, value.type)){
          currentConverter.set(structObj, cur, value);
          done=true;
        }
      }
    } catch(ParseException e) {
      
      throw new AppRuntimeException(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_DATA_CONVERSION,e);
      
    } catch (IllegalArgumentException e) {
      
      // NumberFormatException from the numeric parsers and the char length errors land here as
      // IllegalArgumentExceptions.
      throw new AppRuntimeException(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_DATA_CONVERSION,e);
      
    } catch (IllegalAccessException e) {
      
      throw new AppRuntimeException(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_DATA_CONVERSION,e);
      
    }
    // No converter matched, so the field was left unset and the call fails.
    if (!done) {
      throw new AppRuntimeException(GSSSEARCHSERVER.ERR_SEARCH_SERVICE_DATA_CONVERSION);
    }
  }
  /**
   * {@inheritDoc}
   */
  @Override
  public String getAsString(Object input, String type) {
    
    boolean done = false;
    // Kept when nothing applies, e.g. an Integer given type "long".
    String result = input.toString();
    for(int i=0;i<converters.size() && done==false;i++){
      ITypeConverter currentConverter = converters.elementAt(i);
      if(currentConverter.isApplicable(input,type)){
        result = currentConverter.getAsString(input);
        done=true;
      }
    }
   return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isValidDatatype(String type) {
    
    boolean valid = false;
    for(int i=0;i<converters.size() && valid==false;i++){
      ITypeConverter currentConverter = converters.elementAt(i);
      // Matching is case-sensitive: "long" is valid, "Long" is not, and booleans must be named
      // "Boolean".
      if(currentConverter.isType(type)){
        valid=true;
      }
    }
   return valid;
  }

}
