/*
 * Declares an AndroidInjector for MainFragment together with a nested factory interface for it.
 */
package app.data;

import com.bravera.dorrizo.view.main.MainFragment;
import dagger.android.AndroidInjector;

public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {

    interface Factory
            extends AndroidInjector.Factory<MainFragment> {

    }
}
