// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.timer;

import java.io.Serializable;

/** A named periodic call of a facade method with one argument. */
public class TimerTask implements Serializable {

  private static final long serialVersionUID = 1L;

  public String timerName;

  public String methodName;

  public Object argument;

  @Override
  public String toString() {
    return timerName + ": " + methodName + "(" + argument + ")";
  }
}
