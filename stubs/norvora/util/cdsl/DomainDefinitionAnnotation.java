// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.cdsl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names the domain of a struct field. */
@Retention(RetentionPolicy.RUNTIME)
public @interface DomainDefinitionAnnotation {
  String main();

  boolean mandatory();

  String base();
}
