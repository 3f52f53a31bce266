/*
 * Supplies AppComponent's MeFragmentInjectorFactory; each get() call builds a new one through the
 * held component, passing null.
 */
package app.data;

import javax.inject.Provider;

public class MeSubcomponentProvider implements Provider {
  public final AppComponent component;
  
  public MeSubcomponentProvider(AppComponent component) {
    this.component = component;
  }
  
  @Override
  public Object get() {
    return component.new MeFragmentInjectorFactory(null);
  }
}
