// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a business interface. */
@Retention(RetentionPolicy.RUNTIME)
public @interface BizInterface {
  BizInterfaceType value();
}
