/*
 * Runs the shift screens of MainActivity end to end against the harness's server, with details
 * opening in detail_nav_container. Each test starts on the shift destination. From there, tab and
 * page find the pager page for a tab index and wait for its rows, openShift taps a row into
 * ShiftDetailFragment, and pick answers the date and time dialogs the form opens. Expected rows
 * are computed from TODAY because the server's seed dates are offsets from the day it was built.
 * After delete, create and edit, held reads the server's own lists, so each test checks what the
 * app sent and not only what it shows.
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
import static com.bravera.dorrizo.AppHarness.tapRow;
import static com.bravera.dorrizo.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.view.main.selection.EmployeeSelectionFragment;
import com.bravera.dorrizo.view.main.shift.detail.ShiftDetailFragment;
import com.bravera.dorrizo.view.main.shift.form.ShiftFormFragment;
import com.google.android.material.tabs.TabLayout;

import app.shift.ShiftPagerFragment;
import com.bravera.dorrizo.view.main.shift.ShiftViewModel;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: shift lists, shift detail, delete, create and edit a shift. */
@RunWith(RobolectricTestRunner.class)
public class ShiftJobsTest {
    /**
     * Read once when the class loads; the server computes its seed dates from its own
     * LocalDate.now(), so the two agree only while a run stays within one day.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private AppHarness app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
        // Every test starts from the shift destination, reached by tapping R.id.shiftFragment on
        // the activity the harness returns.
        activity = app.loggedIn();
        tap(activity, R.id.shiftFragment);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The list page of the tab (0 ongoing, 1 upcoming, 2 past), once it holds the given number of rows. */
    private ShiftPagerFragment tab(int index, int rows) {
        ((TabLayout) activity.findViewById(R.id.shift_tab_layout)).getTabAt(index).select();
        // Selecting the tab does not by itself create or fill the page; the wait requires the page
        // to exist and its adapter to hold exactly rows shifts, so each caller states how many
        // shifts it expects on that tab.
        settle(() -> page(index) != null && page(index).adapter.shifts.size() == rows);
        return page(index);
    }

    private ShiftPagerFragment page(int index) {
        // Pages are matched by their own tab number, not by their order among the fragments; null
        // means the page for that tab has not been created yet, which the wait in tab allows for.
        for (ShiftPagerFragment f : fragments(activity, ShiftPagerFragment.class)) if (f.getTab() == index) return f;
        return null;
    }

    /** The texts of the views with the ids under root. */
    private static List<String> values(View root, int... ids) {
        // Each id must name a TextView under root, or the cast fails; the list keeps the order of
        // ids.
        return Arrays.stream(ids).mapToObj(id -> ((TextView) root.findViewById(id)).getText().toString()).collect(Collectors.toList());
    }

    private static String dates(int from, int to) {
        // LocalDate.toString gives ISO yyyy-MM-dd, the form the rows show; dates(10, 10) gives the
        // same day twice, as for a one-day shift.
        return TODAY.plusDays(from) + " - " + TODAY.plusDays(to);
    }

    /** The shifts the server holds in the list: name, then id, site, days and staff. */
    private List<String> held(String list) throws Exception {
        // The server's numbers come back as decimals, so ids read "7.0"; the employees list prints
        // as "[a, b]" and a missing field prints as "null".
        return ((List<?>) app.serverGet("shift/" + list)).stream().map(s -> (Map<?, ?>) s).map(s -> s.get("name") + " "
                + s.get("id") + " " + s.get("area") + " " + s.get("recurringDay") + " " + s.get("employees")).collect(Collectors.toList());
    }

    /** Opens the detail of the shift at the row of the tab. */
    private View openShift(int tab, int rows, int position) {
        // The list rows must have loaded first, since tab waits for rows before the tap.
        tapRow(tab(tab, rows).recyclerView, position);
        // The detail must open in the detail container, not in place of the list.
        assertEquals(R.id.shiftDetailFragment, destination(activity, R.id.detail_nav_container));
        return fragment(activity, ShiftDetailFragment.class).getView();
    }

    @Test
    public void tabsListShiftsWithTimesAndDaysAndReload() throws Exception {
        assertEquals(Arrays.asList("Ongoing", "Upcoming", "Past"), texts(activity.findViewById(R.id.shift_tab_layout)));
        // Rows hold the name, the date range, the time range and then one text per day label.
        RecyclerView ongoing = tab(0, 2).recyclerView;
        assertEquals(Arrays.asList("Lobby Day Guard", dates(-7, 7), "8:00AM - 4:00PM", "WEEKDAY"), row(ongoing, 0));
        assertEquals(Arrays.asList("Plaza Night Patrol", dates(-2, 12), "8:00PM - 4:00AM", "EVERYDAY"), row(ongoing, 1));
        RecyclerView upcoming = tab(1, 2).recyclerView;
        assertEquals(Arrays.asList("JB Weekend Cover", dates(3, 30), "9:00AM - 6:00PM", "WEEKEND"), row(upcoming, 0));
        // A one-day shift shows no day label, so its row has three texts only.
        assertEquals(Arrays.asList("Carpark Audit", dates(10, 10), "10:00AM - 2:00PM"), row(upcoming, 1));
        ShiftPagerFragment past = tab(2, 2);
        // Only the first past row is checked, although tab waits for two.
        assertEquals(Arrays.asList("Year-End Event", dates(-40, -30), "6:00PM - 11:30PM", "MON", "FRI"), row(past.recyclerView, 0));

        pullDown(past.swipeRefreshLayout);
        // Pulling down empties the list at once, before the reload answers.
        assertEquals(0, past.adapter.shifts.size());
        // Both conditions are needed: the list refilled to its two shifts and the refresh spinner
        // stopped.
        settle(() -> past.adapter.shifts.size() == 2 && !past.swipeRefreshLayout.isRefreshing());

        // Lists reset while a tab loads stay empty: that answer is stale. The server answers in
        // turn, so once the next tab's answer is in, the stale one has come too.
        ShiftViewModel shifts = past.getViewModel();
        // getShiftLists and isLoading take the same tab numbers as tab(): 2 is past and 1 is
        // upcoming.
        shifts.loadShifts(2);
        shifts.reset();
        shifts.loadShifts(1);
        settle(() -> !shifts.getShiftLists().get(1).getValue().isEmpty());
        assertEquals(0, shifts.getShiftLists().get(2).getValue().size());
        // The discarded load must also clear the loading flag of tab 2.
        assertTrue(!shifts.isLoading(2));
    }

    @Test
    public void detailShowsShiftAndItsStaff() throws Exception {
        // Row 0 of the ongoing tab is Lobby Day Guard.
        View detail = openShift(0, 2, 0);
        assertEquals(Arrays.asList("Lobby Day Guard", dates(-7, 7), "8:00AM - 4:00PM"),
                values(detail, R.id.shift_name, R.id.shift_date, R.id.shift_time));
        // A weekday shift lists the single label WEEKDAY, not the five days.
        assertEquals(Arrays.asList("WEEKDAY"), texts(detail.findViewById(R.id.weekday_recycler_view)));
        RecyclerView staff = detail.findViewById(R.id.employee_recycler_view);
        // The staff list fills after the detail itself, so the count is awaited.
        settle(() -> staff.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Muthu Krishnan", "ST001", "+60 16-771 2020"), row(staff, 0));
        assertEquals("Farid Hakim", row(staff, 1).get(0));

        // Leaving the app and coming back keeps the shift and its staff.
        app.controller.pause().stop().restart().resume();
        settle(() -> true);
        // The same view references are read again, so the views shown before leaving must still
        // hold the data.
        assertEquals("Lobby Day Guard", values(detail, R.id.shift_name).get(0));
        assertEquals(2, staff.getAdapter().getItemCount());
    }

    @Test
    public void deleteAsksFirstCancelKeepsConfirmRemoves() throws Exception {
        View detail = openShift(0, 2, 0);
        // Delete is a toolbar menu item and asks in an AlertDialog titled with the shift's name.
        menu(detail.findViewById(R.id.toolbar), R.id.delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Lobby Day Guard", shadowOf(dialog).getTitle().toString());
        // The negative button cancels: the detail stays and the server still holds both ongoing
        // shifts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(() -> !dialog.isShowing());
        assertEquals(R.id.shiftDetailFragment, destination(activity, R.id.detail_nav_container));
        assertEquals(2, held("ongoing").size());

        menu(detail.findViewById(R.id.toolbar), R.id.delete);
        // Confirming deletes the shift at the server; the detail container then falls back to
        // placeHolderFragment.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> destination(activity, R.id.detail_nav_container) == R.id.placeHolderFragment);
        // The remaining ongoing shift is Plaza Night Patrol, whose id prints as 2.0.
        assertTrue(held("ongoing").get(0).startsWith("Plaza Night Patrol 2.0"));
        assertEquals(1, held("ongoing").size());
        // The app's own list reloads to the single shift the server has left.
        assertEquals("Plaza Night Patrol", tab(0, 1).adapter.shifts.get(0).getName());
    }

    private static void click(View view) {
        view.performClick();
        // settle lets the work the click started, such as navigation or a dialog, run before the
        // caller goes on.
        settle(() -> true);
    }

    /** Taps the field and confirms the picker it shows, set to today + days or to hour, minute. */
    private static void pick(View form, int id, int... value) {
        click(form.findViewById(id));
        // DatePickerDialog and TimePickerDialog both extend AlertDialog, so the latest dialog is
        // cast first and then to the picker that the number of values selects.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        if (value.length == 1) {
            // One value is a day offset from TODAY; two values are an hour on the 24-hour clock
            // and a minute.
            LocalDate date = TODAY.plusDays(value[0]);
            ((DatePickerDialog) picker).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        } else {
            ((TimePickerDialog) picker).updateTime(value[0], value[1]);
        }
        // Only the positive button hands the value to the form; changing the picker alone does
        // not.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> true);
    }

    private View form() {
        return fragment(activity, ShiftFormFragment.class).getView();
    }

    @Test
    public void createShiftThroughTheForm() throws Exception {
        // Loads the upcoming tab with its two shifts first, so that tab(1, 3) later proves exactly
        // one shift was added.
        tab(1, 2);
        tap(activity, R.id.add_button);
        assertEquals(R.id.shiftFormFragment, destination(activity, R.id.detail_nav_container));
        click(form().findViewById(R.id.selected_staff));
        // The staff field refuses to open until a site is chosen.
        assertEquals("Please select project first", ShadowToast.getTextOfLatestToast());

        click(form().findViewById(R.id.project));
        assertEquals(R.id.siteFragment, destination(activity, R.id.detail_nav_container));
        RecyclerView sites = activity.findViewById(R.id.project_recycler_view);
        // The site list shows five rows; row 4 is Mid Valley Carpark.
        settle(() -> sites.getAdapter().getItemCount() == 5);
        tapRow(sites, 4);
        // The wait covers both the return to the form and the chosen site appearing in it.
        settle(() -> destination(activity, R.id.detail_nav_container) == R.id.shiftFormFragment
                && values(form(), R.id.project).get(0).equals("Mid Valley Carpark"));

        View form = form();
        ((EditText) form.findViewById(R.id.shift_name)).setText("Gate Watch");
        // Start and end are today+5 and today+9, with times 21:30 to 06:00, a shift that ends the
        // next morning; the list later shows it as 9:30PM - 6:00AM.
        pick(form, R.id.start_date, 5);
        pick(form, R.id.end_date, 9);
        pick(form, R.id.start_time, 21, 30);
        pick(form, R.id.end_time, 6, 0);
        // A new shift starts on weekdays; Tuesday and Thursday are taken off.
        RecyclerView days = form.findViewById(R.id.weekday_recycler_view);
        // Tapping day rows 1 and 3 clears two of the five preset weekdays, leaving MON, WED and
        // FRI in the final row.
        tapRow(days, 1);
        tapRow(days, 3);

        // Without staff the save sends nothing.
        tap(activity, R.id.create_button);
        assertEquals(R.id.shiftFormFragment, destination(activity, R.id.detail_nav_container));
        // The server still holds two upcoming shifts, so no create request went out.
        assertEquals(2, held("upcoming").size());

        click(form.findViewById(R.id.selected_staff));
        assertEquals(R.id.employeeSelectionFragment, destination(activity, R.id.detail_nav_container));
        View staff = fragment(activity, EmployeeSelectionFragment.class).getView();
        RecyclerView people = staff.findViewById(R.id.employee_recycler_view);
        // All four people are bound, so findViewHolderForAdapterPosition finds rows 2 and 3; it
        // would give null for a row not laid out.
        settle(() -> people.getAdapter().getItemCount() == 4);
        click(people.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.project_checkbox));
        click(people.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.project_checkbox));
        click(staff.findViewById(R.id.save_button));
        settle(() -> destination(activity, R.id.detail_nav_container) == R.id.shiftFormFragment);
        // The form shows the date in ISO form and the time with seconds, unlike the list's 9:30PM.
        assertEquals(Arrays.asList("Gate Watch", "Mid Valley Carpark", TODAY.plusDays(5).toString(), "21:30:00", "2 staff selected"),
                values(form(), R.id.shift_name, R.id.project, R.id.start_date, R.id.start_time, R.id.selected_staff));

        tap(activity, R.id.create_button);
        settle(() -> destination(activity, R.id.detail_nav_container) == R.id.placeHolderFragment);
        // The server sorts shifts by startDate, so the new shift at today+5 lands between JB
        // Weekend Cover at +3 and Carpark Audit at +10, at row 1.
        assertEquals(Arrays.asList("Gate Watch", dates(5, 9), "9:30PM - 6:00AM", "MON", "WED", "FRI"), row(tab(1, 3).recyclerView, 1));
        // Fields follow held's order: name, id, area, recurringDay, employees; the two uuids are
        // the people ticked at rows 2 and 3.
        assertTrue(held("upcoming").contains("Gate Watch 7.0 4.0 84.0 "
                + "[5b1ea006-7c2d-4e3f-9a10-000000000006, 5b1ea007-7c2d-4e3f-9a10-000000000007]"));
    }

    @Test
    public void editOpensFilledFormAndSavesTheChange() throws Exception {
        // Row 0 of the upcoming tab is JB Weekend Cover.
        View detail = openShift(1, 2, 0);
        menu(detail.findViewById(R.id.toolbar), R.id.edit);
        assertEquals(R.id.shiftFormFragment, destination(activity, R.id.detail_nav_container));
        View form = form();
        // Editing opens the form filled from the shift, with its site, both dates, both times and
        // its two staff.
        assertEquals(Arrays.asList("JB Weekend Cover", "Johor Bahru Sentral", TODAY.plusDays(3).toString(),
                TODAY.plusDays(30).toString(), "09:00:00", "18:00:00", "2 staff selected"), values(form, R.id.shift_name,
                R.id.project, R.id.start_date, R.id.end_date, R.id.start_time, R.id.end_time, R.id.selected_staff));

        ((EditText) form.findViewById(R.id.shift_name)).setText("JB Weekend Patrol");
        // Only the name and the end time change; everything else is saved as loaded.
        pick(form, R.id.end_time, 19, 0);
        tap(activity, R.id.create_button);
        settle(() -> destination(activity, R.id.detail_nav_container) == R.id.placeHolderFragment);
        // Returning to the placeholder comes before the list reloads, so the renamed shift is
        // awaited separately.
        settle(() -> page(1).adapter.shifts.stream().anyMatch(s -> s.getName().equals("JB Weekend Patrol")));
        assertEquals(Arrays.asList("JB Weekend Patrol", dates(3, 30), "9:00AM - 7:00PM", "WEEKEND"), row(page(1).recyclerView, 0));
        // The update keeps id 3.0 and the same two staff; it stays first among upcoming shifts
        // because its start date is the earliest.
        assertEquals("JB Weekend Patrol 3.0 3.0 3.0 [5b1ea005-7c2d-4e3f-9a10-000000000005, 5b1ea007-7c2d-4e3f-9a10-000000000007]",
                held("upcoming").get(0));
    }
}
