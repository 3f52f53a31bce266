package app.data;

import app.shift.ShiftPagerFragment;
import dagger.android.AndroidInjector;

/**
 * Binds ShiftPagerFragment as the type argument and declares no members of its own.
 */
public interface ShiftPagerSubcomponent extends AndroidInjector<ShiftPagerFragment> {

    interface Factory
            extends AndroidInjector.Factory<ShiftPagerFragment> {

    }
}
