// Stand-in for an application server's EJB container, as far as the sync timer bean needs
// it: homes whose create() makes a bean instance and hands it its SessionContext, and a
// TimerService whose interval timers call the bean's ejbTimeout from a java.util.Timer.
package appserver;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.ejb.SessionContext;
import javax.ejb.TimedObject;
import javax.ejb.Timer;
import javax.ejb.TimerService;

/** Homes, session contexts and timer services for session beans. */
final class EjbContainer {

  private EjbContainer() {
  }

  /** An object of intf whose methods run handler; Object's methods go by identity. */
  private static <T> T proxy(final Class<T> intf, final InvocationHandler handler) {
    return intf.cast(Proxy.newProxyInstance(intf.getClassLoader(), new Class<?>[] {intf },
      (proxy, method, args) -> {
        if (method.getDeclaringClass() == Object.class) {
          return method.getName().equals("equals") ? proxy == args[0]
            : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
            : intf.getName() + "@" + System.identityHashCode(proxy);
        }
        return handler.invoke(proxy, method, args);
      }));
  }

  /** A home whose create() makes a bean, gives it its context and calls ejbCreate. */
  static <H> H home(final Class<H> homeInterface, final Class<?> beanClass) {
    return proxy(homeInterface, (home, method, args) -> {
      if (!method.getName().equals("create")) {
        throw new UnsupportedOperationException(method.getName());
      }
      final Object bean = beanClass.getDeclaredConstructor().newInstance();
      final TimerService timerService = timerService((TimedObject) bean);
      beanClass.getMethod("setSessionContext", SessionContext.class).invoke(bean,
        proxy(SessionContext.class, (context, m, a) -> {
          if (m.getName().equals("getTimerService")) {
            return timerService;
          }
          throw new UnsupportedOperationException(m.getName());
        }));
      beanClass.getMethod("ejbCreate").invoke(bean);
      return component(method.getReturnType(), bean);
    });
  }

  /** The bean's component interface: its business methods run on the bean. */
  private static Object component(final Class<?> componentInterface, final Object bean) {
    return proxy(componentInterface, (component, method, args) -> {
      try {
        return bean.getClass().getMethod(method.getName(), method.getParameterTypes())
          .invoke(bean, args);
      } catch (final NoSuchMethodException e) {
        throw new UnsupportedOperationException(method.getName());
      } catch (final InvocationTargetException e) {
        throw e.getCause();
      }
    });
  }

  /** Interval timers that call the bean's ejbTimeout. */
  private static TimerService timerService(final TimedObject bean) {
    // Timers sit in this bean instance's list only, so getTimers misses those made through another
    // create(), where EJB gives all of the bean's timers; only createTimer(Date, long,
    // Serializable) works here.
    final List<Timer> timers = new CopyOnWriteArrayList<Timer>();
    return proxy(TimerService.class, (service, method, args) -> {
      if (method.getName().equals("getTimers")) {
        return new ArrayList<Timer>(timers);
      } else if (method.getName().equals("createTimer") && args.length == 3
        && args[0] instanceof Date) {
        final java.util.Timer clock = new java.util.Timer(true);
        final Serializable info = (Serializable) args[2];
        final Timer timer = proxy(Timer.class, (t, m, a) -> {
          if (m.getName().equals("cancel")) {
            clock.cancel();
            timers.remove(t);
            return null;
          } else if (m.getName().equals("getInfo")) {
            return info;
          }
          throw new UnsupportedOperationException(m.getName());
        });
        timers.add(timer);
        clock.schedule(new java.util.TimerTask() {
          @Override
          public void run() {
            bean.ejbTimeout(timer);
          }
        }, (Date) args[0], (Long) args[1]);
        return timer;
      }
      throw new UnsupportedOperationException(method.getName());
    });
  }
}
