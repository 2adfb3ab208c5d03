package norvora.core.impl.util;

import norvora.luceneadaptor.NorvoraSearchFault;
import norvora.luceneadaptor.IFieldAnalyzerInfoProvider;
import norvora.luceneadaptor.internal.GenericNorvoraAnalyzerWrapper;
import norvora.message.GSSSEARCHSERVER;
import norvora.util.exception.AppException;
import norvora.util.search.analyzer.NorvoraSearchAnalyzer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.PerFieldAnalyzerWrapper;
import org.apache.lucene.util.Version;

/**
 * Utility class for analyzer manipulation
 * 
 */
public final class AnalyzerUtil {

  /**
   * Constructor
   */
  private AnalyzerUtil() {
  }

  /***
   * Resolve analyzer name to an analyzer instance. The analyzer is created with
   * its no-argument constructor if it has one, otherwise with a Lucene 3.6
   * version argument. If the analyzer is a NorvoraSearchAnalyzer its Lucene
   * adapter is returned, or a generic wrapper around it where it has none.
   * 
   * @param anlzrName
   *          fully qualified name of the analyzer
   * @return an instance of the analyzer
   */
  public static Analyzer resolveAnalyzer(String anlzrName) {

    try {
      Object analyzerObj = null;
      boolean noConstructorParameter = false;
      // Any public constructor with no parameters is preferred. Otherwise the class must have a
      // public constructor taking a Lucene Version, or getConstructor throws
      // NoSuchMethodException.
      Constructor[] constructors = Class.forName(anlzrName).getConstructors();

      for (Constructor constructor : constructors) {
        if (constructor.getParameterTypes().length <= 0) {
          noConstructorParameter = true;
          break;
        }
      }

      if (noConstructorParameter) {
        // Class.newInstance uses the public no-argument constructor found above.
        analyzerObj = Class.forName(anlzrName).newInstance();
      } else {
        analyzerObj = Class.forName(anlzrName)
          .getConstructor(new Class[] {Version.class})
          .newInstance(new Object[] {Version.LUCENE_36});
      }

      // This check runs before the plain Analyzer check, so a NorvoraSearchAnalyzer that is also
      // an Analyzer yields its adapter rather than itself.
      if (analyzerObj instanceof NorvoraSearchAnalyzer) {
        final NorvoraSearchAnalyzer norvoraAnalyzer = (NorvoraSearchAnalyzer) analyzerObj;
        analyzerObj = norvoraAnalyzer.getAdapter(
          Analyzer.class);

        // Analyzers that supply no Lucene adapter get a generic wrapper, so a non-null Analyzer is
        // still returned.
        if (analyzerObj == null) {
          analyzerObj = new GenericNorvoraAnalyzerWrapper(norvoraAnalyzer);
        }
        return (Analyzer) analyzerObj;
      }

      if (analyzerObj instanceof Analyzer) {
        return (Analyzer) analyzerObj;
      }
    } catch (InstantiationException e) {
      throw new NorvoraSearchFault(e);
    } catch (IllegalAccessException e) {
      throw new NorvoraSearchFault(e);
    } catch (ClassNotFoundException e) {
      throw new NorvoraSearchFault(e);
    } catch (IllegalArgumentException e) {
      throw new NorvoraSearchFault(e);
    } catch (SecurityException e) {
      throw new NorvoraSearchFault(e);
    } catch (InvocationTargetException e) {
      throw new NorvoraSearchFault(e);
    } catch (NoSuchMethodException e) {
      throw new NorvoraSearchFault(e);
    }
    // Reached only when the class was created but is neither a NorvoraSearchAnalyzer nor an
    // Analyzer.
    throw new NorvoraSearchFault(new AppException(
      GSSSEARCHSERVER.ERR_SEARCH_UNKNOWN_ANALYZER).arg(anlzrName));
  }

  /**
   * Simple helper to resolve per-field analyzer. This will delegate resolution
   * to custom FieldAnalyzerInfoProvider. If present a PerFieldWrapper will be
   * created
   * 
   * @param faProvider
   *          an instance of field wise analyalyzer resolution helper.
   * @param analyzerName
   *          name of the default analyzer
   * @param serviceId
   *          name/identifer of the service - used to lookup perfield_analyzer
   *          info in search service
   * @return the default analyzer, wrapped with the per-field analyzers if a
   *         provider is given
   */
  public static Analyzer
    getAnalyzer(IFieldAnalyzerInfoProvider faProvider, String analyzerName,
      String serviceId) {

    // The default analyzer is resolved first, so a bad default name fails before any per-field
    // lookup.
    Analyzer o = AnalyzerUtil.resolveAnalyzer(analyzerName);

    // With no provider, the default analyzer is returned unwrapped.
    if (faProvider != null) {
      String pfAnlzrName;
      Analyzer pfAnlzr;
      Map<String, String> perFieldAnalyzerNameMap = faProvider
        .getPerFieldAnalyzerNameMap(serviceId);
      Map<String, Analyzer> fieldAnalyzers = new HashMap<String, Analyzer>();

      // Each field gets a fresh analyzer instance, and one unresolvable name fails the whole call.
      // An empty map still produces a wrapper.
      for (Map.Entry<String, String> field : perFieldAnalyzerNameMap.entrySet()) {

        pfAnlzrName = field.getValue();
        pfAnlzr = AnalyzerUtil.resolveAnalyzer(pfAnlzrName);
        fieldAnalyzers.put(field.getKey(), pfAnlzr);
      }

      // Fields missing from the map are analysed with the default analyzer.
      o = new PerFieldAnalyzerWrapper(o, fieldAnalyzers);
    }

    return o;
  }
}
