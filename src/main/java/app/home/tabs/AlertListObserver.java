/*
 * Keeps one alert tab's adapter in step with the list its LiveData publishes. A non-empty list is
 * treated as the adapter's current rows plus a tail, and only that tail is appended and announced.
 * An empty list clears every row. Either way it then logs the loading state and drives the refresh
 * spinner from the view model's loading flag for the fragment's "tab" argument, using tab 0 when
 * there are no arguments.
 */
package app.home.tabs;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravera.dorrizo.model.Alert;

import androidx.lifecycle.Observer;

import java.util.List;

import app.log.Log;

import kotlin.jvm.internal.Intrinsics;

public final class AlertListObserver implements Observer {
    public final AlertListFragment fragment;

    public AlertListObserver(AlertListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(Object o) {
        List<Alert> data = (List<Alert>) o;

        if (!data.isEmpty()) {
            // Only the alerts the adapter does not hold yet are appended.
            int size = this.fragment.getAdapter().alerts.size();
            // The published list must hold at least as many items as the adapter, or subList
            // throws; with 20 rows shown and 25 published, items 20 to 24 are appended and five
            // inserts are notified at position 20.
            List<Alert> newAlerts = data.subList(size, data.size());
            this.fragment.getAdapter().alerts.addAll(newAlerts);
            StringBuilder sb = new StringBuilder();
            Bundle arguments = fragment.getArguments();
            // Without arguments the tab part of the log line reads null.
            sb.append(arguments != null ? arguments.getInt("tab") : null);
            sb.append(", ");
            sb.append(this.fragment.getAdapter().alerts.size());
            sb.append(", ");
            sb.append(newAlerts.size());
            Log.log(sb.toString());
            this.fragment.getAdapter().notifyItemRangeInserted(size, newAlerts.size());
        } else {
            // The size is read before clearing so that the removal notice covers every row that
            // was on screen.
            int size = this.fragment.getAdapter().alerts.size();
            this.fragment.getAdapter().alerts.clear();
            this.fragment.getAdapter().notifyItemRangeRemoved(0, size);
        }
        HomeViewModel viewModel = AlertListFragment.getViewModel(this.fragment);
        Bundle arguments = this.fragment.getArguments();
        Log.log(String.valueOf(viewModel.isLoading(arguments != null ? arguments.getInt("tab") : 0)));
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(viewModel.isLoading(arguments != null ? arguments.getInt("tab") : 0));
            return;
        }
        // The Kotlin helper always throws, so the following throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
        throw null;
    }
}
