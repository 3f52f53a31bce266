/*
 * Replaces the whole employee list in the detail fragment's adapter each time the observed list
 * changes.
 */
package app.view.shift.detail;

import androidx.lifecycle.Observer;

import com.bravera.dorrizo.model.Employee;
import com.bravera.dorrizo.view.main.shift.detail.ShiftDetailFragment;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ShiftDetailStaffObserver<T> implements Observer<List<? extends Employee>> {
    public ShiftDetailStaffObserver(ShiftDetailFragment shiftDetailFragment) {
        fragment=shiftDetailFragment;
    }

    public final ShiftDetailFragment fragment;

    @Override
    public void onChanged(List<? extends Employee> it) {
        // The old size is read before clearing so the removal notice covers exactly the rows that
        // were shown. For example, 5 old and 3 new items give remove 0–4, then insert 0–2.
        int totalSize = ShiftDetailFragment.getEmployeeAdapter(fragment).employees.size();
        ShiftDetailFragment.getEmployeeAdapter(fragment).employees.clear();
        ShiftDetailFragment.getEmployeeAdapter(fragment).notifyItemRangeRemoved(0, totalSize);
        // A new mutable copy is stored, not the observed list itself.
        ShiftDetailFragment.getEmployeeAdapter(fragment).employees = CollectionsKt.toMutableList(it);
        ShiftDetailFragment.getEmployeeAdapter(fragment).notifyItemRangeInserted(0, it.size());
    }
}
