/*
 * Ties one alert tab to the project selection. The emitted value is never read. Instead the
 * project id cached in the shared HomeViewModel is compared with the id that ProjectViewModel
 * reports as selected. A different id is copied into the cache before the reset and load, and an
 * equal id leaves the tab alone unless its adapter is empty.
 */
package app.home.tabs;

import android.os.Bundle;

import app.ui.project.ProjectViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectChangeObserver implements Observer {
    public final AlertListFragment fragment;

    public ProjectChangeObserver(AlertListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reloads this tab when the project id stored in projectId differs from the selected one, or
     * when the adapter is still empty.
     */
    @Override public void onChanged(Object o) {
        final Integer id = AlertListFragment.getViewModel(fragment).getProjectId().getValue();
        ProjectViewModel projectViewModel = fragment.projectViewModel;
        if (projectViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("projectViewModel");
            throw null;
        }
        // areEqual treats two nulls as equal, so when nothing is cached and nothing is selected
        // only the empty-adapter branch can load.
        if (!Intrinsics.areEqual(id, projectViewModel.selectedProjectId())) {
            MutableLiveData<Integer> projectId = AlertListFragment.getViewModel(fragment).getProjectId();
            ProjectViewModel currentProjectViewModel = fragment.projectViewModel;
            if (currentProjectViewModel != null) {
                // The new id is stored before reset and load, so the next emission compares equal
                // and does not trigger a second reset.
                projectId.setValue(currentProjectViewModel.selectedProjectId());
                AlertListFragment.getViewModel(fragment).reset();
                HomeViewModel viewModel = AlertListFragment.getViewModel(fragment);
                Bundle arguments = fragment.getArguments();
                viewModel.loadAlerts(arguments != null ? arguments.getInt("tab") : 0);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("projectViewModel");
            throw null;
        } else if (fragment.getAdapter().alerts.isEmpty()) {
            HomeViewModel viewModel = AlertListFragment.getViewModel(fragment);
            Bundle arguments = fragment.getArguments();
            viewModel.loadAlerts(arguments != null ? arguments.getInt("tab") : 0);
        }
    }
}
