/*
 * Declares an AndroidInjector for SingleSelectionFragment along with a nested factory interface
 * that adds no members.
 */
package app.data;

import com.bravera.dorrizo.view.main.selection.SingleSelectionFragment;
import dagger.android.AndroidInjector;

public interface SingleSelectionSubcomponent extends AndroidInjector<SingleSelectionFragment> {

    interface Factory
            extends AndroidInjector.Factory<SingleSelectionFragment> {

    }
}
