/*
 * Hosts a four-tab pager of home lists, a search button and a toolbar whose title tracks the
 * project selected in an activity-scoped ProjectViewModel. The view model is built lazily from the
 * host activity and the injected factory on first access, so every fragment of the same activity
 * that uses that factory shares its selection. onCreateView inflates the layout, onViewCreated
 * wires the tabs, the search button and the toolbar observer, and onDestroy resets the selection
 * to a fresh Project.
 */
package com.bravera.dorrizo.view.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Project;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.base.BaseLoadingFragment;
import app.data.viewmodel.ViewModelFactory;
import app.home.tabs.HomePagerAdapter;
import app.home.tabs.SiteClickListener;
import app.home.tabs.ToolbarTitleObserver;
import app.ui.project.ProjectViewModel;

import androidx.lifecycle.ViewModelProviders;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment extends BaseLoadingFragment {
    public Toolbar toolbar;
    /**
     * Holds the ProjectViewModel; the initializer runs once, on the first getValue, and later
     * calls return the same instance.
     */
    public final Lazy viewModelLazy;
    /**
     * Must be assigned before the view model is first read, otherwise the lazy initializer throws
     * an uninitialized-property exception naming "factory".
     */
    public ViewModelFactory factory;

    public final ProjectViewModel getProjectViewModel() {
        return (ProjectViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An empty Project rather than null is pushed, so other observers of the shared view model
        // see a cleared selection instead of receiving null.
        this.getProjectViewModel().selectedProject.setValue(new Project());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Array order fixes the tab order: all, in, out, interval; four entries, matching the
        // offscreen limit set below.
        CharSequence[] tabTitles = new CharSequence[]
                {getResources().getText(R.string.home_all),
                 getResources().getText(R.string.home_in),
                 getResources().getText(R.string.home_out),
                 getResources().getText(R.string.home_interval)};

        TabLayout tabLayout = view.findViewById(R.id.home_tab_layout);
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(childFragmentManager, tabTitles);
        ViewPager viewPager = view.findViewById(R.id.home_view_pager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "homeViewPager");
        // With four pages and a limit of 4 on each side, every page stays alive and none is
        // recreated when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(homePagerAdapter);
        // Tabs are created from the adapter's page titles, so this must run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        ((ImageButton) view.findViewById(R.id.search_button)).setOnClickListener(new SiteClickListener(this));
        View foundView = view.findViewById(R.id.home_toolbar);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.home_toolbar)");
        this.toolbar = (Toolbar) foundView;
        // Bound to the view lifecycle so the observer is dropped when the view is destroyed, and a
        // recreated view does not stack a second observer.
        this.getProjectViewModel().selectedProject.observe(this.getViewLifecycleOwner(), new ToolbarTitleObserver(this));
    }

    public HomeFragment() {
        // requireActivity throws if the fragment is not attached, so the first view-model access
        // must happen after attach and after factory is set.
        this.viewModelLazy = LazyKt.lazy(new Function0() {
            public ProjectViewModel invoke() {
                FragmentActivity activity = HomeFragment.this.requireActivity();
                ViewModelFactory factory = HomeFragment.this.factory;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("factory");
                    throw null;
                }
                // Scoping to the activity returns the same instance to every caller using this
                // activity.
                return ViewModelProviders.of(activity, factory).get(ProjectViewModel.class);
            }
        });
    }

    // Static access to the view model for the listener classes
    public static final ProjectViewModel accessViewModel(HomeFragment fragment) {
        // Goes through the same lazy, so the first call here creates the view model under the same
        // preconditions.
        return fragment.getProjectViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
