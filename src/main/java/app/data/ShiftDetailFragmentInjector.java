package app.data;

import com.bravera.dorrizo.view.main.shift.detail.ShiftDetailFragment;

/**
 * Binds ShiftDetailFragment as the type argument and declares no members of its own.
 */
public interface ShiftDetailFragmentInjector extends k.a.a<ShiftDetailFragment> {

    interface ShiftDetailFragmentMembersInjector
            extends k.a.a.a_2<ShiftDetailFragment> {

    }
}
