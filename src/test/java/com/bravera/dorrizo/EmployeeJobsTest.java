/*
 * Robolectric tests of the employee section, each starting from a signed-in MainActivity with the
 * employee destination already tapped and driving the UI against the harness's stub server. The
 * tab and page helpers find a list page by its tab type and wait until it holds a given number of
 * rows. openStaff builds on them to open an employee in detail_nav_container, and up returns from
 * there. The alerts and sites helpers read the detail's adapters directly so tests can wait on
 * their contents. Row counts such as 2 supervisors, 5 staff or 15 alerts come from the stub data,
 * and tearDown stops the harness after every test.
 */
package com.bravera.dorrizo;

import static com.bravera.dorrizo.AppHarness.destination;
import static com.bravera.dorrizo.AppHarness.fragment;
import static com.bravera.dorrizo.AppHarness.fragments;
import static com.bravera.dorrizo.AppHarness.menu;
import static com.bravera.dorrizo.AppHarness.pullDown;
import static com.bravera.dorrizo.AppHarness.row;
import static com.bravera.dorrizo.AppHarness.settle;
import static com.bravera.dorrizo.AppHarness.tap;
import static com.bravera.dorrizo.AppHarness.text;
import static com.bravera.dorrizo.AppHarness.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.model.Alert;
import com.bravera.dorrizo.view.main.alert.AlertDetailFragment;
import com.bravera.dorrizo.view.main.employee.EmployeeDetailFragment;
import com.bravera.dorrizo.view.main.report.ReportFormFragment;
import com.bravera.dorrizo.view.main.selection.ProjectSelectionFragment;
import com.google.android.material.tabs.TabLayout;

import app.employee.detail.EmployeeAlertFragment;
import app.employee.detail.EmployeePagerFragment;
import app.employee.detail.EmployeeProjectFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 7: employees, employee detail, assigning sites, report shortcut. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeJobsTest {
    /**
     * Created anew for each test in setUp and stopped in tearDown, so no server state or activity
     * carries over between tests.
     */
    private AppHarness app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
        activity = app.loggedIn();
        // Each test starts on the employee destination, so the tab layout and pager exist before
        // any helper looks for them.
        tap(activity, R.id.employeeFragment);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The list page of the tab (0 supervisor, 1 staff), once it holds the given number of rows. */
    private EmployeePagerFragment tab(int index, int rows) {
        ((TabLayout) activity.findViewById(R.id.employee_tab_layout)).getTabAt(index).select();
        // page(index) is checked for null first because the page may not exist yet right after the
        // tab is selected, and waiting on the row count covers the asynchronous load.
        settle(() -> page(index) != null && page(index).adapter.employees.size() == rows);
        return page(index);
    }

    private EmployeePagerFragment page(int index) {
        // Matches on getTabType rather than on position, so the result does not depend on the
        // order in which fragments() returns the pages.
        for (EmployeePagerFragment f : fragments(activity, EmployeePagerFragment.class)) if (f.getTabType() == index) return f;
        return null;
    }

    /** Opens the staff member at the row of the Staff tab. */
    private View openStaff(int position) {
        // Waiting for all five staff rows first guarantees the tapped position exists in the
        // adapter.
        tapRow(tab(1, 5).recyclerView, position);
        // The detail opens inside detail_nav_container, so that container's destination is what
        // shows the tap was handled.
        assertEquals(R.id.employeeDetailFragment, destination(activity, R.id.detail_nav_container));
        return fragment(activity, EmployeeDetailFragment.class).getView();
    }

    /** Taps the toolbar's up button of the detail and waits for the list. */
    private void up(View detail) {
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // The navigation button has no id, so it is found by its content description; up.get(0)
        // throws if the toolbar has no such view.
        java.util.ArrayList<View> up = new java.util.ArrayList<>();
        toolbar.findViewsWithText(up, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        up.get(0).performClick();
        // Back on placeHolderFragment means the detail is closed and the list is in front again.
        settle(() -> destination(activity, R.id.detail_nav_container) == R.id.placeHolderFragment);
    }

    /** The alerts the Recent tab of the shown detail holds. */
    private List<Alert> alerts() {
        RecyclerView list = fragment(activity, EmployeeAlertFragment.class).getView().findViewById(R.id.employee_alert_recycler_view);
        // Returns the adapter's own alerts field, not a copy, so later waits on its size see
        // updates as long as the adapter keeps using that list object.
        return ((app.ui.main.alert.AlertAdapter) list.getAdapter()).alerts;
    }

    /** The sites the Site tab of the detail shows, once it shows the given number. */
    private List<String> sites(View detail, int count) {
        ((TabLayout) detail.findViewById(R.id.employee_detail_tab_layout)).getTabAt(1).select();
        EmployeeProjectFragment sites = fragment(activity, EmployeeProjectFragment.class);
        // The tab at index 1 is the Site tab, and its list fills asynchronously, hence the wait
        // before the names are read.
        settle(() -> sites.adapter.projects.size() == count);
        return sites.adapter.projects.stream().map(p -> p.getName()).collect(Collectors.toList());
    }

    @Test
    public void tabsListEmployeesReloadAndReuseTheList() throws Exception {
        TabLayout tabs = activity.findViewById(R.id.employee_tab_layout);
        assertEquals("Supervisor", tabs.getTabAt(0).getText().toString());
        assertEquals("Staff", tabs.getTabAt(1).getText().toString());
        EmployeePagerFragment supervisors = tab(0, 2);
        // row returns the texts of one list row in order: name, id, then contact.
        assertEquals(Arrays.asList("Aisyah Rahman", "SV001", "+60 12-345 6701"), row(supervisors.recyclerView, 0));
        EmployeePagerFragment staff = tab(1, 5);
        assertEquals(Arrays.asList("Lee Wei Ming", "ST002", "N/A"), row(staff.recyclerView, 1));

        // Pulling down empties the list and loads it again.
        pullDown(staff.swipeRefreshLayout);
        // The list is already empty right after the pull, before the new answer arrives.
        assertEquals(0, staff.adapter.employees.size());
        // Both conditions are needed: the five rows are back and the refresh spinner has stopped.
        settle(() -> staff.adapter.employees.size() == 5 && !staff.swipeRefreshLayout.isRefreshing());

        // Coming back to the tab shows the loaded list without asking the server.
        tap(activity, R.id.homeFragment);
        // With the server stopped, any new fetch would fail, so the counts checked below can only
        // come from lists loaded earlier.
        app.server.stop();
        tap(activity, R.id.employeeFragment);
        // The sleep gives any request time to be made and fail, and settle(() -> true) then runs
        // the work left pending before the counts are read.
        Thread.sleep(500);
        settle(() -> true);
        // The pages are looked up again rather than through the supervisors and staff references
        // taken before leaving the tab.
        assertEquals(2, page(0).adapter.employees.size());
        assertEquals(5, page(1).adapter.employees.size());
    }

    @Test
    public void detailShowsEmployeeAndBackOpensTheNext() throws Exception {
        View detail = openStaff(0);
        assertEquals("Muthu Krishnan", text(detail, R.id.employee_name));
        assertEquals("ST001", text(detail, R.id.employee_id));
        assertEquals("+60 16-771 2020", text(detail, R.id.employee_contact));
        assertEquals("Priya Krishnan (Spouse)", text(detail, R.id.emergency_contact_name));
        assertEquals("+60 16-771 3030", text(detail, R.id.emergency_contact));
        // The emergency number row is visible here because this employee has one; the later
        // employee without one gets GONE instead.
        assertTrue(detail.findViewById(R.id.emergency_contact).isShown());

        // Leaving while the Recent tab's next page loads: opened again, it starts with the newest.
        List<Alert> shown = alerts();
        // 10 is the size of the first page of the Recent tab.
        settle(() -> shown.size() == 10);
        Object newest = shown.get(0).getId();
        // Starts loading the next page and leaves before it answers, so the reopened detail must
        // not begin with that page.
        fragment(activity, EmployeeAlertFragment.class).onLoadMore();
        up(detail);
        openStaff(0);
        List<Alert> again = alerts();
        // At least 10 rather than exactly 10, because the test only requires that the newest alert
        // comes first.
        settle(() -> again.size() >= 10);
        assertEquals(newest, again.get(0).getId());

        // The reopened detail has a new view, so up must use the current fragment's view, not the
        // earlier detail variable.
        up(fragment(activity, EmployeeDetailFragment.class).getView());
        View next = openStaff(3);
        assertEquals("Farid Hakim", text(next, R.id.employee_name));
        assertEquals("N/A", text(next, R.id.emergency_contact_name));
        // With no emergency contact the name shows N/A and the number row is removed from layout
        // entirely.
        assertEquals(View.GONE, next.findViewById(R.id.emergency_contact).getVisibility());
        // The Recent tab starts over with this employee's alerts.
        List<Alert> recent = alerts();
        settle(() -> recent.size() == 9);
        // Every alert belonging to the new employee shows that no alert from the previous employee
        // stayed in the list.
        assertTrue(recent.stream().allMatch(a -> a.getEmployeeName().equals("Farid Hakim")));
    }

    @Test
    public void recentTabPagesAlertsAndSiteTabShowsSitesWithEdit() throws Exception {
        View detail = openStaff(0);
        View edit = detail.findViewById(R.id.edit_button);
        RecyclerView list = fragment(activity, EmployeeAlertFragment.class).getView().findViewById(R.id.employee_alert_recycler_view);
        List<Alert> alerts = alerts();
        settle(() -> alerts.size() >= 10);
        // The edit button stays hidden while the Recent tab is selected.
        assertFalse(edit.isShown());

        // Reaching the end asks for the alerts older than the last one: 15 in all, newest first.
        list.scrollToPosition(alerts.size() - 1);
        settle(() -> alerts.size() == 15);
        for (int i = 0; i < alerts.size(); i++) {
            assertEquals("Muthu Krishnan", alerts.get(i).getEmployeeName());
            // A strictly decreasing start time means newest first and no alert repeated where the
            // two pages meet.
            if (i > 0) assertTrue(alerts.get(i).getStartTime().compareTo(alerts.get(i - 1).getStartTime()) < 0);
        }

        assertEquals(Arrays.asList("Menara Sentral Lobby", "Bukit Bintang Plaza"), sites(detail, 2));
        // Edit appears only while the Site tab is shown, and hides again when the Recent tab is
        // selected.
        settle(edit::isShown);
        ((TabLayout) detail.findViewById(R.id.employee_detail_tab_layout)).getTabAt(0).select();
        settle(() -> !edit.isShown());

        // Taken before the tap so the detail can be compared with the alert in row 0.
        Alert first = alerts.get(0);
        tapRow(list, 0);
        assertEquals(R.id.alertDetailFragment, destination(activity, R.id.detail_nav_container));
        assertEquals(first.getLocationName(), text(fragment(activity, AlertDetailFragment.class).getView(), R.id.site_name));
    }

    @Test
    public void assigningSitesSendsTheCheckedOnesAndShowsTheAnswer() throws Exception {
        View detail = openStaff(1);
        // This staff member starts with a single site.
        assertEquals(Arrays.asList("Bukit Bintang Plaza"), sites(detail, 1));
        tap(activity, R.id.edit_button);
        assertEquals(R.id.projectSelectionFragment, destination(activity, R.id.detail_nav_container));
        View form = fragment(activity, ProjectSelectionFragment.class).getView();
        RecyclerView list = form.findViewById(R.id.project_recycler_view);
        settle(() -> list.getAdapter().getItemCount() == 4);
        // The selection list shows all four sites, and only the one already assigned starts
        // checked.
        assertFalse(checkBox(list, 0).isChecked());
        assertTrue(checkBox(list, 1).isChecked());

        // Unchecks the assigned site and checks sites 3 and 0, so two sites should be sent.
        checkBox(list, 1).performClick();
        checkBox(list, 3).performClick();
        checkBox(list, 0).performClick();
        form.findViewById(R.id.save_button).performClick();
        // The progress indicator is checked right after the click, before the server answers.
        assertEquals(View.VISIBLE, form.findViewById(R.id.progress_circular).getVisibility());
        settle(() -> destination(activity, R.id.detail_nav_container) == R.id.employeeDetailFragment);
        View shown = fragment(activity, EmployeeDetailFragment.class).getView();
        assertEquals(Arrays.asList("Menara Sentral Lobby", "Mid Valley Carpark"), sites(shown, 2));
        // Reads what the stub server stored for this employee, proving the save reached the server
        // and not only the screen.
        List<?> held = (List<?>) app.serverGet("employee/5b1ea004-7c2d-4e3f-9a10-000000000004/project");
        assertEquals(Arrays.asList("Menara Sentral Lobby", "Mid Valley Carpark"),
                held.stream().map(p -> ((Map<?, ?>) p).get("name")).collect(Collectors.toList()));
    }

    private static CheckedTextView checkBox(RecyclerView list, int position) {
        // RecyclerView binds only rows near the viewport, so the row is scrolled to and its holder
        // waited for before the checkbox is read.
        list.scrollToPosition(position);
        settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.project_checkbox);
    }

    @Test
    public void reportShortcutOpensIndividualReportForm() throws Exception {
        View detail = openStaff(2);
        // The report shortcut is a menu item on the detail toolbar.
        menu(detail.findViewById(R.id.toolbar), R.id.download_report);
        assertEquals(R.id.reportFormFragment, destination(activity, R.id.detail_nav_container));
        Toolbar toolbar = fragment(activity, ReportFormFragment.class).getView().findViewById(R.id.toolbar);
        // The form's title names the report kind, and its subtitle carries the employee the detail
        // was showing.
        assertEquals("Individual Report", toolbar.getTitle().toString());
        assertEquals("Nur Izzati", toolbar.getSubtitle().toString());
    }
}
