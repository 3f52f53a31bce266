/*
 * Binds one selection screen to the activity-scoped SingleSelectionViewModel. onViewCreated reads
 * the title once, builds an empty SingleOptionAdapter with this fragment as its click listener,
 * and hands later option lists to SingleOptionObserver. The only way a choice leaves the screen is
 * through onOptionClick, which writes selectedOption before leaving. viewModelFactory must be
 * assigned before onViewCreated runs.
 */
package com.bravera.dorrizo.view.main.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Option;

import app.data.viewmodel.ViewModelFactory;
import app.selection.SingleOptionAdapter;
import app.selection.SingleOptionObserver;
import app.selection.SingleSelectionBackListener;
import app.selection.SingleSelectionViewModel;
import app.ui.base.BaseLoadingFragment;

import kotlin.collections.CollectionsKt;

/**
 * Lists the options of the activity's SingleSelectionViewModel under its title. A tap stores the
 * option as the selected one and goes back; the back button goes back without a choice.
 */
public final class SingleSelectionFragment extends BaseLoadingFragment implements SingleOptionAdapter.OptionClickListener {
    /**
     * Built empty, so the rows shown depend on what SingleOptionObserver does with the options
     * value.
     */
    public SingleOptionAdapter optionAdapter;
    public ViewModelFactory viewModelFactory;
    private SingleSelectionViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so the caller that filled title and options reads the choice.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(SingleSelectionViewModel.class);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // Read once with getValue, so a later change to the title does not update this toolbar.
        toolbar.setTitle(viewModel.title.getValue());
        toolbar.setNavigationOnClickListener(new SingleSelectionBackListener(this));
        // Passing this makes onOptionClick below the handler for every row tap.
        optionAdapter = new SingleOptionAdapter(CollectionsKt.emptyList(), requireContext(), this);
        RecyclerView recyclerView = view.findViewById(R.id.option_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(optionAdapter);
        // LiveData delivers a value that is already set as soon as the observer is added, so
        // options filled before opening show at once. The view lifecycle owner drops the observer
        // when the view goes.
        viewModel.options.observe(getViewLifecycleOwner(), new SingleOptionObserver(this));
    }

    @Override
    public void onOptionClick(Option item) {
        // setValue runs on the main thread before navigateUp, so the choice is stored before the
        // previous screen comes back.
        viewModel.selectedOption.setValue(item);
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public void initData() {
    }
}
