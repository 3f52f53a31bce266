/*
 * Supplies AppComponent's ShiftFormFragmentInjectorFactory; each get() call constructs a new
 * instance through the held component, passing null.
 */
package app.data;

import javax.inject.Provider;

public class ShiftFormSubcomponentProvider implements Provider {
  public final AppComponent component;
  
  public ShiftFormSubcomponentProvider(AppComponent component) {
    this.component = component;
  }
  
  @Override
  public Object get() {
    return component.new ShiftFormFragmentInjectorFactory(null);
  }
}
