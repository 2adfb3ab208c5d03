package norvora.core.impl.pullmapper.util;

import norvora.core.fact.GSSEntityFactory;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.intf.GSSEntity;
import norvora.core.struct.GSSEntityDtls;
import norvora.core.struct.GSSEntityKey;
import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.message.GSSPULLMAPPER;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;

import java.lang.reflect.Field;

/**
 * Provides utility for creating and populating an instance of
 * the key structure for an entity.
 *
 */
public final class KeyStructUtil {

  private KeyStructUtil() {
  }

  /**
   * Generate a new instance of the entity's key structure and
   * set any common fields.
   *
   * @param object
   *          The entity instance with the key details.
   * @param entityName
   *          The name of the entity
   * @return the entity's key structure.
   * @throws norvora.util.exception.AppException
   *           An error occurs.
   * @throws norvora.util.exception.InformationalException
   *           An error occurs.
   */
  public static Object getKey(final Object object,
    final String entityName)
    throws AppException, InformationalException {
    final GSSEntity sseObj = GSSEntityFactory.newInstance();
    final GSSEntityKey sseKey = new GSSEntityKey();
    sseKey.entityName = entityName;
    // The entity's registered details name its key struct class. This read sits outside the try,
    // so its exceptions propagate unchanged.
    final GSSEntityDtls sseDtls = sseObj.read(sseKey);
    try {
      // Create an empty key object
      final Class<?> entityKeyClass =
        Class.forName(sseDtls.entityKeyStruct);
      // The key struct class needs an accessible no-argument constructor.
      final Object key = entityKeyClass.newInstance();

      // Copy in the relevant field values
      setKeyFields(key, object, sseDtls);

      // Return the key
      return key;
    } catch (final ClassNotFoundException e) {
      GSSLogger.error(
        new LocalisableString(GSSPULLMAPPER.ERR_PM_BADENTITYKEYCLASS)
          .arg(sseDtls.entityKeyStruct).getMessage());
      // Each reflective failure logs the same message with the key struct name and is rethrown as
      // NorvoraSearchFault wrapping the cause.
      throw new NorvoraSearchFault(e);
    } catch (final InstantiationException e) {
      GSSLogger.error(
        new LocalisableString(GSSPULLMAPPER.ERR_PM_BADENTITYKEYCLASS)
          .arg(sseDtls.entityKeyStruct).getMessage());
      throw new NorvoraSearchFault(e);
    } catch (final IllegalAccessException e) {
      GSSLogger.error(
        new LocalisableString(GSSPULLMAPPER.ERR_PM_BADENTITYKEYCLASS)
          .arg(sseDtls.entityKeyStruct).getMessage());
      throw new NorvoraSearchFault(e);
    }
  }

  /**
   * Copy field values from the entity object that also exist in
   * the entity key.
   *
   * @param key
   *          the key object to set the fields for.
   * @param object
   *          entity instance
   * @param sseDtls
   *          entity details
   */
  private static void setKeyFields(final Object key,
    final Object object, final GSSEntityDtls sseDtls) {
    // Loop for each field in the class
    final Field[] fields = key.getClass().getFields();
    // Only public fields are compared, by name. Key fields with no same-named field on the object
    // keep their default values.
    final Field[] objFields = object.getClass().getFields();

    for (int i = 0; i < fields.length; i++) {
      final Field currentKeyField = fields[i];

      // The inner loop does not stop at the first match. If several object fields share a name,
      // each is copied in turn and the last one wins.
      for (int j = 0; j < objFields.length; ++j) {
        // Matching is by name only. A type mismatch makes set throw IllegalArgumentException,
        // which is only logged, so the remaining fields are still copied.
        if (currentKeyField.getName()
          .equals(objFields[j].getName())) {
          try {
            // Extract the value of the field
            final Object value = objFields[j].get(object);

            // Set the corresponding field in the key
            currentKeyField.set(key, value);
          } catch (final IllegalArgumentException e) {
            GSSLogger.error(
              new LocalisableString(GSSPULLMAPPER.ERR_PM_BADENTITYKEYCLASS)
                .arg(sseDtls.entityKeyStruct)
                .arg(currentKeyField.getName()).getMessage());
          } catch (final IllegalAccessException e) {
            GSSLogger.error(
              new LocalisableString(GSSPULLMAPPER.ERR_PM_BADENTITYKEYCLASS)
                .arg(sseDtls.entityKeyStruct)
                .arg(currentKeyField.getName()).getMessage());
          }
        }
      }
    }
  }
}
