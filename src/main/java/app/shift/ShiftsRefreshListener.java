/*
 * Handles a pull-to-refresh by emptying the current tab's shift list and then asking the view
 * model to load that tab again.
 */
package app.shift;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public final class ShiftsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ShiftPagerFragment fragment;

    public ShiftsRefreshListener(ShiftPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.getViewModel().getShiftLists().get(fragment.getTab()).setValue(new ArrayList());
        fragment.getViewModel().loadShifts(fragment.getTab());
    }
}
