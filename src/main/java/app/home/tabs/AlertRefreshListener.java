/*
 * Handles pull-to-refresh on one alert tab. It empties that tab's cached list in place, sets the
 * same list object again so observers run on it, then asks the view model to load the tab afresh.
 */
package app.home.tabs;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravera.dorrizo.model.Alert;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class AlertRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AlertListFragment fragment;

    public AlertRefreshListener(AlertListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onRefresh() {
        HomeViewModel viewModel = AlertListFragment.getViewModel(this.fragment);
        Bundle arguments = this.fragment.getArguments();
        int tab = arguments != null ? arguments.getInt("tab") : 0;

        // Empties the cached alerts of this tab and republishes the list before reloading.
        List<Alert> alerts = viewModel.getAlertLists().get(tab).getValue();
        if (alerts != null) {
            alerts.clear();
        }
        MutableLiveData<List<Alert>> alertList = viewModel.getAlertLists().get(tab);
        // Setting the value to itself is what wakes the observers; AlertListObserver then sees an
        // empty list and removes every row.
        alertList.setValue(alertList.getValue());

        viewModel.loadAlerts(tab);
    }
}
