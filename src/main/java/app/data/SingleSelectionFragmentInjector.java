package app.data;

import com.bravera.dorrizo.view.main.selection.SingleSelectionFragment;

/**
 * Binds SingleSelectionFragment as the type argument and declares no members of its own.
 */
public interface SingleSelectionFragmentInjector extends k.a.a<SingleSelectionFragment> {

    interface SingleSelectionFragmentMembersInjector
            extends k.a.a.a_2<SingleSelectionFragment> {

    }
}
