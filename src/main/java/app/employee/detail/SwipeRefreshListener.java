/*
 * Pull-to-refresh handler for one employee tab. It empties that tab's list in place, sets the same
 * list back into its LiveData so observers redraw it empty, then asks the view model to fetch the
 * tab again.
 */
package app.employee.detail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravera.dorrizo.model.Employee;

import java.util.List;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public SwipeRefreshListener(EmployeePagerFragment owner) {
    this.owner = owner;
  }

  // Empties the tab's list, republishes it and loads it again.
  @Override
  public final void onRefresh() {
    EmployeeViewModel viewModel = this.owner.getViewModel();
    int tab = this.owner.getTabType();
    // The LiveData for the fragment's tab is picked by tab index. Its value is null before
    // anything was published, and then the clear is skipped.
    List<Employee> employees = viewModel.employeesByTab.get(tab).getValue();
    if (employees != null) {
      employees.clear();
    }
    // setValue notifies observers even though the list object is unchanged, so the now empty list
    // is delivered again.
    viewModel.employeesByTab.get(tab).setValue(viewModel.employeesByTab.get(tab).getValue());
    this.owner.getViewModel().getEmployee(this.owner.getTabType());
  }

  public final EmployeePagerFragment owner;
}
