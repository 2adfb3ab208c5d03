package norvora.core.impl.pullmapper.util;

import norvora.core.impl.SearchController;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.message.GSSPULLMAPPER;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Utility class to allow objects to be inserted or updated
 */
public final class UpdatedRow {

  // SearchController gives methods to insert,modify and delete entries
  private static SearchController stController;
  
  private UpdatedRow(){
    super();
    // Do not instantiate
  }
    
  /**
   * Iterates through the results list and inserts or updates entries
   * depending on the value of the record status
   * 
   * @param resultsList Generic list containing the results from the search
   * @param entity The given entity name
   * @throws SecurityException
   * @throws NoSuchFieldException
   * @throws IllegalArgumentException
   * @throws IllegalAccessException
   * @throws AppException If there is a problem getting search controller
   * @throws InformationalException  If there is a problem getting search controller
   */
  public static void processResultsList(Object resultsList, String entity)
      throws SecurityException, NoSuchFieldException, IllegalArgumentException,
      IllegalAccessException, AppException, InformationalException {

    // The list type is only known at runtime, so its rows are read by reflection. A null
    // resultsList throws NullPointerException here.
    Class<?> resultsClass = resultsList.getClass();
    // All of the returned search results are contained in
    // the 'dtls' member field of the genericList object
    Field dtlsField = resultsClass.getDeclaredField("dtls");
    // No setAccessible call is made, so 'dtls' must be accessible from this class, or
    // IllegalAccessException propagates to the caller.
    ArrayList<Object> values = (ArrayList<Object>) dtlsField.get(resultsList);
    // Rows are handled in list order. An exception that escapes one row, such as one from modify,
    // stops the remaining rows.
    for (int i = 0; i < values.size(); i++) {
      processValueObject(values.get(i), entity);
    }
  }
  
  /**
   * Removes the record if it is marked as deleted, otherwise inserts it,
   * falling back to modify if the insert does not succeed
   * 
   * @param object Object representing one of the rows of the results list
   * @param entity The given entity name
   * @throws AppException If there is a problem getting search controller
   * @throws InformationalException If there is a problem getting search controller
   */
  private static void processValueObject(Object object, String entity)
      throws AppException, InformationalException {
    
    // A failed remove is logged and swallowed so the rest of the list is still processed.
    if (objectDeleted(object)) {
      try {
        getController().remove(KeyStructUtil.getKey(object, entity),entity);
      } catch (Exception e) {
        GSSLogger.error(new LocalisableString(
            GSSPULLMAPPER.ERR_PM_REMOVE).arg(entity).toString(), e);
      }
    } else {
      // Insert is tried first, and any exception from it leads to modify instead. Exceptions from
      // modify are not caught and propagate to processResultsList.
      try {
        getController().insert(object,entity);
      } catch (Exception e) {
        getController().modify(object,entity);
      } 
    }  
  }
  
  /**
   * Determines if the object should be removed from the search index
   * @param object the object to check 
   * @return True if the record status equals RST2
   */
  private static boolean objectDeleted(Object object){
    
    // Only public fields, including inherited ones, are checked, since getFields is used. The name
    // match ignores case.
    boolean result = false;
    Class theClass = object.getClass();
    Field[] fields = theClass.getFields();

    // The loop stops as soon as a recordStatus field reads "RST2".
    for (int i = 0; i < fields.length && !result; i++) {
      // only the recordStatus field is checked
      if(fields[i].getName().equalsIgnoreCase("recordStatus")){
 
        Field recordStatusField = fields[i];
        String fieldValue;
        
        try {
          // A null status yields false. A non-String value throws ClassCastException, which is not
          // caught here.
          fieldValue = (String) recordStatusField.get(object);
          // Object will get removed if record status is RST2
          if("RST2".equals(fieldValue)){
            result=true;
          }
        } catch (IllegalArgumentException e) {
          // Read failures are only logged. The row then counts as not deleted and goes to insert
          // or modify.
          GSSLogger.warning(e);
        } catch (IllegalAccessException e) {
          GSSLogger.warning(e);
        }
      }
    }
    return result;
  }
  
  /**
   * Return the search controller object
   * @throws AppException If there is a problem getting search controller
   * @throws InformationalException If there is a problem getting search controller
   */
  private static SearchController getController()
      throws AppException, InformationalException{
    // Created on first use and reused by every later call. initializeRegistrar runs once, right
    // after construction.
    if (stController == null) {
      stController = new SearchController();
      stController.initializeRegistrar();
      }
    return stController;
  }
 
}
