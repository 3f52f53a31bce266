/*
 * Declares the Dagger Android injector for EmployeePagerFragment, with a nested Builder that
 * serves as its factory.
 */
package app.data;

import app.employee.detail.EmployeePagerFragment;

import dagger.android.AndroidInjector;

/** Injector for {@link EmployeePagerFragment}. */
public interface EmployeePagerSubcomponent extends AndroidInjector<EmployeePagerFragment> {
  interface Builder extends AndroidInjector.Factory<EmployeePagerFragment> {
  }
}
