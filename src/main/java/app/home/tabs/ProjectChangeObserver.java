package app.home.tabs;

import android.os.Bundle;

import app.ui.project.ProjectViewModel;

import com.bravera.dorrizo.model.Project;

import i.m.q_2;
import i.m.r;

import m.o.c.g;

public final class ProjectChangeObserver<T> implements r {
    public final AlertListFragment fragment;

    public ProjectChangeObserver(AlertListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reloads this tab when the project id stored in selectedTab differs from the selected one, or
     * when the adapter is still empty.
     */
    @Override public void a(Object o) {
        final Project p = (Project) o;
        final Integer id = AlertListFragment.getViewModel(fragment).selectedTab.a();
        ProjectViewModel projectViewModel = fragment.projectViewModel;
        if (projectViewModel == null) {
            g.b("projectViewModel");
            throw null;
        }
        if (!g.a(id, projectViewModel.selectedProjectId())) {
            q_2<Integer> selectedTab = AlertListFragment.getViewModel(fragment).selectedTab;
            ProjectViewModel projectViewModel2 = fragment.projectViewModel;
            if (projectViewModel2 != null) {
                // The new id is stored before reset and load, so a later emission for the same
                // project takes the other branch.
                selectedTab.a(projectViewModel2.selectedProjectId());
                AlertListFragment.getViewModel(fragment).reset();
                HomeViewModel viewModel = AlertListFragment.getViewModel(fragment);
                Bundle arguments = fragment.j_3;
                viewModel.loadAlerts(arguments != null ? arguments.getInt("tab") : 0);
                return;
            }
            g.b("projectViewModel");
            throw null;
        } else if (AlertListFragment.getAdapter(fragment).items.isEmpty()) {
            HomeViewModel viewModel2 = AlertListFragment.getViewModel(fragment);
            Bundle arguments2 = fragment.j_3;
            viewModel2.loadAlerts(arguments2 != null ? arguments2.getInt("tab") : 0);
        }
    }
}
