package app.home.tabs;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravera.dorrizo.model.Alert;

import androidx.lifecycle.Observer;

import java.util.List;

import m.o.c.g;

public final class AlertListObserver<T> implements Observer {
    public final AlertListFragment fragment;

    public AlertListObserver(AlertListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A non-empty emission appends its new tail to the adapter, and an empty one clears the
     * adapter.
     */
    @Override public void a(Object o) {
        List<Alert> data = (List<Alert>) o;

        if (!data.isEmpty()) {
            // Only the alerts the adapter does not hold yet are appended.
            int size = AlertListFragment.getAdapter(this.fragment).items.size();
            // The emitted list must begin with the alerts already held. If it is shorter than the
            // adapter, subList throws. Example: the adapter holds 20 and the list has 30, so items
            // 20 to 29 are appended.
            List<Alert> local = data.subList(size, data.size());
            AlertListFragment.getAdapter(this.fragment).items.addAll(local);
            StringBuilder sb = new StringBuilder();
            Bundle arguments = fragment.j_3;
            sb.append(arguments != null ? arguments.getInt("tab") : null);
            sb.append(", ");
            sb.append(AlertListFragment.getAdapter(this.fragment).items.size());
            sb.append(", ");
            sb.append(local.size());
            q.a.a.a(sb.toString());
            // Reports the old size as the start and the appended count, for example 20 and 10.
            AlertListFragment.getAdapter(this.fragment).a_3.a(size, local.size());
        } else {
            int size = AlertListFragment.getAdapter(this.fragment).items.size();
            AlertListFragment.getAdapter(this.fragment).items.clear();
            // The size is read before clearing so that the removed range 0 to size can still be
            // reported.
            AlertListFragment.getAdapter(this.fragment).a_3.b(0, size);
        }
        HomeViewModel viewModel = AlertListFragment.getViewModel(this.fragment);
        Bundle arguments = this.fragment.j_3;
        q.a.a.a(String.valueOf(viewModel.isLoading(arguments != null ? arguments.getInt("tab") : 0)));
        // The refresh indicator follows the load state of this fragment's tab. Without arguments,
        // tab 0 is used.
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            HomeViewModel viewModel2 = AlertListFragment.getViewModel(this.fragment);
            Bundle arguments2 = this.fragment.j_3;
            swipeRefreshLayout.setRefreshing(viewModel2.isLoading(arguments2 != null ? arguments2.getInt("tab") : 0));
            return;
        }
        g.b("swipeRefreshLayout");
        throw null;
    }
}
