package app.shift;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public final class ShiftsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ShiftPagerFragment fragment;

    public ShiftsRefreshListener(ShiftPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        // An empty list is pushed to this tab's entry before the reload starts.
        fragment.getShiftViewModel().shiftLists.get(fragment.getTab2()).a(new ArrayList());
        fragment.getShiftViewModel().loadShifts(fragment.getTab2());
    }
}
