package app.data;

import com.bravera.dorrizo.view.main.PlaceHolderFragment;

/**
 * Binds PlaceHolderFragment as the type argument and declares no members of its own.
 */
public interface PlaceHolderFragmentInjector extends k.a.a<PlaceHolderFragment> {

    interface PlaceHolderFragmentMembersInjector
            extends k.a.a.a_2<PlaceHolderFragment> {

    }
}
