package com.bravera.dorrizo.view.main;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bravera.dorrizo.model.Employee;
import com.bravera.dorrizo.model.Project;

import i.b.k.r;
import i.m.q_2;

import app.data.viewmodel.ViewModelFactory;
import app.employee.detail.EmployeeViewModel;
import app.home.tabs.HomeViewModel;
import app.me.MeViewModel;

import app.ui.base.BaseLoadingFragment;
import app.ui.project.ProjectViewModel;
import app.report.ReportViewModel;
import app.shift.ShiftListViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

public final class MainFragment extends BaseLoadingFragment {

    public ViewModelFactory viewModelFactory;

    /**
     * Puts every shared view model back to an empty state so no earlier data shows on the screens
     * reached from here.
     */
    @Override public void A() {
        super.A();

        final HomeViewModel homeViewModel = r.a(H(), viewModelFactory)
            .a(HomeViewModel.class);

        homeViewModel.reset();
        homeViewModel.selectedTab.a((Integer) null);

        final ProjectViewModel projectViewModel = r.a(H(), viewModelFactory)
            .a(ProjectViewModel.class);

        projectViewModel.projects.a(m.l.d.e_3);
        projectViewModel.selectedProject.a(new Project(0, null, 3, null));

        final EmployeeViewModel employeeViewModel = r.a(H(), viewModelFactory)
            .a(EmployeeViewModel.class);

        for(final q_2 liveData : employeeViewModel.employeeLists) {
            final List list = (List) liveData.a();
            // Lists are emptied in place, so any other holder of the same list object sees it
            // empty too. Null values are skipped.
            if(list!=null) list.clear();
            // set the same value again so observers get notified
            liveData.a(liveData.a());
        }

        // Two loaded flags, both reset to false.
        employeeViewModel.loadedStates.a(m.l.b.b(new Boolean[]{false, false}));

        final ShiftListViewModel shiftViewModel = r.a(H(), viewModelFactory)
            .a(ShiftListViewModel.class);

        shiftViewModel.reset();

        final MeViewModel meViewModel = r.a(H(), viewModelFactory)
            .a(MeViewModel.class);

        meViewModel.employee.a(new Employee(null, null, null, null, null, null, null, null, 255, null));

        final ReportViewModel reportViewModel = r.a(H(), viewModelFactory)
            .a(ReportViewModel.class);

        reportViewModel.reset();
        reportViewModel.reports.a(m.l.d.e_3);
    }

    @Override public View a(
        final LayoutInflater inflater,
        final ViewGroup     parent,
        final Bundle  savedInstanceState) {
        return inflater
            .inflate(com.bravera.dorrizo.R.layout.fragment_main, parent, false);
    }

    @SuppressWarnings("ConstantConditions")
    @Override public void a(
        final View       view,
        final Bundle  savedInstanceState) {
        // Navigation bar is tinted from API 21. Light status bar icons need API 23, so below that
        // the status bar uses the darker colour.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            if(i()!=null&&i().getWindow()!=null) {
                i().getWindow().setNavigationBarColor(

                    i.h.e.a.a(m(), com.bravera.dorrizo.R.color.colorPrimary));
            }
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                if(i()!=null&&i().getWindow()!=null) {
                    i().getWindow().setStatusBarColor(

                        i.h.e.a.a(m(), com.bravera.dorrizo.R.color.colorPrimary));
                }
                if(i()!=null&&i().getWindow()!=null&&i().getWindow().getDecorView()!=null) {
                    i().getWindow()
                        .getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                // setSystemUiVisibility replaces the whole flag set, so the light status bar flag
                // must be passed again or it would be cleared.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                    if(i()!=null&&i().getWindow()!=null&&i().getWindow().getDecorView()!=null) {
                        i().getWindow()
                            .getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR|
                                                                  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
            }
            else if(i()!=null&&i().getWindow()!=null) {
                i().getWindow().setStatusBarColor(

                    i.h.e.a.a(m(), com.bravera.dorrizo.R.color.colorPrimaryDark));
            }
        }

        final BottomNavigationView navView = view.findViewById(com.bravera.dorrizo.R.id.bottom_nav);
        final i.o.f navController = r.a(H(), com.bravera.dorrizo.R.id.bottom_nav_container);
        navView.setOnNavigationItemSelectedListener(new i.o.v.a(navController));

        // keeps the selected bottom item in sync with the current destination
        final WeakReference<BottomNavigationView> navViewReference = new WeakReference<>(navView);
        final i.o.f.b destinationListener = new i.o.v.b(navViewReference, navController);
        // When j_3 has entries, its last one is passed to the listener at once, so the selection
        // matches before any further navigation.
        if(!navController.j_3.isEmpty()) {
            final i.o.e backStackEntry = navController.j_3.peekLast();
            destinationListener.a(navController, backStackEntry.e, backStackEntry.f);
        }
        navController.n.add(destinationListener);
    }

    /**
     * No data to load; navigation and view model resets are done elsewhere in this class.
     */
    @Override public void initData() {
    }

    @SuppressWarnings("unused")
    @Override public void B() {
        super.B();
    }
}
