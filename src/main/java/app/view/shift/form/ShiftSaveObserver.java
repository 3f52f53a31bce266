package app.view.shift.form;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.bravera.dorrizo.model.Shift;
import com.bravera.dorrizo.view.main.shift.ShiftViewModel;
import com.bravera.dorrizo.view.main.shift.form.ShiftFormFragment;

import app.view.shift.detail.ShiftDetailViewModel;

/**
 * Handles a shift save. Nothing happens until isSaved is true.
 */
public final class ShiftSaveObserver<T> implements Observer<Shift> {
    public ShiftSaveObserver(ShiftFormFragment shiftFormFragment) {
        fragment=shiftFormFragment;
    }

    public final ShiftFormFragment fragment;

    @Override
    public void onChanged(Shift shift) {
        // A null isSaved counts as false.
        Boolean saved = ShiftFormFragment.viewModelOf(fragment).isSaved.getValue() != null?ShiftFormFragment.viewModelOf(fragment).isSaved.getValue():false;
        if (saved) {
            Shift savedShift = fragment.getViewModel().savedShift.getValue();
            // No result, or a result id other than -1, counts as success. The detail selection is
            // cleared, the form closes, and all three shift lists reload.
            if(savedShift == null || savedShift.getId()!= -1) {
                ((ShiftDetailViewModel) fragment.shiftDetailViewModelLazy.getValue()).getSelectedShift().setValue(new Shift());
                NavHostFragment.findNavController(fragment).navigateUp();
                //Update shift list
                for (int i = 0; i <= 2; i++) {
                    ((ShiftViewModel) fragment.shiftViewModelLazy.getValue()).loadShifts(i);
                }
                return;
            }
        }
        if (saved) {
            Shift savedShift = fragment.getViewModel().savedShift.getValue();
            // A result id of -1 after saving means failure. isSaved is reset to false so a later
            // save can be reported again.
            if(savedShift != null && savedShift.getId() == -1){
                //save failed
                fragment.getViewModel().isSaved.setValue(false);
                Toast.makeText(fragment.requireContext(), "Failed to create shift",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
