package app.data;

import app.shift.ShiftPagerFragment;
import dagger.android.AndroidInjector;

/**
 * Its type argument is ShiftPagerFragment, not a class named ListFragment.
 */
public interface ShiftPagerSubcomponent extends AndroidInjector<ShiftPagerFragment> {

    interface Factory
            extends AndroidInjector.Factory<ShiftPagerFragment> {

    }
}
