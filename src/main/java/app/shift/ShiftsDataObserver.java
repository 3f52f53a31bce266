package app.shift;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravera.dorrizo.model.Shift;

import i.m.r;

import java.util.List;

public final class ShiftsDataObserver<T> implements r {

    public final ShiftPagerFragment fragment;

    public ShiftsDataObserver(ShiftPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        List<Shift> data = (List<Shift>) o;
        // The old size is read before clear so the removal range covers every row that was shown.
        // The new list then replaces the old one by reference and is announced as inserted from
        // index 0.
        int size = ShiftPagerFragment.access$getAdapter(fragment).shifts.size();
        ShiftPagerFragment.access$getAdapter(fragment).shifts.clear();
        ShiftPagerFragment.access$getAdapter(fragment).a_3.b(0, size);
        m.o.c.g.a(data, "data");
        ShiftPagerFragment.access$getAdapter(fragment).shifts = data;
        ShiftPagerFragment.access$getAdapter(fragment).a_3.a(0, data.size());
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
        if (swipeRefreshLayout == null) {
            m.o.c.g.b("swipeRefreshLayout");
            throw null;
        }
        // The spinner follows this tab's loading flag, so it stays on while that tab is still
        // loading.
        swipeRefreshLayout.setRefreshing(fragment.getShiftViewModel().isLoading(fragment.getTab2()));

    }
}
