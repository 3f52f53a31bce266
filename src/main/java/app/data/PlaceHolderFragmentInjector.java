package app.data;

import com.bravera.dorrizo.view.main.PlaceHolderFragment;
import dagger.android.AndroidInjector;

/**
 * Binds PlaceHolderFragment as the type argument and declares no members of its own.
 */
public interface PlaceHolderFragmentInjector extends AndroidInjector<PlaceHolderFragment> {

    interface PlaceHolderFragmentMembersInjector
            extends AndroidInjector.Factory<PlaceHolderFragment> {

    }
}
