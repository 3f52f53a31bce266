/*
 * Builds a screen of shift lists in three tabs with a button for adding a shift. onCreateView
 * inflates the layout. onViewCreated then joins a ViewPager, fed by a TabsPagerAdapter on the
 * child fragment manager, to the tab strip, and gives the add button a NewShiftClickListener that
 * holds this fragment. A ShiftFormViewModel is taken lazily from the activity's view-model store
 * through the public factory field, so the factory must be set before getShiftFormViewModel is
 * first called.
 */
package com.bravera.dorrizo.view.main.shift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bravera.dorrizo.R;

import app.ui.base.BaseLoadingFragment;
import app.data.viewmodel.ViewModelFactory;
import app.shift.NewShiftClickListener;
import app.shift.TabsPagerAdapter;
import app.view.shift.form.ShiftFormViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fragment that shows the ongoing, upcoming and past shifts as tabs.
 */
public final class ShiftFragment extends BaseLoadingFragment {

  public FloatingActionButton addButton;
  /**
   * Must be assigned before getShiftFormViewModel is first called, because the lazy initializer
   * throws UninitializedPropertyAccessException while this is null.
   */
  public ViewModelFactory factory;
  /**
   * Runs its ShiftFormViewModelInitializer once, on the first getValue, and returns the cached
   * result after that.
   */
  private final Lazy shiftFormViewModelLazy;

  /** The form's view model, created on first access. */
  public final ShiftFormViewModel getShiftFormViewModel() {
    return (ShiftFormViewModel) shiftFormViewModelLazy.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (inflater != null) {
      return inflater.inflate(R.layout.fragment_shift, container, false);
    } else {
      // A null inflater makes this check throw, so the throw after it is never reached.
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      throw null;
    }
  }

  @Override
  public void initData() {
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (view == null) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      throw null;
    }

    // The three labels go to the adapter in this order: ongoing, upcoming, past.
    CharSequence[] tabNames = new CharSequence[] {this.getResources()
        .getText(R.string.ongoing), this.getResources()
        .getText(R.string.upcoming), this.getResources()
        .getText(R.string.past)};
    View foundView = view.findViewById(R.id.shift_tab_layout);

    TabLayout shiftTabLayout = (TabLayout)foundView;
    // The child fragment manager ties the page fragments to this fragment's lifecycle rather than
    // to the activity's.
    FragmentManager childFragmentManager = this.getChildFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
    TabsPagerAdapter shiftPagerAdapter = new TabsPagerAdapter(childFragmentManager, tabNames);
    foundView = view.findViewById(R.id.shift_view_pager);

    ViewPager shiftViewPager = (ViewPager)foundView;
    Intrinsics.checkExpressionValueIsNotNull(shiftViewPager, "shiftViewPager");
    // With three pages, a limit of 3 keeps every page alive on either side of the current one, so
    // switching tabs never destroys and rebuilds a page.
    shiftViewPager.setOffscreenPageLimit(3);
    shiftViewPager.setAdapter(shiftPagerAdapter);
    // Tabs are built from the adapter's pages, and a tab tap or a swipe keeps both in step.
    shiftTabLayout.setupWithViewPager(shiftViewPager);
    foundView = view.findViewById(R.id.add_button);
    Intrinsics.checkExpressionValueIsNotNull(foundView, "view.findViewById(R.id.add_button)");
    this.addButton = (FloatingActionButton)foundView;
    FloatingActionButton button = this.addButton;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("addButton");
      throw null;
    } else {
      button.setOnClickListener(new NewShiftClickListener(this));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  public ShiftFragment() {
    this.shiftFormViewModelLazy = LazyKt.lazy(new ShiftFormViewModelInitializer());
  }

  /**
   * Lazily obtains the activity-scoped {@link ShiftFormViewModel}.
   */
  final class ShiftFormViewModelInitializer extends Lambda<ShiftFormViewModel> implements Function0<ShiftFormViewModel> {
    @Override
    public final ShiftFormViewModel invoke() {
      // requireActivity throws when the fragment is detached. The activity is the scope, so
      // ShiftDetailFragment's lookup of the same class in the same activity returns this same
      // instance.
      FragmentActivity activity = ShiftFragment.this.requireActivity();
      ViewModelFactory viewModelFactory = ShiftFragment.this.factory;
      if (viewModelFactory == null) {
        Intrinsics.throwUninitializedPropertyAccessException("factory");
        throw null;
      }
      return ViewModelProviders.of(activity, viewModelFactory).get(ShiftFormViewModel.class);
    }

    ShiftFormViewModelInitializer() {
      super(0);
    }
  }
}
