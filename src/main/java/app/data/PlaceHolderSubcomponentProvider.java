/*
 * Each get call builds a new PlaceHolderFragmentInjectorFactory as an inner instance of the stored
 * AppComponent, passing a null argument.
 */
package app.data;

import javax.inject.Provider;

public class PlaceHolderSubcomponentProvider implements Provider {
  public final AppComponent component;

  public PlaceHolderSubcomponentProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new PlaceHolderFragmentInjectorFactory(null);
  }
}
