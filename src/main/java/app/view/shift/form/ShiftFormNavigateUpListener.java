/*
 * Click listener that moves the shift form fragment one level up through its NavController. It
 * saves nothing itself.
 */
package app.view.shift.form;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.bravera.dorrizo.view.main.shift.form.ShiftFormFragment;

public final class ShiftFormNavigateUpListener implements View.OnClickListener {
    public ShiftFormNavigateUpListener(ShiftFormFragment shiftFormFragment) {
        fragment=shiftFormFragment;
    }

    public final ShiftFormFragment fragment;

    @Override
    public final void onClick(View it) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
