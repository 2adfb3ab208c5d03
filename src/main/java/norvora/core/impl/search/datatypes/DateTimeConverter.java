/*
 * Converts between fourteen-character yyyyMMddHHmmss strings and DateTime values through
 * SimpleDateFormat, which uses the JVM default time zone.
 */
package norvora.core.impl.search.datatypes;

import norvora.core.struct.NorvoraField;
import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.message.GSSSEARCHSERVER;
import norvora.util.exception.AppException;
import norvora.util.type.DateTime;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Converts Norvora date time data. 
 */
public class DateTimeConverter extends BaseConverter {
  
  /**
   * The expected format of date times in the XML. 
   */
  private final static String kDateTimeFormat = "yyyyMMddHHmmss"; 
  
  /**
   * Default constructor
   */
  public DateTimeConverter() {
    super("norvora.util.type.DateTime",norvora.util.type.DateTime.class, 
        IDataTypeConverter.kDATETIMETYPE);
  }
   

  /**
   * {@inheritDoc}
   */
  @Override
  public void set(Object structObj, Field field, NorvoraField value) 
        throws IllegalArgumentException, IllegalAccessException, ParseException {
    // Only exact 14-character values parse; a bare yyyyMMdd date is refused here.
    if(value.value.length()==kDateTimeFormat.length()){
      
      // Leniency stays at the default, so an hour of 25 rolls into the next day instead of
      // failing, unlike DateConverter.
      SimpleDateFormat df = new SimpleDateFormat(kDateTimeFormat);
      // A fresh formatter per call, so none is shared across threads.
      Date convertedDate = df.parse(value.value);
      DateTime norvoraDate = new DateTime(convertedDate.getTime());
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
    
    // Input must be a DateTime; asLong is passed to java.util.Date as epoch milliseconds.
    DateTime norvoraDate = (DateTime)in;
    Date javaDate = new Date(norvoraDate.asLong());
    SimpleDateFormat df = new SimpleDateFormat(kDateTimeFormat);
    return df.format(javaDate);
  }

}
