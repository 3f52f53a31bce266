/*
 * Declares the Dagger Android injector for AlertListFragment, with a nested Builder serving as its
 * factory.
 */
package app.data;

import app.home.tabs.AlertListFragment;

import dagger.android.AndroidInjector;

/** Injector for {@link AlertListFragment}. */
public interface AlertListSubcomponent extends AndroidInjector<AlertListFragment> {
  interface Builder extends AndroidInjector.Factory<AlertListFragment> {
  }
}
