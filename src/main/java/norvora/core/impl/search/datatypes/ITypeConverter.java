package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;

import java.lang.reflect.Field;
import java.text.ParseException;

/**
 * Internal interface for converting a particular type to and from the external XML form.
 */
public interface ITypeConverter {

  /**
   * Determine whether this ITypeConverter is associated with the specified field.
   * It may also be specified which XML datatype we wish to deal with. 
   * @param cur The associated field. 
   * @param type the type of the XML field. 
   * @return whether this converter can work on these types
   */
  boolean isApplicable(Object cur, String type);
  
  /**
   * This function allows a converter to write the object to the appropriate
   * field in the java struct. Some implementations may error at runtime
   * if isApplicable is not checked before call. 
   *  
   * @param structObj The instance of the struct we are operating on. 
   * @param cur The field in the Java struct.
   * @param value The value we want to write. 
   * @throws IllegalArgumentException If the object type is incorrect for the field. 
   * @throws IllegalAccessException A structure cannot be set, the field is probably private.
   * @throws ParseException The value is not a correct representation of the type. 
   */
  void set(Object structObj, Field cur, NorvoraField value)
    throws IllegalArgumentException, IllegalAccessException, ParseException;

  
  /**
   * This function allows a converter to convert an object to a string. To correctly
   * implement this function check that isApplicable returns true for the given object
   * and return a suitable string. 
   * @param in the object to convert to string form
   * @return the string form
   */
  String getAsString(Object in);
  
  /**
   * This method allows a user to check whether a given string is a 
   * valid representation of a certain data type
   * 
   * @param type the string containing one of the datatypes defined in
   * the IDataTypeConverter interface
   * @return true if the type is correct, false otherwise
   */
  boolean isType(String type);
}
