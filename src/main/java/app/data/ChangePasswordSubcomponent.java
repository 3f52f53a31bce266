/*
 * Declares the Dagger Android injector for ChangePasswordFragment, whose nested Builder is an
 * AndroidInjector.Factory for that fragment.
 */
package app.data;

import com.bravera.dorrizo.view.main.me.ChangePasswordFragment;

import dagger.android.AndroidInjector;

/** Injector for {@link ChangePasswordFragment}. */
public interface ChangePasswordSubcomponent extends AndroidInjector<ChangePasswordFragment> {
  interface Builder extends AndroidInjector.Factory<ChangePasswordFragment> {
  }
}
