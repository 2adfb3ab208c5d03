/*
 * Chooses a timer implementation from the configured application server vendor. Three vendor
 * values get an EJB timer bean through JNDI: two of them use the remote home narrowed with
 * PortableRemoteObject, and one uses the local home. Any other or missing vendor keeps the
 * java.util.Timer-based RmiTimer. The named getTimer keeps one timer per name in a shared map, so
 * callers that ask for the same name get the same instance.
 */
package norvora.core.impl.timer;

import norvora.core.impl.timer.ejb.EjbSyncTimer;
import norvora.core.impl.timer.ejb.EjbSyncTimerHome;
import norvora.core.impl.timer.ejb.EjbSyncTimerLocal;
import norvora.core.impl.timer.ejb.EjbSyncTimerLocalHome;
import norvora.core.impl.util.logging.GSSLogger;
import norvora.core.impl.util.logging.LoggingConstants;
import norvora.message.GSSTRACE;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Configuration;

import java.util.HashMap;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * Factory class to create instance of correct timer class based on
 * application server product.
 */
public final class TimerFactory {

  // Not to be instantiated.
  private TimerFactory() {
  }

  /**
   * JNDI name of the remote home, shared by two vendor branches.
   */
  private static final String kSyncTimerBeanHome = "searchejb/EjbSyncTimerBean"; //$NON-NLS-1$

  /**
   * JNDI name of the local home, used by one vendor branch.
   */
  private static final String kSyncTimerBeanLocalHome = "searchejb/EjbSyncTimerLocalHome"; //$NON-NLS-1$

  /**
   * Guarded by the synchronized getTimer(String); entries are never removed, and a null name is a
   * valid HashMap key.
   */
  private static Map<String, ISSTimer> stTimers = new HashMap<String, ISSTimer>();

  /**
   * Creates an insance of the correct timer class based on application
   * serer vendor.
   *
   * @return an EJB timer for WebSphere, WebLogic and NetWeaver, otherwise
   * an instance of RmiTimer - <code>ISSTimer</code>.
   */
  public static ISSTimer getTimer() {
    // Default result, replaced only inside a matching vendor branch.
    ISSTimer result = new RmiTimer();

    try {

      String vendor = Configuration.getASVendor();

      // Vendor matching ignores case; a null vendor falls through to the RmiTimer branch.
      if (vendor != null && vendor.equalsIgnoreCase("IBM")) { //$NON-NLS-1$
        GSSLogger
            .infoIfVerboseOn(new LocalisableString(GSSTRACE.EJB_TIMER_CREATE)
                .arg(LoggingConstants.kWebsphere).arg(LoggingConstants.kEJB).getMessage());

        Context ctx = new InitialContext();
        try {
          Object syncTimerObj = ctx.lookup(kSyncTimerBeanHome);
          // Remote home references are narrowed before the cast; the local-home branch below casts
          // directly.
          EjbSyncTimerHome syncTimerHome = (EjbSyncTimerHome) PortableRemoteObject
              .narrow(syncTimerObj, EjbSyncTimerHome.class);

          EjbSyncTimer timerBean = syncTimerHome.create();

          result = timerBean;
        } finally {
          // The context is closed in finally, even when lookup or create throws.
          ctx.close();
        }
      } else if (vendor != null
          && vendor.equalsIgnoreCase("BEA")) { //$NON-NLS-1$

        GSSLogger.infoIfVerboseOn(new LocalisableString(GSSTRACE.EJB_TIMER_CREATE)
            .arg(LoggingConstants.kWeblogic).arg(LoggingConstants.kEJB).getMessage());

        Context ctx = new InitialContext();
        try {
          EjbSyncTimerLocalHome timerBeanHome = (EjbSyncTimerLocalHome) ctx
          .lookup(kSyncTimerBeanLocalHome);

          EjbSyncTimerLocal timerBean = timerBeanHome.create();
          result = timerBean;
        } finally {
          ctx.close();
        }

      } else if (vendor != null
          && vendor.equalsIgnoreCase("SAP")) { //$NON-NLS-1$

        GSSLogger.infoIfVerboseOn(new LocalisableString(GSSTRACE.EJB_TIMER_CREATE)
            .arg(LoggingConstants.kNetweaver).arg(LoggingConstants.kEJB).getMessage());

        Context ctx = new InitialContext();
        try {
          Object syncTimerObj = ctx.lookup(kSyncTimerBeanHome);
          EjbSyncTimerHome syncTimerHome = (EjbSyncTimerHome) PortableRemoteObject
              .narrow(syncTimerObj, EjbSyncTimerHome.class);

          EjbSyncTimer timerBean = syncTimerHome.create();
          result = timerBean;
        } finally {
          ctx.close();
        }
      } else {
        GSSLogger.infoIfVerboseOn(
            new LocalisableString(GSSTRACE.EJB_TIMER_CREATE).arg(LoggingConstants.kRMI)
                .arg(LoggingConstants.kRMI).getMessage());
      }
    } catch (Exception e) {
      // Any lookup or creation failure is rethrown unchecked instead of falling back to RmiTimer,
      // so a configured vendor without the bean deployed gets no timer.
      GSSLogger.error(e);
      throw new AppRuntimeException(e);

    }

    return result;

  }

  /**
   * Get the timer identified by name.
   *
   * @param name The name of the timer
   * @return the timer - <code>ISSTimer</code>.
   */
  synchronized public static ISSTimer getTimer(String name) {
    // Repeat calls with one name return the cached timer; for example, asking twice for "sync"
    // yields a single instance, and a failing getTimer() throws before put, so nothing is cached.
    ISSTimer result = stTimers.get(name);

    if (result == null) {
      result = getTimer();
      stTimers.put(name, result);

    }

    return result;
  }
}
