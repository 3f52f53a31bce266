/*
 * Lists report options in a RecyclerView and, on a click, stores the chosen option in
 * ReportViewModel and navigates to the report form. onViewCreated builds an adapter with an empty
 * list, observes the view model's options through ReportObserver, and launches
 * LoadOptionsCoroutine when the adapter holds no options. ReportViewModel and MeViewModel are both
 * activity-scoped and created lazily with the injected factory, so the selected option outlives
 * this fragment and the next screen in the same activity can read it. onDestroy resets
 * MeViewModel.openedScreen to 0.
 */
package com.bravera.dorrizo.view.main.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Option;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.base.BaseLoadingFragment;
import app.data.viewmodel.ViewModelFactory;
import app.me.MeViewModel;
import app.report.LoadOptionsCoroutine;
import app.report.OptionAdapter;
import app.report.ReportNavigateUpListener;
import app.report.ReportObserver;
import app.report.ReportViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReportFragment extends BaseLoadingFragment implements OptionAdapter.OptionClickListener {
    public OptionAdapter optionAdapter;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    /**
     * Holds the ReportViewModel; it is resolved on the first getValue and reused afterwards.
     */
    public final Lazy viewModelLazy;
    /**
     * This is read only in onDestroy. If nothing created the MeViewModel earlier, it is created
     * there, which still needs an attached activity and a set factory.
     */
    public final Lazy meViewModelLazy;
    /**
     * Both lazies read this field, so it must be assigned before either view model is first
     * accessed.
     */
    public ViewModelFactory factory;

    public final ReportViewModel getViewModel() {
        return (ReportViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MeViewModel) this.meViewModelLazy.getValue()).openedScreen.setValue(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        return inflater.inflate(R.layout.fragment_report, container, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onOptionClick(Option option) {
        Intrinsics.checkNotNullParameter(option, "option");

        // The option is stored before navigating, so it is already in the shared view model when
        // the form fragment starts.
        this.getViewModel().selectedOption.setValue(option);
        // Passing null for the arguments and options means the form gets no bundle and must read
        // the selection from the view model.
        NavHostFragment.findNavController(this).navigate(R.id.action_reportFragment_to_reportFormFragment, null, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View foundView = view.findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.toolbar)");
        this.toolbar = (Toolbar) foundView;
        (this.toolbar).setNavigationOnClickListener(new ReportNavigateUpListener(this));
        // The adapter starts with no options; the view model's options LiveData is observed below
        // and handed to ReportObserver.
        EmptyList options = EmptyList.INSTANCE;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        this.optionAdapter = new OptionAdapter(options, context, this);
        foundView = view.findViewById(R.id.option_recycler_view);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.option_recycler_view)");
        RecyclerView recyclerView = (RecyclerView) foundView;
        this.recyclerView = recyclerView;
        OptionAdapter optionAdapter = this.optionAdapter;
        // The adapter was assigned just above; this check throws only if the field is still unset.
        if (optionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optionAdapter");
            throw null;
        }
        recyclerView.setAdapter(optionAdapter);
        // A LinearLayoutManager gives a vertical list, one option per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and is
        // not registered twice after recreation.
        this.getViewModel().options.observe(this.getViewLifecycleOwner(), new ReportObserver(this));
        OptionAdapter currentAdapter = this.optionAdapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optionAdapter");
            throw null;
        }
        // The load is started only when the adapter holds no options; an adapter that already has
        // entries skips it.
        if (currentAdapter.options.isEmpty()) {
            ReportViewModel reportViewModel = this.getViewModel();
            if (reportViewModel == null) {
                throw null;
            }
            // The coroutine runs in the view model's scope, so it keeps going if the view is
            // destroyed and is cancelled only when the view model is cleared. With
            // CoroutineStart.DEFAULT it is scheduled at once, with no context beyond that scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(reportViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadOptionsCoroutine.loadOptions(reportViewModel, continuation));
        }

    }

    public ReportFragment() {
        this.viewModelLazy = LazyKt.lazy(new Function0() {
            public ReportViewModel invoke() {
                // requireActivity throws if the fragment is detached, so the first access must
                // come after attach.
                FragmentActivity activity = ReportFragment.this.requireActivity();
                ViewModelFactory factory = ReportFragment.this.factory;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("factory");
                    throw null;
                }
                // Scoping to the activity lets the form screen obtain this same instance and read
                // selectedOption.
                return ViewModelProviders.of(activity, factory).get(ReportViewModel.class);
            }
        });
        this.meViewModelLazy = LazyKt.lazy(new Function0() {
            public MeViewModel invoke() {
                // This initializer builds its view model independently of the one above and has
                // the same attach and factory preconditions.
                FragmentActivity activity = ReportFragment.this.requireActivity();
                ViewModelFactory factory = ReportFragment.this.factory;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("factory");
                    throw null;
                }
                return ViewModelProviders.of(activity, factory).get(MeViewModel.class);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
