/*
 * Declares the Dagger Android injector for ShiftDetailFragment, with a nested Factory interface
 * that creates it.
 */
package app.data;

import com.bravera.dorrizo.view.main.shift.detail.ShiftDetailFragment;
import dagger.android.AndroidInjector;

public interface ShiftDetailSubcomponent extends AndroidInjector<ShiftDetailFragment> {

    interface Factory
            extends AndroidInjector.Factory<ShiftDetailFragment> {

    }
}
