package app.data;

import app.shift.ShiftPagerFragment;
import dagger.android.AndroidInjector;

/**
 * Its type argument is ShiftPagerFragment, not a class named ListFragment.
 */
public interface ListFragmentInjector extends AndroidInjector<ShiftPagerFragment> {

    interface ListFragmentMembersInjector
            extends AndroidInjector.Factory<ShiftPagerFragment> {

    }
}
