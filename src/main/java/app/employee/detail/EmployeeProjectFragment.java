/*
 * Fragment that shows the employee's projects in a vertical list. onViewCreated builds an adapter
 * over an empty list and attaches it with a LinearLayoutManager. It then observes the
 * EmployeeDetailViewModel's projects through ProjectListObserver and launches a ProjectLoader in
 * the view model's scope. The view model comes lazily from the activity's ViewModelStore through
 * the injected factory, so factory must be set before onViewCreated first reads the lazy value.
 */
package app.employee.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Project;

import app.ui.base.BaseLoadingFragment;
import app.data.viewmodel.ViewModelFactory;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EmployeeProjectFragment extends BaseLoadingFragment {
  /**
   * Must be assigned before viewModelLazy is first read; otherwise that read throws
   * UninitializedPropertyAccessException.
   */
  public ViewModelFactory factory;
  public RecyclerView recyclerView;
  /**
   * Rebuilt on each onViewCreated. A recreated view starts empty until LiveData hands its latest
   * projects to the newly registered observer.
   */
  public EmployeeProjectAdapter adapter;
  /**
   * The initializer runs on the first getValue only, and later reads return the cached view model.
   */
  public final Lazy viewModelLazy;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_employee_project, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    // Starts empty so the list shows nothing until the observer supplies data.
    ArrayList<Project> projects = new ArrayList<>();
    Context context = this.requireContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
    this.adapter = new EmployeeProjectAdapter(projects, context);
    View found = view.findViewById(R.id.project_recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.project_recycler_view)");
    RecyclerView list = (RecyclerView) found;
    this.recyclerView = list;
    EmployeeProjectAdapter projectAdapter = this.adapter;
    if (projectAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    list.setAdapter(projectAdapter);
    RecyclerView currentList = this.recyclerView;
    if (currentList == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      throw null;
    }
    // A LinearLayoutManager built this way lays rows out vertically.
    currentList.setLayoutManager(new LinearLayoutManager(this.getContext()));

    ((EmployeeDetailViewModel) this.viewModelLazy.getValue()).projects.observe(this.getViewLifecycleOwner(), new ProjectListObserver(this));

    // This returns the same cached instance used for the observe call above. Every onViewCreated
    // launches another load, for example after the view is recreated while the activity-scoped
    // view model survives.
    EmployeeDetailViewModel viewModel = (EmployeeDetailViewModel) this.viewModelLazy.getValue();
    if (viewModel == null) {
      throw null;
    }
    // Loads the projects in the view model's coroutine scope.
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProjectLoader(viewModel).invoke(continuation));
  }

  /**
   * Loading starts from onViewCreated, so nothing is done here.
   */
  @Override
  public void initData() {
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * Only the lazy holder is created here. requireActivity would throw before the fragment is
   * attached, so that call waits for the first access.
   */
  public EmployeeProjectFragment() {
    // Creates the activity-scoped view model with the injected factory.
    final class ViewModelInitializer extends Lambda implements Function0 {
      ViewModelInitializer() {
        super(0);
      }

      @Override
      public Object invoke() {
        FragmentActivity activity = EmployeeProjectFragment.this.requireActivity();
        ViewModelFactory viewModelFactory = EmployeeProjectFragment.this.factory;
        if (viewModelFactory == null) {
          Intrinsics.throwUninitializedPropertyAccessException("factory");
          throw null;
        }
        // Scoping to the activity gives every fragment of that activity the same
        // EmployeeDetailViewModel. The factory is used only when none exists yet in the activity's
        // store.
        return ViewModelProviders.of(activity, viewModelFactory).get(EmployeeDetailViewModel.class);
      }
    }
    this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
  }
}
