/*
 * Copies the chosen employee ids into the form view model and updates the selected-staff field. A
 * non-empty list shows a count formatted from the selected_staff string; an empty list clears the
 * text.
 */
package app.view.shift.form;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Employee;
import com.bravera.dorrizo.view.main.shift.form.ShiftFormFragment;

import app.log.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShiftFormStaffObserver<T> implements Observer<List<String>> {
    public ShiftFormStaffObserver(ShiftFormFragment shiftFormFragment) {
        fragment=shiftFormFragment;
    }

    public final ShiftFormFragment fragment;

    @Override
    public void onChanged(List<String> it) {
        // The ids are stored before any view access, so the view model is updated even when the
        // selectedStaff check below throws.
        ShiftFormFragment.viewModelOf(fragment).employeeUuids.setValue(it);

        Log.log(String.valueOf(it.size()));
        if(it.isEmpty() == false) {
            EditText selectedStaff = fragment.selectedStaff;
            if(selectedStaff == null){
                Intrinsics.throwUninitializedPropertyAccessException("selectedStaff");
                throw null;
            }
            // The list size is the only format argument. For example, three ids give
            // selected_staff formatted with 3.
            selectedStaff.setText(fragment.getResources().getString(R.string.selected_staff,it.size()));
        } else {
            EditText selectedStaff = fragment.selectedStaff;
            if(selectedStaff == null){
                Intrinsics.throwUninitializedPropertyAccessException("selectedStaff");
                throw null;
            }
            selectedStaff.setText("");
        }
    }
}
