/*
 * Converts between eight-character yyyyMMdd strings and norvora Date values in both directions
 * through SimpleDateFormat, in the JVM default time zone.
 */
package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;
import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.message.GSSSEARCHSERVER;
import norvora.util.exception.AppException;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Converts Norvora date data.
 */
public class DateConverter extends BaseConverter {

  /**
   * The expected format of dates in the XML.
   */
  private final static String kDateFormat = "yyyyMMdd";

  /**
   * Default constructor
   */
  public DateConverter() {
    super("norvora.util.type.Date",norvora.util.type.Date.class, IDataTypeConverter.kDATETYPE); 
  }
   
  /**
   * {@inheritDoc}
   */
  @Override
  public void set(Object structObj, Field field, NorvoraField value)
      throws IllegalArgumentException, IllegalAccessException, ParseException {

    // The length check rejects anything not exactly eight characters, such as a value with a time
    // part, before any parsing.
    if(value.value.length()==kDateFormat.length()){

      // A new formatter per call means no SimpleDateFormat instance is shared between threads.
      SimpleDateFormat df = new SimpleDateFormat(kDateFormat);
      // Strict parsing: month 13 or day 32 throws ParseException instead of rolling over.
      df.setLenient(false);
      java.util.Date convertedDate = df.parse(value.value);
      norvora.util.type.Date norvoraDate = new norvora.util.type.Date(convertedDate.getTime());
      field.set(structObj, norvoraDate);

    } else {
      throw new NorvoraSearchFault(new AppException(
          GSSSEARCHSERVER.ERR_SEARCH_UNKNOWN_DATE_FORMAT).arg(value.value));

    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getAsString(Object in){
    
    // The input must be a norvora Date, as isApplicable checks; anything else fails the cast.
    norvora.util.type.Date norvoraDate = (norvora.util.type.Date)in;
    java.util.Date javaDate = new java.util.Date(norvoraDate.getDateTime().asLong());
    SimpleDateFormat df = new SimpleDateFormat(kDateFormat);
    return df.format(javaDate);
  }
}
