/*
 * Inflates fragment_employee and, once the view exists, links its ViewPager to an
 * EmployeePagerAdapter built on the child fragment manager, then ties the TabLayout to that pager
 * so the tabs follow the adapter's titles. There is no data loading here; initData is empty and
 * onDestroyView only calls super.
 */
package com.bravera.dorrizo.view.main.employee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.employee.detail.EmployeePagerAdapter;
import app.ui.base.BaseLoadingFragment;

/**
 * Two tabs, supervisor then staff, each a page of EmployeePagerAdapter.
 */
public final class EmployeeFragment extends BaseLoadingFragment {

    @Override public View onCreateView(
        final  LayoutInflater inflater,
        final      ViewGroup     parent,
        final         Bundle  savedInstanceState) {
        return inflater
            .inflate(com.bravera.dorrizo.R.layout.fragment_employee, parent, false);
    }

    @Override public void onViewCreated(
        final  View       view,
        final  Bundle  savedInstanceState) {
        final CharSequence[] titles = {
            getResources().getText(com.bravera.dorrizo.R.string.supervisor),
            getResources().getText(com.bravera.dorrizo.R.string.staff)
        };
        final TabLayout tabLayout = view.findViewById(com.bravera.dorrizo.R.id.employee_tab_layout);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        final EmployeePagerAdapter pagerAdapter = new EmployeePagerAdapter(
            getChildFragmentManager(), titles);
        final ViewPager viewPager = view
            .findViewById(com.bravera.dorrizo.R.id.employee_view_pager);
        // With two pages, a limit of 2 keeps the unseen page retained when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override public void initData() {

    }

    @SuppressWarnings("unused")
    @Override public void onDestroyView() {
        super.onDestroyView();
    }
}
