package com.bravera.dorrizo.view.main.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;

import app.data.viewmodel.ViewModelFactory;
import app.selection.EmployeeSelectionAdapter;
import app.selection.EmployeeSelectionObserver;
import app.selection.EmployeeSelectionViewModel;
import app.selection.LoadEmployeesCoroutineKt;
import app.ui.base.BaseLoadingFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.EmployeeSelectionClickListener;

/**
 * Lists the employees of the site chosen in the shift form, each with a check box; the form's
 * current staff start checked. Save stores the checked uuids in the activity's
 * EmployeeSelectionViewModel and goes back; the back button goes back without a change.
 */
public final class EmployeeSelectionFragment extends BaseLoadingFragment {
    public ViewModelFactory viewModelFactory;
    public EmployeeSelectionAdapter adapter;
    private EmployeeSelectionViewModel viewModel;

    public static EmployeeSelectionViewModel viewModelOf(EmployeeSelectionFragment fragment) {
        return fragment.viewModel;
    }

    public static EmployeeSelectionAdapter getAdapter(EmployeeSelectionFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_employee_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Activity scope: the form put the site id and its staff here before opening this list.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(EmployeeSelectionViewModel.class);
        // A copy, so leaving through the back button keeps the form's staff unchanged.
        List<String> selected = viewModel.selectedUuids.getValue();
        adapter = new EmployeeSelectionAdapter(CollectionsKt.emptyList(),
                new ArrayList<>(selected != null ? selected : CollectionsKt.emptyList()), requireContext());
        RecyclerView recyclerView = view.findViewById(R.id.employee_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.save_button).setOnClickListener(new EmployeeSelectionClickListener(0, this));
        view.findViewById(R.id.back_button).setOnClickListener(new EmployeeSelectionClickListener(1, this));

        // The employees of an earlier site are not shown while this site's list loads.
        viewModel.employees.setValue(CollectionsKt.emptyList());
        viewModel.employees.observe(getViewLifecycleOwner(), new EmployeeSelectionObserver(this));
        final int projectId = viewModel.projectId.getValue() != null ? viewModel.projectId.getValue() : -1;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadEmployeesCoroutineKt.loadEmployees(viewModel, projectId, continuation));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the flag the form set before opening this list, so the staff field opens it again.
        viewModel.listOpen.setValue(false);
    }

    @Override
    public void initData() {
    }
}
