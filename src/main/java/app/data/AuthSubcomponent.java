/*
 * Declares the Dagger Android injector for AuthFragment, together with a nested Builder used as
 * its factory.
 */
package app.data;

import com.bravera.dorrizo.view.auth.AuthFragment;

import dagger.android.AndroidInjector;

/** Injector for {@link AuthFragment}. */
public interface AuthSubcomponent extends AndroidInjector<AuthFragment> {
  interface Builder extends AndroidInjector.Factory<AuthFragment> {
  }
}
