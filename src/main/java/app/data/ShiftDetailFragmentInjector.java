package app.data;

import com.bravera.dorrizo.view.main.shift.detail.ShiftDetailFragment;
import dagger.android.AndroidInjector;

/**
 * Binds ShiftDetailFragment as the type argument and declares no members of its own.
 */
public interface ShiftDetailFragmentInjector extends AndroidInjector<ShiftDetailFragment> {

    interface ShiftDetailFragmentMembersInjector
            extends AndroidInjector.Factory<ShiftDetailFragment> {

    }
}
