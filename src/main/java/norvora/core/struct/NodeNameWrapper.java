/*
 * Wraps a single node-name string so it can be passed as a struct.
 */
package norvora.core.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class NodeNameWrapper extends Struct<NodeNameWrapper> {

  @DomainDefinitionAnnotation(main="SYNC_NODE_NAME", mandatory=false, base="SYNC_NODE_NAME")
  public String nodeName;

  /**
   * Starts the name empty instead of null.
   */
  public NodeNameWrapper () {
    nodeName = "";
  }

  private static final long serialVersionUID = -1726826593L;
}
