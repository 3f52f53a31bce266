/*
 * Robolectric tests of the Me tab: the profile, the change-password form and the report forms that
 * queue a download. setUp grants the storage permission, signs in and opens the Me destination.
 * serverLogin posts straight to the stub server so a password change can be checked on the server
 * side, apart from the app. For reports, openReport selects a report kind, choose and pickDate
 * fill its fields, and generateQueues or generateQueuesNothing check the DownloadManager shadow
 * and the toast. Both report tests call generateQueuesNothing before generateQueues, so the
 * zero-toast and zero-request counts hold at that point.
 */
package com.bravera.dorrizo;

import static com.bravera.dorrizo.AppHarness.destination;
import static com.bravera.dorrizo.AppHarness.fragment;
import static com.bravera.dorrizo.AppHarness.settle;
import static com.bravera.dorrizo.AppHarness.tap;
import static com.bravera.dorrizo.AppHarness.text;
import static com.bravera.dorrizo.AppHarness.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.model.Option;
import com.bravera.dorrizo.view.main.me.ChangePasswordFragment;
import com.bravera.dorrizo.view.main.report.ReportFormFragment;
import com.bravera.dorrizo.view.main.report.ReportFragment;
import com.bravera.dorrizo.view.main.selection.SingleSelectionFragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

import app.report.OptionAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: my profile, change password, reports. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    private AppHarness app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
        // Granted before loggedIn creates the activity, so the report download can be queued.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = app.loggedIn();
        tap(activity, R.id.meFragment);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The HTTP status the stub server gives a login with these credentials. */
    private int serverLogin(String username, String password) throws Exception {
        // Goes straight to the stub server with HttpURLConnection, bypassing the app, and returns
        // only the status code.
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.baseUrl() + "user/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        return c.getResponseCode();
    }

    private View view(Class<? extends Fragment> type) {
        return fragment(activity, type).getView();
    }

    private static String title(View root) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(((Toolbar) root.findViewById(R.id.toolbar)).getTitle());
    }

    private void tapIn(Class<? extends Fragment> type, int id) {
        view(type).findViewById(id).performClick();
        // The always-true condition just runs the work left pending after the click.
        settle(() -> true);
    }

    private void submitPasswords(String old, String fresh, String confirm) {
        View form = view(ChangePasswordFragment.class);
        ((TextView) form.findViewById(R.id.old_password)).setText(old);
        ((TextView) form.findViewById(R.id.new_password)).setText(fresh);
        ((TextView) form.findViewById(R.id.confirm_password)).setText(confirm);
        tapIn(ChangePasswordFragment.class, R.id.change_password);
    }

    private static ShadowDownloadManager downloads() {
        // The shadow records the requests queued on the application's DownloadManager.
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Opens the report list and chooses the kind at the position; returns the form's view. */
    private View openReport(int position, String name) {
        tap(activity, R.id.generate_report);
        assertEquals(R.id.reportFragment, destination(activity, R.id.detail_nav_container));
        RecyclerView kinds = view(ReportFragment.class).findViewById(R.id.option_recycler_view);
        // Seven report kinds in a fixed order; the position passed in is an index into that order,
        // e.g. 2 for the clock report and 6 for the area report.
        settle(() -> kinds.getAdapter().getItemCount() == 7);
        assertEquals(Arrays.asList("Payroll Report", "Individual Report", "Clock In/Out Report", "Site Report",
                "Manpower Summary", "Invoice", "Area Report"),
                ((OptionAdapter) kinds.getAdapter()).options.stream().map(Option::getName).collect(Collectors.toList()));
        tapRow(kinds, position);
        assertEquals(R.id.reportFormFragment, destination(activity, R.id.detail_nav_container));
        View form = view(ReportFormFragment.class);
        assertEquals(name, title(form));
        return form;
    }

    /** Taps a selection field: the list titled so, the options shown; taps the option at the position. */
    private void choose(int field, String title, int count, int position) {
        tapIn(ReportFormFragment.class, field);
        assertEquals(R.id.singleSelectionFragment, destination(activity, R.id.detail_nav_container));
        View list = view(SingleSelectionFragment.class);
        assertEquals(title, title(list));
        RecyclerView options = list.findViewById(R.id.option_recycler_view);
        settle(() -> options.getAdapter().getItemCount() == count);
        tapRow(options, position);
        // Tapping an option closes the selection list and returns to the form.
        assertEquals(R.id.reportFormFragment, destination(activity, R.id.detail_nav_container));
    }

    /** Picks the date in the date picker the field opens. */
    private void pickDate(int field, int year, int month, int day) {
        tapIn(ReportFormFragment.class, field);
        // The latest dialog shown is the picker the field just opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Months are zero-based in DatePickerDialog, so month 2 with day 1 appears on the form as
        // 2025-03-01.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> true);
    }

    /** Taps Generate; asserts the one queued request and the toast. */
    private void generateQueues(String path, String fileName) {
        tapIn(ReportFormFragment.class, R.id.generate);
        // The toast is checked straight after the tap, before waiting for the download request.
        assertEquals("Download begin", ShadowToast.getTextOfLatestToast());
        settle(() -> downloads().getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(0));
        assertEquals(app.server.baseUrl() + path, request.getUri().toString());
        // Only the last path segment is compared, meaning the file name the form built.
        assertEquals(fileName, request.getDestination().getLastPathSegment());
        // The stored token already carries the "Bearer " prefix, and the same value must be sent
        // as the Authorization header; the empty default fails the prefix check.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
                .getString("access_token", "");
        assertTrue(token.startsWith("Bearer "));
        assertTrue(request.getRequestHeaders().contains(new Pair<>("Authorization", token)));
    }

    /** Taps Generate with a field missing: no toast, nothing queued. */
    private void generateQueuesNothing() {
        tapIn(ReportFormFragment.class, R.id.generate);
        settle(() -> true);
        // Counts are absolute, so this holds only while no toast or request has appeared earlier
        // in the test.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void meTabShowsProfileAndButtons() {
        // The profile loads asynchronously, so the name is waited for before the other fields are
        // read.
        settle(() -> text(activity.getWindow().getDecorView(), R.id.employee_name).equals("Aisyah Rahman"));
        assertEquals("SV001", text(activity.getWindow().getDecorView(), R.id.employee_id));
        assertNotNull(((ImageView) activity.findViewById(R.id.profile_image)).getDrawable());
        for (int id : new int[] {R.id.change_password, R.id.generate_report, R.id.logout_button}) {
            // Each of the three buttons must be both visible and enabled.
            assertTrue(activity.findViewById(id).isShown());
            assertTrue(activity.findViewById(id).isEnabled());
        }
    }

    @Test
    public void changePasswordChecksMatchOldPasswordAndChangesIt() throws Exception {
        tap(activity, R.id.change_password);
        assertEquals(R.id.changePasswordFragment, destination(activity, R.id.detail_nav_container));

        // Mismatched new passwords are rejected on the form, and the server still accepts the old
        // password.
        submitPasswords("admin123", "newpass1", "newpass2");
        assertEquals(activity.getString(R.string.password_not_match), text(view(ChangePasswordFragment.class), R.id.message));
        assertEquals(200, serverLogin("admin", "admin123"));

        // A wrong old password gets the invalid-password message and the form stays open.
        submitPasswords("wrong", "newpass1", "newpass1");
        settle(() -> text(view(ChangePasswordFragment.class), R.id.message).equals(activity.getString(R.string.invalid_password)));
        assertEquals(R.id.changePasswordFragment, destination(activity, R.id.detail_nav_container));

        submitPasswords("admin123", "newpass1", "newpass1");
        // A successful change closes the form, after which the new password logs in and the old
        // one gets 401.
        settle(() -> destination(activity, R.id.detail_nav_container) == R.id.placeHolderFragment);
        assertEquals(200, serverLogin("admin", "newpass1"));
        assertEquals(401, serverLogin("admin", "admin123"));
    }

    @Test
    public void clockReportTakesDatesAndPinAndQueuesDownload() {
        View form = openReport(2, "Clock In/Out Report");
        // The clock report uses a date range and a pin, and hides the single date, state and month
        // picker.
        for (int id : new int[] {R.id.start_date, R.id.end_date, R.id.project}) assertTrue(form.findViewById(id).isShown());
        for (int id : new int[] {R.id.date, R.id.state, R.id.year_month_picker}) assertFalse(form.findViewById(id).isShown());

        pickDate(R.id.start_date, 2025, 2, 1);
        // Month 2 with day 31 is 31 March, shown as 2025-03-31.
        pickDate(R.id.end_date, 2025, 2, 31);
        assertEquals("2025-03-01", text(form, R.id.start_date));
        // Both dates set but no pin chosen, so nothing is generated.
        generateQueuesNothing();

        // The pins must be loaded first; the selection list then shows 5 options for the 4 pins.
        settle(() -> ReportFormFragment.viewModelOf(fragment(activity, ReportFormFragment.class)).getPins().getValue().size() == 4);
        choose(R.id.project, "Pin", 5, 2);
        View back = view(ReportFormFragment.class);
        assertEquals("Bukit Bintang Plaza", text(back, R.id.project));
        // The dates picked earlier survive the trip to the selection list and back.
        assertEquals("2025-03-01", text(back, R.id.start_date));
        assertEquals("2025-03-31", text(back, R.id.end_date));
        // The query holds area=2 for the option at position 2, and the file name joins the two
        // dates as yyyyMMdd.
        generateQueues("report/clock?area=2&start=2025-03-01&end=2025-03-31", "clock-20250301-20250331.pdf");
    }

    @Test
    public void areaReportTakesStateAndQueuesDownload() {
        View form = openReport(6, "Area Report");
        // The area report shows only the state field.
        assertTrue(form.findViewById(R.id.state).isShown());
        for (int id : new int[] {R.id.date, R.id.start_date, R.id.project, R.id.year_month_picker}) {
            assertFalse(form.findViewById(id).isShown());
        }
        generateQueuesNothing();

        choose(R.id.state, "State", 2, 1);
        assertEquals("Kuala Lumpur", text(view(ReportFormFragment.class), R.id.state));
        // The state option at position 1 is sent as state=2, and its name is lowercased and
        // hyphenated in the file name.
        generateQueues("report/area?state=2", "area-kuala-lumpur.pdf");
    }
}
