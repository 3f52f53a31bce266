/*
 * Declares an AndroidInjector for ShiftFragment together with a nested, member-free factory
 * interface.
 */
package app.data;

import com.bravera.dorrizo.view.main.shift.ShiftFragment;
import dagger.android.AndroidInjector;

public interface ShiftSubcomponent extends AndroidInjector<ShiftFragment> {

    interface Factory
            extends AndroidInjector.Factory<ShiftFragment> {

    }
}
