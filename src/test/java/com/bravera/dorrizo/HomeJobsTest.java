/*
 * Robolectric tests of the home screen: the alert tabs filtered by type, paging and
 * pull-to-refresh, the site picker that filters every tab, and the alert detail with its map
 * marker. The tab helper selects a tab and waits until its list is non-empty, while list finds the
 * AlertListFragment whose TAB argument equals the index, returning null until that page exists.
 * Tests read adapters and view models directly and wait with settle until asynchronous loads end.
 * Races are forced on purpose by calling onLoadMore or setting the selected project twice before
 * the answers arrive.
 */
package com.bravera.dorrizo;

import static com.bravera.dorrizo.AppHarness.destination;
import static com.bravera.dorrizo.AppHarness.fragments;
import static com.bravera.dorrizo.AppHarness.pullDown;
import static com.bravera.dorrizo.AppHarness.settle;
import static com.bravera.dorrizo.AppHarness.tap;
import static com.bravera.dorrizo.AppHarness.text;
import static com.bravera.dorrizo.AppHarness.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bravera.dorrizo.model.Alert;
import com.bravera.dorrizo.model.Project;
import com.bravera.dorrizo.view.main.alert.AlertDetailFragment;
import com.bravera.dorrizo.view.main.project.ProjectFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.tabs.TabLayout;

import app.home.tabs.AlertListFragment;
import app.ui.project.ProjectViewModel;
import app.ui.project.ProjectAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Issue 6: home alerts, site picker, alert detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private AppHarness app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
        activity = app.loggedIn();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private AlertListFragment tab(int index) {
        TabLayout tabs = activity.findViewById(R.id.home_tab_layout);
        tabs.getTabAt(index).select();
        // Each tab loads asynchronously, so the page's existence and a non-empty list are both
        // waited for.
        settle(() -> list(index) != null && !list(index).adapter.alerts.isEmpty());
        return list(index);
    }

    private AlertListFragment list(int index) {
        for (AlertListFragment fragment : fragments(activity, AlertListFragment.class)) {
            // Matching on the TAB argument keeps the lookup independent of the order fragments()
            // returns.
            if (fragment.getArguments().getInt(AlertListFragment.TAB) == index) return fragment;
        }
        return null;
    }

    @Test
    public void tabsListAlertsOfTheirTypePageAndReload() throws Exception {
        TabLayout tabs = activity.findViewById(R.id.home_tab_layout);
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        assertEquals("Interval", tabs.getTabAt(3).getText().toString());
        for (int type = 1; type <= 3; type++) {
            // Tabs 1 to 3 each hold only alerts whose type equals the tab index; tab 0 mixes all
            // types.
            for (Alert alert : tab(type).adapter.alerts) assertEquals(type, alert.getType());
        }
        AlertListFragment all = tab(0);
        List<Alert> firstPage = new ArrayList<>(all.adapter.alerts);
        assertEquals(10, firstPage.size());

        // Reaching the end asks for the page older than the last alert.
        all.recyclerView.scrollToPosition(9);
        settle(() -> all.adapter.alerts.size() == 20);
        // The first alert of page two (index 10) is older than the last of page one (index 9).
        assertTrue(all.adapter.alerts.get(10).getStartTime().compareTo(firstPage.get(9).getStartTime()) < 0);

        // A refresh goes back to the first page alone: 10 rows beginning with the same newest
        // alert.
        pullDown(all.swipeRefreshLayout);
        settle(() -> all.adapter.alerts.size() == 10 && !all.swipeRefreshLayout.isRefreshing());
        assertEquals(firstPage.get(0).getId(), all.adapter.alerts.get(0).getId());

        // Pulling down while the next page still loads shows the first page, not that page.
        all.onLoadMore();
        pullDown(all.swipeRefreshLayout);
        settle(() -> all.adapter.alerts.size() == 10 && !all.swipeRefreshLayout.isRefreshing());
        assertEquals(firstPage.get(0).getId(), all.adapter.alerts.get(0).getId());
    }

    @Test
    public void pickingASiteFiltersEveryTab() throws Exception {
        tap(activity, R.id.search_button);
        assertEquals(R.id.siteFragment, destination(activity, R.id.detail_nav_container));
        ProjectAdapter sites = (ProjectAdapter) ((androidx.recyclerview.widget.RecyclerView)
                activity.findViewById(R.id.project_recycler_view)).getAdapter();
        settle(() -> sites.getItemCount() == 5);
        // The current value object is kept so that a later value can be compared by reference to
        // detect a fresh fetch.
        Object before = AppHarness.fragment(activity, ProjectFragment.class).viewModel.allProjects.getValue();

        // The back button closes the list and keeps the selection.
        tap(activity, R.id.back_button);
        assertEquals(R.id.placeHolderFragment, destination(activity, R.id.detail_nav_container));
        // The "All Pins" title shows that closing with back left the selection unchanged.
        assertEquals("All Pins", ((Toolbar) activity.findViewById(R.id.home_toolbar)).getTitle().toString());

        // Each opening fetches the sites again; typing starts once that answer is in.
        tap(activity, R.id.search_button);
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.project_recycler_view);
        // A different value object, compared with !=, proves the sites were fetched again on this
        // opening.
        settle(() -> AppHarness.fragment(activity, ProjectFragment.class).viewModel.allProjects.getValue() != before
                && list.getAdapter().getItemCount() == 5);
        // A tap on a row that the filtered list is replacing does nothing.
        View replaced = list.findViewHolderForAdapterPosition(4).itemView;
        ((EditText) activity.findViewById(R.id.search_field)).setText("sentral");
        while (list.getAdapter().getItemCount() != 2) ShadowLooper.idleMainLooper();
        replaced.performClick();
        // The click on the replaced row left the picker open.
        assertEquals(R.id.siteFragment, destination(activity, R.id.detail_nav_container));
        settle(() -> list.getAdapter().getItemCount() == 2);
        tapRow(list, 1);
        settle(() -> destination(activity, R.id.detail_nav_container) == R.id.placeHolderFragment);
        String site = ((Toolbar) activity.findViewById(R.id.home_toolbar)).getTitle().toString();
        // The toolbar now names the picked site, which matched the typed filter.
        assertTrue(site, site.contains("Sentral"));
        for (int type = 0; type <= 1; type++) {
            // The copy gives the lambda the effectively final variable it needs.
            int index = type;
            // Tabs 0 and 1 must both refill with alerts whose location name equals the picked
            // site.
            settle(() -> list(index) != null && !list(index).adapter.alerts.isEmpty()
                    && list(index).adapter.alerts.stream().allMatch(a -> a.getLocationName().equals(site)));
        }

        // Picking another site while the last one's alerts still load shows only the new site's.
        ProjectViewModel picked = list(0).projectViewModel;
        Project first = picked.allProjects.getValue().get(1), second = picked.allProjects.getValue().get(2);
        picked.selectedProject.setValue(first);
        // Two selections back to back leave the first site's load still pending when the second
        // starts.
        picked.selectedProject.setValue(second);
        settle(() -> !list(0).adapter.alerts.isEmpty() && !list(0).viewModel.isLoading(0));
        // Once page 0 stops loading, only the second site's alerts may remain.
        assertTrue(list(0).adapter.alerts.stream().allMatch(a -> a.getLocationName().equals(second.getName())));
    }

    @Test
    public void tappingAnAlertShowsItsDetailAndMarker() throws Exception {
        AlertListFragment all = tab(0);
        Alert first = all.adapter.alerts.get(0);
        tapRow(all.recyclerView, 0);
        assertEquals(R.id.alertDetailFragment, destination(activity, R.id.detail_nav_container));
        AlertDetailFragment detail = AppHarness.fragment(activity, AlertDetailFragment.class);
        View view = detail.getView();
        assertEquals(first.getEmployeeName(), text(view, R.id.employee_name));
        assertEquals(first.getEmployeeId(), text(view, R.id.employee_id));
        assertEquals(first.getLocationName(), text(view, R.id.site_name));
        assertTrue(text(view, R.id.alert_date).length() > 0);
        // The array lets the callback store the map; map[0] is read right after getMapAsync with
        // no wait, so the assertions need the callback to have run already.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) detail.getChildFragmentManager().findFragmentById(R.id.google_map)).getMapAsync(m -> map[0] = m);
        assertEquals(first.getLocationName(), map[0].getMarkers().get(0).getTitle());
        // The camera is centred on the alert's latitude, within a tolerance of 1e-9.
        assertEquals(first.getLatitude(), map[0].getCameraTarget().latitude, 1e-9);

        // Going back and opening row 1 checks that the detail shows the newly tapped alert rather
        // than the previous one.
        view.findViewById(R.id.back_button).performClick();
        settle(() -> destination(activity, R.id.detail_nav_container) == R.id.placeHolderFragment);
        Alert second = all.adapter.alerts.get(1);
        tapRow(all.recyclerView, 1);
        assertEquals(R.id.alertDetailFragment, destination(activity, R.id.detail_nav_container));
        assertEquals(second.getEmployeeName(),
                text(AppHarness.fragment(activity, AlertDetailFragment.class).getView(), R.id.employee_name));
    }
}
