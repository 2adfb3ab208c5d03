package norvora.core.impl.timer;

import java.io.Serializable;

/**
 * Interface for tasks to be run using a search service timer.
 */
public interface ISSTask extends Serializable {

  /**
   * Called by timer.
   */
  public abstract void run();
}
