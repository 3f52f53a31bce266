package app.data;

import com.bravera.dorrizo.view.main.me.MeFragment;

/**
 * Binds MeFragment as the type argument and declares no members of its own.
 */
public interface MeFragmentInjector extends k.a.a<MeFragment> {

    interface MeFragmentMembersInjector
            extends k.a.a.a_2<MeFragment> {

    }
}
