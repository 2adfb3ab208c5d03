// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.type;

/** Kinds of business interface. */
public enum BizInterfaceType {
  ENTITY, FACADE, PROCESS
}
