/*
 * Interface extending AndroidInjector for EmployeeProjectFragment; its nested Builder extends
 * AndroidInjector.Factory, which creates such injectors.
 */
package app.data;

import app.employee.detail.EmployeeProjectFragment;

import dagger.android.AndroidInjector;

/** Injector for {@link EmployeeProjectFragment}. */
public interface EmployeeProjectSubcomponent extends AndroidInjector<EmployeeProjectFragment> {
  interface Builder extends AndroidInjector.Factory<EmployeeProjectFragment> {
  }
}
