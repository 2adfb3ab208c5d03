package norvora.core.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Interface must be implemented by entry point that starts the search server.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface StartupSearchServer {
  /**
   * The entry point that is called to start the search server. Code in the entry
   * point must be designed to start the search service mappers and the search
   * server, and for each, indicated whether they are active or not by switching
   * the corresponding IS_ACTIVE fields to true.
   * 
   * The operation may also fail if:
   * - The active status for each of these services present in the DB currently is 
   * true. That is, this is a check to ensure that the tables are not in an erroneous
   * state before we activate the mapper/server. 
   * @throws AppException - Generic Application Exception.
   * @throws InformationalException - Generic Informational Exception.
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void doStartup() 
    throws AppException, InformationalException;
}
