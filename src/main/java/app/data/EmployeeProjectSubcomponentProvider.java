/*
 * Each get call returns a new EmployeeProjectFragmentInjectorFactory, created as an inner instance
 * of the held AppComponent with null.
 */
package app.data;

import javax.inject.Provider;

public class EmployeeProjectSubcomponentProvider implements Provider {
  public final AppComponent component;

  public EmployeeProjectSubcomponentProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new EmployeeProjectFragmentInjectorFactory(null);
  }
}
