/*
 * Declares the Dagger Android injector for EmployeeSelectionFragment, with a nested Builder that
 * is an AndroidInjector.Factory for that fragment.
 */
package app.data;

import com.bravera.dorrizo.view.main.selection.EmployeeSelectionFragment;

import dagger.android.AndroidInjector;

/** Injector for {@link EmployeeSelectionFragment}. */
public interface EmployeeSelectionSubcomponent extends AndroidInjector<EmployeeSelectionFragment> {
  interface Builder extends AndroidInjector.Factory<EmployeeSelectionFragment> {
  }
}
