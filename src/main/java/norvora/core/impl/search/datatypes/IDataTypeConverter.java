package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;
import norvora.util.exception.AppRuntimeException;

import java.lang.reflect.Field;

/**
 * Interface for converting field values in the XML into a form usable inside the appserver
 * and vice versa. 
 */
public interface IDataTypeConverter{
  
  /**
   * Datatype objects used to represent the known types. 
   */
  public final static DataType kSTRINGTYPE = new DataType("String");
  /**
   * These names are the type strings accepted in value.type and by isValidDatatype. Matching is
   * case-sensitive, so "Boolean", "Date" and "Money" are capitalised while "long" and "int" are
   * not.
   */
  public final static DataType kLONGTYPE = new DataType("long");
  public final static DataType kDATETYPE = new DataType("Date");
  public final static DataType kDATETIMETYPE = new DataType("DateTime");
  /**
   * BooleanConverter matches fields by "boolean", so a primitive field matches on its type but a
   * java.lang.Boolean field does not.
   */
  public final static DataType kBOOLEANTYPE = new DataType("Boolean");
  public final static DataType kMONEYTYPE = new DataType("Money");
  public final static DataType kINTTYPE = new DataType("int");
  public final static DataType kSHORTTYPE = new DataType("short");
  public final static DataType kBYTETYPE = new DataType("byte");
  public final static DataType kCHARTYPE = new DataType("char");
  public final static DataType kFLOATTYPE = new DataType("float");
  /**
   * A new type also needs a converter in the DataTypeConverter list before isValidDatatype accepts
   * it.
   */
  public final static DataType kDOUBLETYPE = new DataType("double");

  /**
   * Converts from the external XML format (held in NorvoraField) to
   * an object which can be written to the appropriate field in the java struct. 
   * @param cur The field in the Java struct.
   * @param structObj The instance of the struct we are operating on. 
   * @param value The value we want to write. 
   * @throws AppRuntimeException An exception could be thrown if a problem occurs during conversion
   */
  void set(Field cur, Object structObj, NorvoraField value)
    throws AppRuntimeException;

 /**
  * Given a java object this function may be able to convert it to a string. 
  * If none of the known ITypeConverter implementations handle this object type 
  * then this function would return the result of toString.
  * @param input The object which may be converted
  * @param type The name of the type, which may be null. Providing the type may
  * help decide which converter is appropriate. 
  * @return the object as a string, coerced to the required type.
  */
  String getAsString(Object input, String type);
  
  /**
   * Checks if a particular String is a correct datatype
   * 
   * @param type the string version of the type
   * @return true if correct, false otherwise
   */
  boolean isValidDatatype(String type);
}
