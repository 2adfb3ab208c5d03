package norvora.core.impl.connector;

import norvora.util.invoke.Method;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.NamingException;
import javax.security.auth.login.FailedLoginException;

/**
 * Connector Interface
 */
public interface Connector {

  /**
   * @return the remote method object looked up through this connector
   */
  public Method getMethodObject() throws NamingException, RemoteException, CreateException, FailedLoginException;

  /**
   * @return true if the current environment is suitably configured to use the
   * connector with the correct application server.
   */
  public boolean isCorrectConnector();

  /**
   * @return the JNDI provider URL for this JNDI technology
   */
  public String getProviderURL();

}
