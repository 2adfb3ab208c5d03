package norvora.searchserver;

import com.google.inject.AbstractModule;

import norvora.util.factory.FactoryBinder;

/**
 * Module to initialise any Factory based services.
 */
public class LayerModule extends AbstractModule{

  /**
   * Guice calls this while building the injector; binder() works only inside configure().
   */
  @Override
  protected void configure() {
    // set up the binder that will bind the
    // implementation classes for the factories
    FactoryBinder.newInstance(binder());
  }
}
