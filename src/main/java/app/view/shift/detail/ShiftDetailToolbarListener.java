/*
 * Handles the detail toolbar menu. Delete opens the confirmation dialog unless a delete is already
 * running. Edit copies the selected shift into the form view model, passes its employee ids to the
 * employee selection and opens the form.
 */
package app.view.shift.detail;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import app.view.shift.form.ShiftFormViewModel;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Project;
import com.bravera.dorrizo.model.Shift;
import com.bravera.dorrizo.view.main.shift.detail.ShiftDetailFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShiftDetailToolbarListener implements Toolbar.OnMenuItemClickListener {
    public ShiftDetailToolbarListener(ShiftDetailFragment shiftDetailFragment) {
        fragment=shiftDetailFragment;
    }

    public final ShiftDetailFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        int itemId = it.getItemId();
        if(itemId == R.id.delete) {
            Integer status = ShiftDetailFragment.viewModelOf(fragment).status.getValue();
            // Status 1 blocks a second dialog; null counts as idle. This is the same rule the
            // confirm listener applies.
            if (status == null || status != 1 /* IN PROGRESS */) {
                fragment.confirmDialog.show();
            }
        } else if(itemId == R.id.edit) {
            ShiftFormViewModel shiftFormVM = fragment.getShiftFormViewModel();
            // With no selected shift, a new empty Shift is copied, so the form gets that object's
            // defaults.
            Shift shift = fragment.getViewModel().getSelectedShift().getValue()!=null?fragment.getViewModel().getSelectedShift().getValue():new Shift();
            shiftFormVM.shiftId.setValue(shift.getId());
            shiftFormVM.name.setValue(shift.getName());
            shiftFormVM.project.setValue(new Project(shift.getArea(), shift.getAreaName()));
            shiftFormVM.startDate.setValue(shift.getStartDate());
            shiftFormVM.endDate.setValue(shift.getEndDate());
            shiftFormVM.startTime.setValue(shift.getStartTime());
            shiftFormVM.endTime.setValue(shift.getEndTime());
            // The form receives its own mutable copy of the ids, so changes there leave the
            // shift's list untouched.
            shiftFormVM.employeeUuids.setValue(CollectionsKt.toMutableList(shift.getEmployees()));
            shiftFormVM.recurringDay.setValue(shift.getRecurringDay());
            // pass the shift's employees to the employee selection
            fragment.getEmployeeViewModel().selectedUuids.setValue(fragment.getShiftFormViewModel().employeeUuids.getValue());
            // Every field is set before navigating, so the form opens with its values already in
            // place.
            NavHostFragment.findNavController(fragment).navigate(R.id.action_shiftDetailFragment_to_shiftFormFragment, null, null);
        }
        // Returns true for every item, unknown ids included, which marks the click as handled.
        return true;
    }
}
