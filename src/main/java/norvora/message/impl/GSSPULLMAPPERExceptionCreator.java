/*
 * Builds AppException objects for GSSPULLMAPPER catalog entries through static methods. Each
 * method wraps one entry and attaches the caller's class or field names with chained arg calls.
 * The methods return the new exception instead of throwing it, so a caller writes throw with the
 * result.
 */
package norvora.message.impl;

import norvora.message.GSSPULLMAPPER;
import norvora.util.exception.AppException;

public final class GSSPULLMAPPERExceptionCreator {
  
  /**
   * The private constructor leaves only the static methods usable; no instance can be created from
   * outside the class.
   */
  private GSSPULLMAPPERExceptionCreator() {
  
  }
  
  public static AppException ERR_PM_BADFACTORYCLASS(final String className) {
  
    return new AppException(GSSPULLMAPPER.ERR_PM_BADFACTORYCLASS)
        .arg(className);
  }
  
  public static AppException ERR_PM_BADKEYCLASS(final String className) {
  
    return new AppException(GSSPULLMAPPER.ERR_PM_BADKEYCLASS).arg(className);
  }
  
  public static AppException ERR_PM_BADKEYCLASSFIELD(final String fieldName) {
  
    return new AppException(GSSPULLMAPPER.ERR_PM_BADKEYCLASSFIELD)
        .arg(fieldName);
  }
  
  public static AppException ERR_PM_ENTITYNOSCANMETHOD(final String className) {
  
    return new AppException(GSSPULLMAPPER.ERR_PM_ENTITYNOSCANMETHOD)
        .arg(className);
  }
  
  public static AppException ERR_PM_BADENTITYCLASS(final String className) {
  
    return new AppException(GSSPULLMAPPER.ERR_PM_BADENTITYCLASS)
        .arg(className);
  }
  
  public static AppException ERR_PM_BADENTITYKEYCLASS(final String className) {
  
    return new AppException(GSSPULLMAPPER.ERR_PM_BADENTITYKEYCLASS)
        .arg(className);
  }
  
  /**
   * This is the only method here that takes two values. className goes to arg before fieldName, so
   * callers must pass them in that order to keep each value in its intended position.
   */
  public static AppException ERR_PM_BADENTITYKEYCLASS_FIELD(
      final String className, final String fieldName) {
  
    return new AppException(GSSPULLMAPPER.ERR_PM_BADENTITYKEYCLASS_FIELD)
        .arg(className).arg(fieldName);
  }
  
  public static AppException ERR_PM_BADENTITYFACTCLASS_NEWINST(
      final String className) {
  
    return new AppException(GSSPULLMAPPER.ERR_PM_BADENTITYFACTCLASS_NEWINST)
        .arg(className);
  }
  
  public static AppException ERR_PM_BADENTITYCLASS_SCANMETHOD(
      final String className) {
  
    return new AppException(GSSPULLMAPPER.ERR_PM_BADENTITYCLASS_SCANMETHOD)
        .arg(className);
  }
  
  public static AppException ERR_PM_BADENTITYCLASS_SCANMETHOD_ITE(
      final String className) {
  
    return new AppException(GSSPULLMAPPER.ERR_PM_BADENTITYCLASS_SCANMETHOD_ITE)
        .arg(className);
  }
  
  /**
   * Like the other single-value methods, this one makes a fresh AppException on every call, so no
   * exception object is shared between failures.
   */
  public static AppException ERR_PM_REMOVE(final String className) {
  
    return new AppException(GSSPULLMAPPER.ERR_PM_REMOVE).arg(className);
  }
}
