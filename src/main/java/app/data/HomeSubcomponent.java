/*
 * Declares the Dagger Android injector for HomeFragment, with a nested Builder serving as its
 * factory.
 */
package app.data;

import com.bravera.dorrizo.view.main.home.HomeFragment;

import dagger.android.AndroidInjector;

/** Injector for {@link HomeFragment}. */
public interface HomeSubcomponent extends AndroidInjector<HomeFragment> {
  interface Builder extends AndroidInjector.Factory<HomeFragment> {
  }
}
