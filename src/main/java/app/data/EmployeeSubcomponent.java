/*
 * Declares the Dagger Android injector for EmployeeFragment, with a nested Builder that acts as
 * its factory.
 */
package app.data;

import com.bravera.dorrizo.view.main.employee.EmployeeFragment;

import dagger.android.AndroidInjector;

/** Injector for {@link EmployeeFragment}. */
public interface EmployeeSubcomponent extends AndroidInjector<EmployeeFragment> {
  interface Builder extends AndroidInjector.Factory<EmployeeFragment> {
  }
}
