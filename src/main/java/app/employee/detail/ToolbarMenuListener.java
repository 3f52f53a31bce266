/*
 * Toolbar menu handler. For the download-report item it stores an individual-report Option naming
 * the shown employee in the ReportViewModel, then navigates to the report form.
 */
package app.employee.detail;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Employee;
import com.bravera.dorrizo.model.Option;
import com.bravera.dorrizo.view.main.employee.EmployeeDetailFragment;

import app.report.ReportViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
  public ToolbarMenuListener(EmployeeDetailFragment fragment) {
    this.fragment = fragment;
  }

  // Preselects an individual report for the shown employee and opens the report form.
  @Override
  public final boolean onMenuItemClick(MenuItem it) {
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    // Every item returns true, so the toolbar treats every menu click as handled, even ones this
    // code ignores.
    if (it.getItemId() == R.id.download_report) {
      Employee employee = EmployeeDetailFragment.viewModelOf(fragment).employee.getValue();
      String name;
      // An employee not yet loaded, or one without a name, falls back to an empty name.
      if (employee == null || (name = employee.getName()) == null) {
        name = "";
      }

      Employee currentEmployee = fragment.getViewModel().employee.getValue();
      String uuid;
      // The uuid gets the same empty fallback when the employee or its uuid is missing.
      if (currentEmployee == null || (uuid = currentEmployee.getUuid()) == null) {
        uuid = "";
      }

      ((ReportViewModel) fragment.reportViewModelLazy.getValue()).selectedOption.setValue(new Option(-2, "Individual Report", "individual", name, uuid));
      // The option is set before navigating, so it is already in place when the form is opened. No
      // arguments or nav options are passed.
      NavHostFragment.findNavController(fragment).navigate(R.id.action_employeeDetailFragment_to_reportFormFragment, null, null);
    }

    return true;
  }

  public final EmployeeDetailFragment fragment;
}
