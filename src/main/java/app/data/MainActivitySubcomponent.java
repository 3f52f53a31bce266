/*
 * Declares the Dagger Android injector for MainActivity, with a nested Factory interface used to
 * create it.
 */
package app.data;

import com.bravera.dorrizo.MainActivity;

import dagger.android.AndroidInjector;

/** Injector for {@link MainActivity}. */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  interface Factory extends AndroidInjector.Factory<MainActivity> {
  }
}
