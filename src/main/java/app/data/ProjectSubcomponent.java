/*
 * Declares the Dagger Android injector for ProjectFragment, with a nested Builder that is its
 * AndroidInjector.Factory.
 */
package app.data;

import com.bravera.dorrizo.view.main.project.ProjectFragment;

import dagger.android.AndroidInjector;

/** Injector for {@link ProjectFragment}. */
public interface ProjectSubcomponent extends AndroidInjector<ProjectFragment> {
  interface Builder extends AndroidInjector.Factory<ProjectFragment> {
  }
}
