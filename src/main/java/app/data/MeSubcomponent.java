/*
 * Declares an AndroidInjector for MeFragment plus a nested, member-free factory interface.
 */
package app.data;

import com.bravera.dorrizo.view.main.me.MeFragment;
import dagger.android.AndroidInjector;

public interface MeSubcomponent extends AndroidInjector<MeFragment> {

    interface Factory
            extends AndroidInjector.Factory<MeFragment> {

    }
}
