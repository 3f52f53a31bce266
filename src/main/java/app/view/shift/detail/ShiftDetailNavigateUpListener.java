/*
 * Click listener that moves the shift detail fragment one level up through its NavController. The
 * clicked view is not used.
 */
package app.view.shift.detail;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.bravera.dorrizo.view.main.shift.detail.ShiftDetailFragment;

public final class ShiftDetailNavigateUpListener implements View.OnClickListener {
    public final ShiftDetailFragment fragment;
    public ShiftDetailNavigateUpListener(ShiftDetailFragment shiftDetailFragment) {
        fragment=shiftDetailFragment;
    }

    @Override
    public final void onClick(View it) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
