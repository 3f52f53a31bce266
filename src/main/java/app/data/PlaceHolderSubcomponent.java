/*
 * Declares an AndroidInjector for PlaceHolderFragment and a nested factory interface, neither
 * adding any members.
 */
package app.data;

import com.bravera.dorrizo.view.main.PlaceHolderFragment;
import dagger.android.AndroidInjector;

public interface PlaceHolderSubcomponent extends AndroidInjector<PlaceHolderFragment> {

    interface Factory
            extends AndroidInjector.Factory<PlaceHolderFragment> {

    }
}
