/*
 * Shows one employee taken from the activity-scoped EmployeeDetailViewModel: name, id, contact,
 * emergency contact, a circle-cropped photo, and a two-tab pager of recent and site pages. The
 * view is built only when that employee has a non-blank uuid; otherwise the screen navigates up.
 * Toolbar navigation, menu clicks, the edit button and page changes are handed to listener objects
 * that each receive this fragment. onDestroy writes a blank Employee back into the shared view
 * model.
 */
package com.bravera.dorrizo.view.main.employee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bravera.dorrizo.model.Employee;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import app.data.viewmodel.ViewModelFactory;
import app.employee.detail.EmployeeDetailViewModel;
import app.employee.detail.EmployeeDetailNavigateUpListener;
import app.employee.detail.PageChangeListener;
import app.employee.detail.ProjectSelectionNavigator;
import app.employee.detail.EmployeeDetailPagerAdapter;
import app.employee.detail.ToolbarMenuListener;
import app.report.ReportViewModel;
import app.ui.base.BaseLoadingFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class EmployeeDetailFragment extends BaseLoadingFragment {

    /**
     * Neither field is assigned here; both must be set before use, the factory before the first
     * view-model access and the request manager before onViewCreated reaches the image load.
     */
    public ViewModelFactory viewModelFactory;
    public RequestManager     requestManager;

    /**
     * Resolved on the first getValue and cached after that; the first access must happen while the
     * fragment is attached, since requireActivity throws otherwise, and viewModelFactory is read
     * at that moment.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(
        new Function0<Object>() {
        @Override public Object invoke() {
            return ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(EmployeeDetailViewModel.class);
        }});

    /**
     * Each call after the first returns the same cached view model, so all methods here share one
     * instance.
     */
    public final EmployeeDetailViewModel getViewModel() {
        return (EmployeeDetailViewModel) viewModelLazy.getValue();
    }

    /**
     * Static form of getViewModel for callers that hold only the fragment.
     */
    public static EmployeeDetailViewModel viewModelOf(final EmployeeDetailFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Lazily resolved ReportViewModel from the activity scope, with the same attachment rule as
     * viewModelLazy.
     */
    public final Lazy reportViewModelLazy = LazyKt.lazy(
        new Function0<Object>() {
        @Override public Object invoke() {
            return ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(ReportViewModel.class);
        }});

    /**
     * Assigned only in onViewCreated after the uuid check; both stay null when the check sends the
     * screen up.
     */
    public Toolbar toolbar;
    public FloatingActionButton editButton;

    /**
     * getViewModel here resolves the lazy if nothing has used it yet, which still needs the
     * activity.
     */
    @Override public void onDestroy() {
        super.onDestroy();

        // The blank employee has a blank uuid, which view setup below treats as nothing to show.
        getViewModel().employee.setValue(new Employee());
    }

    @Override public View onCreateView(
        final  LayoutInflater inflater,
        final      ViewGroup     parent,
        final         Bundle  savedInstanceState) {
        return inflater
            .inflate(com.bravera.dorrizo.R.layout.fragment_employee_detail, parent, false);
    }

    @SuppressWarnings("ConstantConditions")
    @Override public void onViewCreated(
        final  View       view,
        final  Bundle  savedInstanceState) {
        // A null employee and a null uuid both reach the check below; a blank uuid such as "  "
        // fails it too.
        final Employee employee = getViewModel().employee.getValue();
        final String   employeeUuid=employee!=null?employee.getUuid():null;
        // Without a uuid the screen navigates up and builds no views. Everything
        // after this assumes an employee is present.
        if(employeeUuid==null||StringsKt.isBlank(employeeUuid)) {
            NavHostFragment.findNavController(this).navigateUp();
            return;
        }

        toolbar=view.findViewById(com.bravera.dorrizo.R.id.toolbar);
        // The navigation icon and each menu item click go to listener objects built around this
        // fragment.
        toolbar.setNavigationOnClickListener(new EmployeeDetailNavigateUpListener(this));
        toolbar.inflateMenu(com.bravera.dorrizo.R.menu.menu_employee);
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));

        editButton=view.findViewById(com.bravera.dorrizo.R.id.edit_button);
        editButton.setOnClickListener(new ProjectSelectionNavigator(this));
        // Starts hidden, with its click handler already attached.
        editButton.hide();

        // Titles are passed to the adapter in page order: recent first, then site.
        final CharSequence[] titles = {
            getResources().getText(com.bravera.dorrizo.R.string.recent),
            getResources().getText(com.bravera.dorrizo.R.string.site)
        };
        final TabLayout tabLayout = view.findViewById(com.bravera.dorrizo.R.id.employee_detail_tab_layout);
        final EmployeeDetailPagerAdapter pagerAdapter = new EmployeeDetailPagerAdapter(
            getChildFragmentManager(), titles);
        final ViewPager viewPager = view
            .findViewById(com.bravera.dorrizo.R.id.employee_detail_view_pager);
        // With two pages, a limit of 2 keeps the page not on screen retained whichever tab is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        // Added after setupWithViewPager, so it runs alongside the TabLayout's own page listener.
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        // Read again from the view model; a null field passed to setText shows empty text.
        final Employee       selEmployee = getViewModel().employee.getValue();

        ((TextView)view.findViewById(com.bravera.dorrizo.R.id.employee_name))
            .setText(selEmployee!=null?selEmployee.getName():null);
        ((TextView)view.findViewById(com.bravera.dorrizo.R.id.employee_id))
            .setText(selEmployee!=null?selEmployee.getEmployeeId():null);
        ((TextView)view.findViewById(com.bravera.dorrizo.R.id.employee_contact))
            .setText(selEmployee!=null?selEmployee.getContactNumber():null);

        final String emergencyContactName =
            selEmployee!=null?selEmployee.getEmergencyContactName():null;
        final TextView emergencyContact;
        // A null or blank name, for example "  ", shows N/A and hides the number view; otherwise
        // the emergency_contact_name format string is filled with name and relationship, and the
        // number view is shown.
        if(emergencyContactName==null||StringsKt.isBlank(emergencyContactName)) {
            ((TextView)view.findViewById(com.bravera.dorrizo.R.id.emergency_contact_name))
                .setText("N/A");
            emergencyContact=view.findViewById(com.bravera.dorrizo.R.id.emergency_contact);
            emergencyContact.setVisibility(View.GONE);
        }
        else {
            ((TextView)view.findViewById(com.bravera.dorrizo.R.id.emergency_contact_name))
                .setText(getResources().getString(com.bravera.dorrizo.R.string.emergency_contact_name,
                                        selEmployee.getEmergencyContactName(),
                                        selEmployee.getRelationship()));
            ((TextView)view.findViewById(com.bravera.dorrizo.R.id.emergency_contact))
                .setText(selEmployee.getEmergencyContactNumber());
            emergencyContact=view.findViewById(com.bravera.dorrizo.R.id.emergency_contact);
            emergencyContact.setVisibility(View.VISIBLE);
        }

        // Glide treats a null URL as a failed load and shows the fallback or error drawable if one
        // is set; otherwise the image is circle-cropped into profile_image.
        requestManager.load(selEmployee!=null?selEmployee.getImageUrl():null)
            .apply(RequestOptions.circleCropTransform())
            .into((ImageView)view.findViewById(com.bravera.dorrizo.R.id.profile_image));
    }

    @Override public void initData() {

    }

    @SuppressWarnings("unused")
    @Override public void onDestroyView() {
        super.onDestroyView();
    }
}
