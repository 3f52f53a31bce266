package com.bravera.dorrizo.view.main.employee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bravera.dorrizo.model.Employee;

import i.b.k.r;
import i.s.v;

import app.data.viewmodel.ViewModelFactory;
import app.report.ReportViewModel;
import app.ui.base.BaseLoadingFragment;

import j.b.a.j_2;

public final class EmployeeDetailFragment extends BaseLoadingFragment {

    public ViewModelFactory viewModelFactory;
    public j_2                requestManager;

    /**
     * invoke reads viewModelFactory when it runs, so the factory must be set before then.
     */
    public final m.c viewModel = v.a(
        new m.o.b.a() {
        @Override public Object invoke() {
            return r.a(H(), viewModelFactory)
                .a(EmployeeDetailViewModel.class);
        }});

    public final EmployeeDetailViewModel getViewModel() {
        return (EmployeeDetailViewModel) viewModel.getValue();
    }

    /**
     * Static access to the same view model getViewModel returns.
     */
    public static EmployeeDetailViewModel viewModelOf(final EmployeeDetailFragment fragment) {
        return fragment.getViewModel();
    }

    public final m.c reportViewModel = v.a(
        new m.o.b.a() {
        @Override public Object invoke() {
            return r.a(H(), viewModelFactory)
                .a(ReportViewModel.class);
        }});

    public Toolbar toolbar;
    public FloatingActionButton editButton;

    @Override public void A() {
        super.A();

        // The blank employee has a null uuid, which view setup below treats as nothing to show.
        getViewModel().employee.a(new Employee(null, null, null, null, null, null, null, null, 255, null));
    }

    @Override public View a(
        final  LayoutInflater inflater,
        final      ViewGroup     parent,
        final         Bundle  savedInstanceState) {
        return inflater
            .inflate(com.bravera.dorrizo.R.layout.fragment_employee_detail, parent, false);
    }

    @SuppressWarnings("ConstantConditions")
    @Override public void a(
        final  View       view,
        final  Bundle  savedInstanceState) {
        final Employee employee = getViewModel().employee.a();
        final String   employeeUuid=employee!=null?employee.getUuid():null;
        // Without a uuid the screen leaves through r.a(this).b() and builds no views. Everything
        // after this assumes an employee is present.
        if(employeeUuid==null||m.s.e.b(employeeUuid)) {
            r.a(this).b();
            return;
        }

        toolbar=view.findViewById(com.bravera.dorrizo.R.id.toolbar);
        toolbar.setNavigationOnClickListener(new NavigateUpListener(this));
        toolbar.b(com.bravera.dorrizo.R.menu.menu_employee);
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));

        editButton=view.findViewById(com.bravera.dorrizo.R.id.edit_button);
        editButton.setOnClickListener(new ProjectSelectionNavigator(this));
        editButton.a(null, true);

        final CharSequence[] titles = {
            s().getText(com.bravera.dorrizo.R.string.recent),
            s().getText(com.bravera.dorrizo.R.string.site)
        };
        final TabLayout tabLayout = view.findViewById(com.bravera.dorrizo.R.id.employee_detail_tab_layout);
        final TabPagerAdapter pagerAdapter = new TabPagerAdapter(
            l(), titles);
        final ViewPager viewPager = view
            .findViewById(com.bravera.dorrizo.R.id.employee_detail_view_pager);
        // With two tabs, a limit of 2 keeps both pages alive while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        final Employee       selEmployee = getViewModel().employee.a();

        ((TextView)view.findViewById(com.bravera.dorrizo.R.id.employee_name))
            .setText(selEmployee!=null?selEmployee.getName():null);
        ((TextView)view.findViewById(com.bravera.dorrizo.R.id.employee_id))
            .setText(selEmployee!=null?selEmployee.getEmployeeId():null);
        ((TextView)view.findViewById(com.bravera.dorrizo.R.id.employee_contact))
            .setText(selEmployee!=null?selEmployee.getContactNumber():null);

        // Empty or null emergency contact name shows "N/A" and hides the number. Otherwise it
        // shows the name with the relationship, plus the number.
        final String emergencyContactName =
            selEmployee!=null?selEmployee.getEmergencyContactName():null;
        final TextView emergencyContact;
        if(emergencyContactName==null||m.s.e.b(emergencyContactName)) {
            ((TextView)view.findViewById(com.bravera.dorrizo.R.id.emergency_contact_name))
                .setText("N/A");
            emergencyContact=view.findViewById(com.bravera.dorrizo.R.id.emergency_contact);
            emergencyContact.setVisibility(View.GONE);
        }
        else {
            ((TextView)view.findViewById(com.bravera.dorrizo.R.id.emergency_contact_name))
                .setText(s().getString(com.bravera.dorrizo.R.string.emergency_contact_name,
                                        selEmployee.getEmergencyContactName(),
                                        selEmployee.getRelationship()));
            ((TextView)view.findViewById(com.bravera.dorrizo.R.id.emergency_contact))
                .setText(selEmployee.getEmergencyContactNumber());
            // Visibility is set in both branches, so the view never keeps a state from an earlier
            // employee.
            emergencyContact=view.findViewById(com.bravera.dorrizo.R.id.emergency_contact);
            emergencyContact.setVisibility(View.VISIBLE);
        }

        // A null image URL is passed on unchanged to the image request.
        requestManager.a(selEmployee!=null?selEmployee.getImageUrl():null)
            .a(j.b.a.r.e.e())
            .a((ImageView)view.findViewById(com.bravera.dorrizo.R.id.profile_image));
    }

    @Override public void initData() {

    }

    @SuppressWarnings("unused")
    @Override public void B() {
        super.B();
    }
}
