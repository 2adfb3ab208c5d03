package norvora.luceneadaptor;

import norvora.luceneadaptor.indexmanager.IndexManager;

import java.rmi.RemoteException;

/**
 * Interface for the index persistence timer 
 */
public interface IPersistenceTimer {
  /**
   * This should initialize the timer.
   * 
   * @param serviceId of search service
   * @param indexManager responsible index Persistence
   */
  
  public void initTimer(String serviceId, IndexManager indexManager);
  
  /**
   * This should start the timer
   * @throws RemoteException 
   */
  
  public void startTimer() throws RemoteException;
  
  /**
   * This should stop the timer
   * @throws RemoteException 
   */
  
  public void stopTimer() throws RemoteException;

}
