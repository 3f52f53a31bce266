/*
 * LiveData observer for one pager tab's employee list. On each emission it replaces the adapter's
 * rows with the new list, then sets the swipe-refresh spinner from the view model's loading flag
 * for the fragment's tab.
 */
package app.employee.detail;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravera.dorrizo.model.Employee;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeListObserver<T> implements Observer<List<? extends Employee>> {
  public EmployeeListObserver(EmployeePagerFragment owner) {
    this.owner = owner;
  }

  // Replaces the shown employees and syncs the refresh indicator with the tab's loading state.
  @Override
  public void onChanged(List<? extends Employee> newItems) {
    // The size is taken before clearing so the removal notice covers exactly the rows that were
    // shown. For example, 5 old rows and 3 new ones give a removal of 0..4, then an insertion of
    // 0..2.
    int oldSize = EmployeePagerFragment.getAdapter(this.owner).employees.size();
    EmployeePagerFragment.getAdapter(this.owner).employees.clear();
    EmployeePagerFragment.getAdapter(owner).notifyItemRangeRemoved(0, oldSize);
    List<Employee> employees = EmployeePagerFragment.getAdapter(this.owner).employees;
    Intrinsics.checkExpressionValueIsNotNull(newItems, "data");
    employees.addAll(newItems);
    EmployeePagerFragment.getAdapter(owner).notifyItemRangeInserted(0, newItems.size());
    EmployeePagerFragment fragment = this.owner;
    SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
    // A swipeRefreshLayout that is not set yet throws UninitializedPropertyAccessException here,
    // after the list has already been replaced.
    if (swipeRefreshLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
      throw null;
    } else {
      swipeRefreshLayout.setRefreshing(fragment.getViewModel().isLoading(this.owner.getTabType()));
    }
  }

  public final EmployeePagerFragment owner;
}
