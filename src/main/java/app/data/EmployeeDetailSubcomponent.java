/*
 * Declares the Dagger Android injector for EmployeeDetailFragment, whose nested Builder is an
 * AndroidInjector.Factory for it.
 */
package app.data;

import com.bravera.dorrizo.view.main.employee.EmployeeDetailFragment;

import dagger.android.AndroidInjector;

/** Injector for {@link EmployeeDetailFragment}. */
public interface EmployeeDetailSubcomponent extends AndroidInjector<EmployeeDetailFragment> {
  interface Builder extends AndroidInjector.Factory<EmployeeDetailFragment> {
  }
}
