/*
 * Declares the Dagger Android injector for AlertDetailFragment, with a nested Builder that acts as
 * its factory.
 */
package app.data;

import com.bravera.dorrizo.view.main.alert.AlertDetailFragment;

import dagger.android.AndroidInjector;

/** Injector for {@link AlertDetailFragment}. */
public interface AlertDetailSubcomponent extends AndroidInjector<AlertDetailFragment> {
  interface Builder extends AndroidInjector.Factory<AlertDetailFragment> {
  }
}
