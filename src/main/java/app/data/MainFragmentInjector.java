package app.data;

import com.bravera.dorrizo.view.main.MainFragment;

/**
 * Binds MainFragment as the type argument and declares no members of its own.
 */
public interface MainFragmentInjector extends k.a.a<MainFragment> {

    interface MainFragmentMembersInjector
            extends k.a.a.a_2<MainFragment> {

    }
}
