/*
 * Replaces the shift adapter's rows whenever new shift data is observed. It then syncs the
 * pull-to-refresh spinner with the view model's loading state for the fragment's tab.
 */
package app.shift;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravera.dorrizo.model.Shift;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShiftsDataObserver implements Observer {

    public final ShiftPagerFragment fragment;

    public ShiftsDataObserver(ShiftPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List<Shift> data = (List<Shift>) o;
        // The old size is read before the clear so that the removal notice covers every row that
        // was shown.
        int size = fragment.getAdapter().shifts.size();
        fragment.getAdapter().shifts.clear();
        fragment.getAdapter().notifyItemRangeRemoved(0, size);
        Intrinsics.checkExpressionValueIsNotNull(data, "data");
        fragment.getAdapter().shifts = data;
        fragment.getAdapter().notifyItemRangeInserted(0, data.size());
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
            throw null;
        }
        // Keeps the spinner running only while this tab is still loading.
        swipeRefreshLayout.setRefreshing(fragment.getViewModel().isLoading(fragment.getTab()));

    }
}
