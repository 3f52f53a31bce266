package app.data;

import com.bravera.dorrizo.view.main.shift.ShiftFragment;

/**
 * Binds ShiftFragment as the type argument and declares no members of its own.
 */
public interface ShiftFragmentInjector extends k.a.a<ShiftFragment> {

    interface ShiftFragmentMembersInjector
            extends k.a.a.a_2<ShiftFragment> {

    }
}
