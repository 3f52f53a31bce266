/*
 * Supplies AppComponent's ShiftPagerFragmentInjectorFactory; each get() call constructs a new
 * instance through the held component, passing null.
 */
package app.data;

import javax.inject.Provider;

public class ShiftPagerSubcomponentProvider implements Provider {
  public final AppComponent component;
  
  public ShiftPagerSubcomponentProvider(AppComponent component) {
    this.component = component;
  }
  
  @Override
  public Object get() {
    return component.new ShiftPagerFragmentInjectorFactory(null);
  }
}
