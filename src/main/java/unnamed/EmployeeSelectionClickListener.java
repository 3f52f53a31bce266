/*
 * One listener type serves two buttons of the employee selection fragment, picked by the action
 * code and with the fragment as target. Confirming pushes the adapter's selected uuids into the
 * fragment's view model before navigating up; any code other than 0 or 1 throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import com.bravera.dorrizo.view.main.selection.EmployeeSelectionFragment;

import androidx.navigation.fragment.NavHostFragment;

import app.log.Log;

/**
 * Click handler of the employee selection sheet: action 0 stores the selected
 * employees and closes the sheet, action 1 only closes it.
 */
public final class EmployeeSelectionClickListener implements
        View.OnClickListener {
    public final int action;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int action = this.action;
        if (action == 0) {
            EmployeeSelectionFragment.viewModelOf((EmployeeSelectionFragment) this.target).selectedUuids
                    .setValue(EmployeeSelectionFragment.getAdapter((EmployeeSelectionFragment) this.target).selectedUuids);
            // The message is only the selection count, e.g. "3" when three employees are selected.
            Log.log(String.valueOf(EmployeeSelectionFragment.getAdapter((EmployeeSelectionFragment) this.target).selectedUuids.size()));
            NavHostFragment.findNavController((EmployeeSelectionFragment) this.target).navigateUp();
        } else if (action == 1) {
            NavHostFragment.findNavController((EmployeeSelectionFragment) this.target).navigateUp();
        } else {
            throw null;
        }
    }

    public EmployeeSelectionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
