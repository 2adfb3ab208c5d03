package norvora.util.search.analyzer;

/*****
 *
 * Interfaces that extend this interface
 * return null values for any
 * underlying action to be taken.
 */
public interface IAdaptable {

  /**
   * Callers must handle a null result when no adapter exists for clazz.
   */
  public Object getAdapter(Class<?> clazz);
}
