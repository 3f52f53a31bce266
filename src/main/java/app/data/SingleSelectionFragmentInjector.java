package app.data;

import com.bravera.dorrizo.view.main.selection.SingleSelectionFragment;
import dagger.android.AndroidInjector;

/**
 * Binds SingleSelectionFragment as the type argument and declares no members of its own.
 */
public interface SingleSelectionFragmentInjector extends AndroidInjector<SingleSelectionFragment> {

    interface SingleSelectionFragmentMembersInjector
            extends AndroidInjector.Factory<SingleSelectionFragment> {

    }
}
