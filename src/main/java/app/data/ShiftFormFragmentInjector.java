package app.data;

import com.bravera.dorrizo.view.main.shift.form.ShiftFormFragment;

/**
 * Binds ShiftFormFragment as the type argument and declares no members of its own.
 */
public interface ShiftFormFragmentInjector extends k.a.a<ShiftFormFragment> {

    interface ShiftFormFragmentMembersInjector
            extends k.a.a.a_2<ShiftFormFragment> {

    }
}
