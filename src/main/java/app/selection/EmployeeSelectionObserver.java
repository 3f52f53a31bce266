/*
 * Observer that replaces the employee adapter's list with each emitted one. It reports the change
 * as the removal of every old row followed by the insertion of every new row.
 */
package app.selection;

import com.bravera.dorrizo.view.main.selection.EmployeeSelectionFragment;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmployeeSelectionObserver<T> implements Observer {
    public final EmployeeSelectionFragment fragment;

    public EmployeeSelectionObserver(EmployeeSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List it = (List) o;
        // Clear the old items before inserting the new ones.
        final int itemCount = EmployeeSelectionFragment.getAdapter(fragment).employees.size();
        // The empty list must be in place before notifyItemRangeRemoved, so the adapter's count of
        // 0 matches the removal. For example, 5 rows are removed, then 3 are inserted, giving 3.
        EmployeeSelectionFragment.getAdapter(fragment).employees = CollectionsKt.emptyList();
        EmployeeSelectionFragment.getAdapter(fragment).notifyItemRangeRemoved(0, itemCount);
        EmployeeSelectionFragment.getAdapter(fragment).employees = it;
        EmployeeSelectionFragment.getAdapter(fragment).notifyItemRangeInserted(0, it.size());
    }
}
