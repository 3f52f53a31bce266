/*
 * Declares an AndroidInjector for ShiftFormFragment and a nested factory interface, neither adding
 * any members.
 */
package app.data;

import com.bravera.dorrizo.view.main.shift.form.ShiftFormFragment;
import dagger.android.AndroidInjector;

public interface ShiftFormSubcomponent extends AndroidInjector<ShiftFormFragment> {

    interface Factory
            extends AndroidInjector.Factory<ShiftFormFragment> {

    }
}
