package app.data;

import app.shift.ShiftPagerFragment;

/**
 * Its type argument is ShiftPagerFragment, not a class named ListFragment.
 */
public interface ListFragmentInjector extends k.a.a<ShiftPagerFragment> {

    interface ListFragmentMembersInjector
            extends k.a.a.a_2<ShiftPagerFragment> {

    }
}
