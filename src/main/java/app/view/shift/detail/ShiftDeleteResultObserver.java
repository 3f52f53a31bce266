/*
 * Reacts to the observed delete status. Value 2 resets the shared shift view model, reloads its
 * three lists and leaves the detail screen. Value 3 shows a short failure toast. Null, 1 and every
 * other value are ignored.
 */
package app.view.shift.detail;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.bravera.dorrizo.view.main.shift.ShiftViewModel;
import com.bravera.dorrizo.view.main.shift.detail.ShiftDetailFragment;

public final class ShiftDeleteResultObserver<T> implements Observer<Integer> {
    public ShiftDeleteResultObserver(ShiftDetailFragment shiftDetailFragment) {
        fragment=shiftDetailFragment;
    }

    public final ShiftDetailFragment fragment;

    @Override
    public void onChanged(Integer it) {
        // reset runs before the three loadShifts calls for indexes 0, 1 and 2, so the reloads are
        // requested after the reset.
        if (it != null && it == 2) {  // success
            ((ShiftViewModel) fragment.shiftViewModelLazy.getValue()).reset();
            ((ShiftViewModel) fragment.shiftViewModelLazy.getValue()).loadShifts(0);
            ((ShiftViewModel) fragment.shiftViewModelLazy.getValue()).loadShifts(1);
            ((ShiftViewModel) fragment.shiftViewModelLazy.getValue()).loadShifts(2);
            // Navigation comes last, after every reload has been requested.
            NavHostFragment.findNavController(fragment).navigateUp();
        } else if (it != null && it == 3) {   // failure
            Toast.makeText(fragment.requireContext(), "Delete failed",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
