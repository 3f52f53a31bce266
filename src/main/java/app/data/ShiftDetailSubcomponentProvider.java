/*
 * Each get call returns a new ShiftDetailFragmentInjectorFactory, created as an inner instance of
 * the held AppComponent with a null argument.
 */
package app.data;

import javax.inject.Provider;

public class ShiftDetailSubcomponentProvider implements Provider {
  public final AppComponent component;
  
  public ShiftDetailSubcomponentProvider(AppComponent component) {
    this.component = component;
  }
  
  @Override
  public Object get() {
    return component.new ShiftDetailFragmentInjectorFactory(null);
  }
}
