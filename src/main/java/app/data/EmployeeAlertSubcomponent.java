/*
 * Declares the Dagger Android injector for EmployeeAlertFragment, with a nested Builder acting as
 * its factory.
 */
package app.data;

import app.employee.detail.EmployeeAlertFragment;

import dagger.android.AndroidInjector;

/** Injector for {@link EmployeeAlertFragment}. */
public interface EmployeeAlertSubcomponent extends AndroidInjector<EmployeeAlertFragment> {
  interface Builder extends AndroidInjector.Factory<EmployeeAlertFragment> {
  }
}
