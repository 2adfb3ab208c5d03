package norvora.core.impl.search.datatypes;

import java.lang.reflect.Field;

/**
 * Abstract base class for ITypeConverters, provides some helper functionality on top of the interface
 */
public abstract class BaseConverter implements ITypeConverter{

  /**
   * The Class this Converter works with
   */
  private final Class<?> clazz;

  /**
   * The datatype this Converter works with. 
   */
  private final DataType ourType;
  
  /**
   * The type as presented by the field. 
   */
  private final String canonicalName;

  /**
   * Constructor
   * @param name the canonical name of the Java class this handles
   * @param type the main Java class this converter handles
   * @param dType the XML type of the data this converter handles
   */
  public BaseConverter(String name, Class<?>type, DataType dType){
    clazz = type;
    ourType = dType;
    canonicalName = name;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isApplicable(Object objIn, String type) {

    // A Field matches on the canonical name of its declared type, and any other object matches by
    // being an instance of clazz. A non-empty type must also equal this converter's DataType, so
    // an int field with type "long" is rejected.
    boolean result = false;

    if(objIn instanceof Field){
      Field field = (Field)objIn;
      result = field.getType().getCanonicalName().equals(canonicalName);
    }
    if(clazz.isInstance(objIn)){
      result = true;
    }

    if (type!=null && type.length()>0 && 
        ourType.equals(new DataType(type))==false) {
      result = false;
    }

    return result;
    

  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public String getAsString(Object in) {
    // Null input throws NullPointerException.
    return in.toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isType(String type) {
    // This is an exact, case-sensitive match, so "Boolean" matches and "boolean" does not.
    return ourType.equals(new DataType(type));
  }

}
