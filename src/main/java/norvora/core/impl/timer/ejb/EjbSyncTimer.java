package norvora.core.impl.timer.ejb;

import norvora.core.impl.timer.ISSTask;
import norvora.core.impl.timer.ISSTimer;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.EJBObject;

/**
 * Inteface for EJB timer remote interface.
 */
public interface EjbSyncTimer extends EJBObject, ISSTimer {

  /**
   * Initialise a timer.
   *
   * @param firstDate The date to start the first timeout
   * @param timeout the time between starting timeouts in milliseconds
   * @param timerName the name of the timer
   * @throws RemoteException if an error occurs
   */
  public abstract void initializeTimer(Date firstDate, long timeout,
      String timerName) throws RemoteException;

  /**
   * Starts the timer at specified frequency, running the supplied
   * task.
   *
   * @param interval the time between starting the task in milliseconds.
   * @param task the task to run
   * @throws RemoteException if an error occurs.
   *
   */
  public abstract void start(long interval, ISSTask task)
      throws RemoteException;

  /**
   * Stops the timer identified by name.
   *
   * @param timerName Name of timer to stop
   * @throws RemoteException if an error occurs.
   *
   */
  public abstract void stop(String timerName) throws RemoteException;
}
