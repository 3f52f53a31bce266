/*
 * Hosts the bottom-navigation screen: it inflates fragment_main, tints the system bars according
 * to API level, and links the bottom bar to the NavController found in the activity. When the
 * fragment is destroyed it clears six view models (home, project, employee, shift, me, report).
 * Each is looked up in the activity's scope, so these are the same instances other fragments of
 * that activity observe, and they see the cleared values.
 */
package com.bravera.dorrizo.view.main;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bravera.dorrizo.model.Employee;
import com.bravera.dorrizo.model.Project;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import app.data.viewmodel.ViewModelFactory;
import app.employee.detail.EmployeeViewModel;
import app.home.tabs.HomeViewModel;
import app.me.MeViewModel;

import app.ui.base.BaseLoadingFragment;
import app.ui.project.ProjectViewModel;
import app.report.ReportViewModel;
import com.bravera.dorrizo.view.main.shift.ShiftViewModel;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class MainFragment extends BaseLoadingFragment {

    /**
     * Not assigned in this class; it is read only in onDestroy, to get the activity-scoped view
     * models.
     */
    public ViewModelFactory viewModelFactory;

    /**
     * Runs after super.onDestroy while the fragment still has its activity, so requireActivity
     * works and each lookup returns the activity's existing instance rather than a fresh one.
     */
    @Override public void onDestroy() {
        super.onDestroy();

        final HomeViewModel homeViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(HomeViewModel.class);

        homeViewModel.reset();
        // After reset(), the project id LiveData is also set to null, so its observers see no
        // current project.
        homeViewModel.getProjectId().setValue(null);

        final ProjectViewModel projectViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(ProjectViewModel.class);

        // An empty list and a blank Project are set rather than null, so observers get objects to
        // read.
        projectViewModel.allProjects.setValue(CollectionsKt.emptyList());
        projectViewModel.selectedProject.setValue(new Project());

        final EmployeeViewModel employeeViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(EmployeeViewModel.class);

        // Raw MutableLiveData values: each tab's list is emptied in place, and a tab whose value
        // is null skips the clear but is still re-set.
        for(final MutableLiveData liveData : employeeViewModel.employeesByTab) {
            // The cast assumes each tab's LiveData holds a List; any other value throws
            // ClassCastException here.
            final List list = (List) liveData.getValue();
            if(list!=null) list.clear();
            // set the same value again so observers get notified
            liveData.setValue(liveData.getValue());
        }

        // One loading flag per tab, both reset to false.
        employeeViewModel.loadingStates.setValue(CollectionsKt.mutableListOf(new Boolean[]{false, false}));

        final ShiftViewModel shiftViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(ShiftViewModel.class);

        shiftViewModel.reset();

        final MeViewModel meViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(MeViewModel.class);

        // The user LiveData is set to a blank Employee, not null.
        meViewModel.user.setValue(new Employee());

        final ReportViewModel reportViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(ReportViewModel.class);

        // reset() is followed by an explicit empty states list.
        reportViewModel.reset();
        reportViewModel.states.setValue(CollectionsKt.emptyList());
    }

    /**
     * Inflated without attaching; the parent container attaches the returned view.
     */
    @Override public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup     parent,
        final Bundle  savedInstanceState) {
        return inflater
            .inflate(com.bravera.dorrizo.R.layout.fragment_main, parent, false);
    }

    @SuppressWarnings("ConstantConditions")
    @Override public void onViewCreated(
        final View       view,
        final Bundle  savedInstanceState) {
        // Bar colours depend on API level: 21 and up colour the navigation bar with colorPrimary;
        // 23 and up also colour the status bar with colorPrimary and set dark status icons; 26 and
        // up add dark navigation icons; 21 and 22 colour the status bar with colorPrimaryDark
        // instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            if(getActivity()!=null&&getActivity().getWindow()!=null) {
                getActivity().getWindow().setNavigationBarColor(

                    ContextCompat.getColor(getContext(), com.bravera.dorrizo.R.color.colorPrimary));
            }
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                if(getActivity()!=null&&getActivity().getWindow()!=null) {
                    getActivity().getWindow().setStatusBarColor(

                        ContextCompat.getColor(getContext(), com.bravera.dorrizo.R.color.colorPrimary));
                }
                if(getActivity()!=null&&getActivity().getWindow()!=null&&getActivity().getWindow().getDecorView()!=null) {
                    // setSystemUiVisibility replaces the whole flag set, so at this point only the
                    // light-status flag is on.
                    getActivity().getWindow()
                        .getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                // On API 26 and up the flags are set again with both bits OR-ed, because the call
                // overwrites the value set just above rather than adding to it.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                    if(getActivity()!=null&&getActivity().getWindow()!=null&&getActivity().getWindow().getDecorView()!=null) {
                        getActivity().getWindow()
                            .getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR|
                                                                  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
            }
            else if(getActivity()!=null&&getActivity().getWindow()!=null) {
                // API 21 and 22 lack the light-status flag, so these levels use colorPrimaryDark
                // and set no flags.
                getActivity().getWindow().setStatusBarColor(

                    ContextCompat.getColor(getContext(), com.bravera.dorrizo.R.color.colorPrimaryDark));
            }
        }

        final BottomNavigationView navView = view.findViewById(com.bravera.dorrizo.R.id.bottom_nav);
        // Found through the activity's views by the container id; the lookup throws if that view
        // or its NavController is missing.
        final NavController navController = Navigation.findNavController(requireActivity(), com.bravera.dorrizo.R.id.bottom_nav_container);
        // Selecting an item navigates to its destination. The listener added with it also
        // keeps the selected bottom item in sync with the current destination
        // and is called at once with the current one, if any, so the selection
        // matches before any further navigation.
        NavigationUI.setupWithNavController(navView, navController);
    }

    /**
     * Left empty: this screen loads no data of its own.
     */
    @Override public void initData() {
    }

    @SuppressWarnings("unused")
    @Override public void onDestroyView() {
        super.onDestroyView();
    }
}
