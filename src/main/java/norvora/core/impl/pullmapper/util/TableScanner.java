package norvora.core.impl.pullmapper.util;

import norvora.core.fact.GSSEntityFactory;
import norvora.core.impl.util.GSSTime;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.intf.GSSEntity;
import norvora.core.struct.GSSEntityDtls;
import norvora.core.struct.GSSEntityKey;
import norvora.core.struct.SearchServiceDtls;
import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.message.GSSPULLMAPPER;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.type.DateTime;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Scan a single table for changes.
 *
 */
public final class TableScanner {

  /**
   * Previous run times for table scans, by search service and table.
   */
  private final static Map<String, DateTime> stLastPullScan =
    new ConcurrentHashMap<>();

  /**
   * The datetime field.
   */
  private static final String kKeyDatetimeFieldName = "datetime";

  /**
   * Each entity class must expose a public method of this name taking exactly one argument of its
   * table scan key struct.
   */
  private static final String kScanMethodName =
    "searchByLastwritten";
  /**
   * The entity factory class must declare a public static no-argument method of this name.
   */
  private static final String kNewInstance = "newInstance";

  private TableScanner() {
  }

  /**
   * Carry out a scan on the given table
   *
   * @param tableName
   *          the table to scan
   * @param searchService
   *          the search service details
   * @return object containing the results
   * @throws norvora.util.exception.AppException
   *           The exceptions
   * @throws norvora.util.exception.InformationalException
   *           The exceptions
   */
  public static Object doScan(final String tableName,
    final SearchServiceDtls searchService)
    throws AppException, InformationalException {
    final GSSEntityDtls entityDtls = readEntityDetails(tableName);

    final Object entityInstance =
      getEntityInstance(entityDtls);

    final Method scanMethod =
      getTableScanMethod(entityDtls, entityInstance);

    // Building the key also saves the next start time for this service and table. Failures in the
    // steps above leave the saved time unchanged, but a failure in invoke does not.
    final Object keyObj =
      getScanKey(entityDtls, searchService);

    try {
      return scanMethod.invoke(entityInstance, keyObj);
    } catch (final IllegalArgumentException e) {
      GSSLogger.error(
        new LocalisableString(
          GSSPULLMAPPER.ERR_PM_BADENTITYCLASS_SCANMETHOD)
            .arg(entityDtls.entityName).getMessage());
      throw new NorvoraSearchFault(e);
    } catch (final IllegalAccessException e) {
      GSSLogger.error(
        new LocalisableString(
          GSSPULLMAPPER.ERR_PM_BADENTITYCLASS_SCANMETHOD)
            .arg(entityDtls.entityName).getMessage());
      throw new NorvoraSearchFault(e);
    } catch (final InvocationTargetException e) {
      GSSLogger.error(new LocalisableString(
        GSSPULLMAPPER.ERR_PM_BADENTITYCLASS_SCANMETHOD_ITE)
          .arg(entityDtls.entityName).getMessage());
      // The exception is logged in full because the scan method's own error is its cause.
      GSSLogger.error(e);
      throw new NorvoraSearchFault(e);
    }
  }

  /**
   * Generate a scan key for searching.
   *
   * @param entityDtls
   *          Entity Detail
   * @param searchService
   *          the details of the search service
   * @return The scan key object
   * @throws norvora.util.exception.AppException
   *           Exception
   */
  private static Object getScanKey(
    final GSSEntityDtls entityDtls,
    final SearchServiceDtls searchService) throws AppException {
    Object keyObj = null;
    try {
      // The key struct needs an accessible no-argument constructor and a public field named
      // "datetime" that accepts a DateTime.
      final Class<?> keyClass =
        Class.forName(entityDtls.tblScnKeyStruct);
      keyObj = keyClass.newInstance();

      final Field dateTimeField =
        keyClass.getField(kKeyDatetimeFieldName);
      // The entity name is passed as the table part of the map key. For example, service "S1" and
      // entity "Person" give the key "S1.Person".
      dateTimeField.set(keyObj, getScanBeginTime(searchService, entityDtls.entityName));
      return keyObj;
    } catch (final ClassNotFoundException e) {
      GSSLogger.error(
        new LocalisableString(GSSPULLMAPPER.ERR_PM_BADKEYCLASS)
          .arg(entityDtls.tblScnKeyStruct).getMessage());
      throw new NorvoraSearchFault(e);
    } catch (final IllegalAccessException e) {
      GSSLogger.error(new LocalisableString(
        GSSPULLMAPPER.ERR_PM_BADKEYCLASSFIELD)
          .arg(entityDtls.tblScnKeyStruct).getMessage());
      throw new NorvoraSearchFault(e);
    } catch (final InstantiationException e) {
      GSSLogger.error(
        new LocalisableString(GSSPULLMAPPER.ERR_PM_BADKEYCLASS)
          .arg(entityDtls.tblScnKeyStruct).getMessage());
      throw new NorvoraSearchFault(e);
    } catch (final SecurityException e) {
      GSSLogger.error(
        new LocalisableString(GSSPULLMAPPER.ERR_PM_BADKEYCLASS)
          .arg(entityDtls.tblScnKeyStruct).getMessage());
      throw new NorvoraSearchFault(e);
    } catch (final NoSuchFieldException e) {
      GSSLogger.error(new LocalisableString(
        GSSPULLMAPPER.ERR_PM_BADKEYCLASSFIELD)
          .arg(entityDtls.tblScnKeyStruct).getMessage());
      throw new NorvoraSearchFault(e);
    }
  }

  /**
   * Returns the method to be used for scanning the current
   * table.
   *
   * @param entityDtls
   *          Entity Detail
   * @param entityInstance
   *          the entity data
   * @return the method for scanning the table
   */
  private static Method getTableScanMethod(
    final GSSEntityDtls entityDtls, final Object entityInstance) {
    try {
      final Class<?> entityClass = entityInstance.getClass();
      // The parameter type comes from the same key struct as getScanKey, because getMethod needs
      // an exact match on the parameter type.
      final Class<?> parameterTypes[] = new Class[] {
        Class.forName(entityDtls.tblScnKeyStruct)
      };
      final Method scanMethod =
        entityClass.getMethod(kScanMethodName, parameterTypes);

      return scanMethod;
    } catch (final NoSuchMethodException e) {
      GSSLogger.error(
        new LocalisableString(GSSPULLMAPPER.ERR_PM_ENTITYNOSCANMETHOD)
          .arg(entityDtls.entityName).getMessage());
      throw new NorvoraSearchFault(e);
    } catch (final ClassNotFoundException e) {
      GSSLogger.error(
        new LocalisableString(GSSPULLMAPPER.ERR_PM_BADKEYCLASS)
          .arg(entityDtls.tblScnKeyStruct).getMessage());
      throw new NorvoraSearchFault(e);
    }
  }

  /**
   * Load the Entity Factory for this Entity and create an
   * object of this type.
   *
   * @param entityDtls
   *          Entity Detail
   * @return the instance of the entity factory
   */
  private static Object getEntityInstance(
    final GSSEntityDtls entityDtls) {
    try {
      final Class<?> entityFactoryClass =
        Class.forName(entityDtls.entityFactClass);
      final Method newInstanceMethod =
        entityFactoryClass.getMethod(kNewInstance);
      // newInstance is static, so the class passed as the target is ignored.
      final Object objInstance =
        newInstanceMethod.invoke(entityFactoryClass);

      return objInstance;
    } catch (final ClassNotFoundException e) {
      GSSLogger
        .error(new LocalisableString(GSSPULLMAPPER.ERR_PM_BADENTITYCLASS)
          .arg(entityDtls.entityFactClass).getMessage());
      throw new NorvoraSearchFault(e);
    } catch (final SecurityException e) {
      GSSLogger.error(
        new LocalisableString(
          GSSPULLMAPPER.ERR_PM_BADENTITYFACTCLASS_NEWINST)
            .arg(entityDtls.entityFactClass).getMessage());
      throw new NorvoraSearchFault(e);
    } catch (final NoSuchMethodException e) {
      GSSLogger.error(
        new LocalisableString(
          GSSPULLMAPPER.ERR_PM_BADENTITYFACTCLASS_NEWINST)
            .arg(entityDtls.entityFactClass).getMessage());
      throw new NorvoraSearchFault(e);
    } catch (final IllegalArgumentException e) {
      GSSLogger.error(
        new LocalisableString(
          GSSPULLMAPPER.ERR_PM_BADENTITYFACTCLASS_NEWINST)
            .arg(entityDtls.entityFactClass).getMessage());
      throw new NorvoraSearchFault(e);
    } catch (final IllegalAccessException e) {
      GSSLogger.error(
        new LocalisableString(
          GSSPULLMAPPER.ERR_PM_BADENTITYFACTCLASS_NEWINST)
            .arg(entityDtls.entityFactClass).getMessage());
      throw new NorvoraSearchFault(e);
    } catch (final InvocationTargetException e) {
      GSSLogger.error(
        new LocalisableString(
          GSSPULLMAPPER.ERR_PM_BADENTITYFACTCLASS_NEWINST)
            .arg(entityDtls.entityFactClass).getMessage());
      throw new NorvoraSearchFault(e);
    }
  }

  /**
   * Return the correct time to start scanning from.
   *
   * @param searchService
   *          the details of the search service
   * @param tableName
   *          the table to scan
   * @return RETURN a data time object
   * @throws norvora.util.exception.AppException
   *           error
   */
  private static DateTime getScanBeginTime(
    final SearchServiceDtls searchService, final String tableName) throws AppException {

    // Get the last end-time of the scan of this table, if there is one, else
    // use the forced reindex timestamp of the search service
    final String scanKey = searchService.searchServiceId + "." + tableName;
    // The map is static and in memory only. After a restart, every table starts again from the
    // forced reindex timestamp.
    DateTime result =
      stLastPullScan.get(scanKey);

    if (result == null) {

    // This branch runs only on the first scan of this service and table since the class was
    // loaded.
    result = searchService.frcedReidxTimeStmp;
    }

    // On completion, the current datetime is saved, and is the datetime
    // time to start scanning from next time.
    stLastPullScan.put(scanKey,
      GSSTime.getTime());

    return result;
  }

  /**
   * read the entity details.
   *
   * @param tableName
   *          The name of the table to be searched
   * @return The details of the entity
   * @throws norvora.util.exception.AppException
   *           Exception
   * @throws norvora.util.exception.InformationalException
   *           Exception
   */
  private static GSSEntityDtls readEntityDetails(
    String tableName) throws AppException, InformationalException {
    final GSSEntityKey sseKey = new GSSEntityKey();
    // The table name is used directly as the entity name for the lookup.
    sseKey.entityName = tableName;

    final GSSEntity ssEntityObj =
      GSSEntityFactory.newInstance();
    return ssEntityObj.read(sseKey);
  }

}
