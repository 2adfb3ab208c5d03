package norvora.core.impl.timer;

import java.rmi.RemoteException;

/**
 * Interface for timer implemntations.
 */
public interface ISSTimer {
  /**
   * Starts a timer with the supplied frequency and the supplied task
   * to run.
   *
   * @param interval the time between starting the task in milliseconds.
   * @param task the task to be run.
   * @throws RemoteException if an error occurs.
   */
  public abstract void start(long interval, ISSTask task)
    throws RemoteException;

  /**
   * Stop the timer with the supplied name.
   *
   * @param timerName Name of timer to stop
   * @throws RemoteException if an error occurs
   */
  public abstract void stop(String timerName) throws RemoteException;
}
