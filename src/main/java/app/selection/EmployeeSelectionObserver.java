package app.selection;

import com.bravera.dorrizo.view.main.selection.EmployeeSelectionFragment;

import i.m.r;

import java.util.List;

/**
 * Sends a removal of every old row and then an insertion of every new row, rather than a single
 * full refresh.
 */
public final class EmployeeSelectionObserver<T> implements r {
    public final EmployeeSelectionFragment fragment;

    public EmployeeSelectionObserver(EmployeeSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        List it = (List) o;
        // Clear the old items before inserting the new ones.
        final int itemCount = EmployeeSelectionFragment.access$getAdapter$p(fragment).employees.size();
        // The old size must be read before this swap. Example: 4 old and 6 new rows give remove(0,
        // 4) and then insert(0, 6).
        EmployeeSelectionFragment.access$getAdapter$p(fragment).employees = m.l.d.e_3;
        EmployeeSelectionFragment.access$getAdapter$p(fragment).notifyItemRangeRemoved(0, itemCount);
        EmployeeSelectionFragment.access$getAdapter$p(fragment).employees = it;
        EmployeeSelectionFragment.access$getAdapter$p(fragment).notifyItemRangeInserted(0, it.size());
    }
}
