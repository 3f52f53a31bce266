/*
 * Robolectric tests that drive the whole app through AppHarness against the stub server. Each test
 * gets a fresh harness, with a new server and base URL property, in setUp and stops it in
 * tearDown. The assertions check the destinations of both navigation hosts, the tokens in the
 * "session" preferences and the login screen's message text. The server hooks expireAccessTokens
 * and revokeRefreshTokens force the renewal and refusal paths without waiting for real expiry.
 */
package com.bravera.dorrizo;

import static com.bravera.dorrizo.AppHarness.destination;
import static com.bravera.dorrizo.AppHarness.login;
import static com.bravera.dorrizo.AppHarness.settle;
import static com.bravera.dorrizo.AppHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 5: start, log in, stay logged in, session renewal, log out. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    private AppHarness app;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The assertions expect access_token and refresh_token to be stored in the preferences file
     * named session.
     */
    private static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    private static String message(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.message)).getText().toString();
    }

    private MainActivity loggedIn() throws Exception {
        return app.loggedIn();
    }

    @Test
    public void startWithoutSessionShowsLoginAndPlaceholder() throws Exception {
        // With no stored session, the app should open on the login screen and show the placeholder
        // in the detail host.
        MainActivity activity = app.launch();
        assertEquals(R.id.authFragment, destination(activity, R.id.nav_host_fragment));
        assertEquals(R.id.placeHolderFragment, destination(activity, R.id.detail_nav_container));
        assertTrue(activity.findViewById(R.id.login_button).isShown());
    }

    @Test
    public void loginOpensMainScreenAndStoresSession() throws Exception {
        MainActivity activity = app.launch();
        login(activity, "admin", "admin123");
        // Checked straight after the click, before any settle, so the spinner must show while the
        // request is still running.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_circular).getVisibility());
        settle(() -> destination(activity, R.id.nav_host_fragment) == R.id.mainFragment);
        assertTrue(activity.findViewById(R.id.bottom_nav).isShown());
        assertEquals(R.id.homeFragment, destination(activity, R.id.bottom_nav_container));
        // The stored token must carry the "Bearer " prefix, not the bare token.
        assertTrue(session().getString("access_token", "").startsWith("Bearer "));
    }

    @Test
    public void keyboardActionOnPasswordLogsIn() throws Exception {
        MainActivity activity = app.launch();
        ((EditText) activity.findViewById(R.id.username)).setText("dtan");
        EditText password = activity.findViewById(R.id.password);
        password.setText("tan12345");
        // Sending the keyboard's done action from the password field must start a login on its
        // own, here for a second seeded account.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(() -> destination(activity, R.id.nav_host_fragment) == R.id.mainFragment);
    }

    @Test
    public void rejectedUnreachableAndBlankLogins() throws Exception {
        MainActivity activity = app.launch();
        login(activity, "admin", "wrong");
        // The message starts empty, so its first non-empty text marks the end of the failed
        // attempt.
        settle(() -> message(activity).length() > 0);
        assertEquals(activity.getString(R.string.invalid_credential), message(activity));
        assertTrue(activity.findViewById(R.id.login_button).isShown());
        assertEquals(R.id.authFragment, destination(activity, R.id.nav_host_fragment));

        // With the server stopped, the next attempt cannot connect, which should produce the
        // network error text.
        app.server.stop();
        login(activity, "admin", "admin123");
        settle(() -> message(activity).equals(activity.getString(R.string.network_error)));
        // After a failure the button must be usable again for a retry.
        assertTrue(activity.findViewById(R.id.login_button).isEnabled());

        // A blank field sends nothing: no attempt starts, so the old message stays.
        login(activity, "admin", " ");
        // Only drains pending main-thread work without waiting on a condition.
        settle(() -> true);
        assertEquals(activity.getString(R.string.network_error), message(activity));
        assertTrue(activity.findViewById(R.id.login_button).isShown());
    }

    @Test
    public void storedSessionOpensMainScreen() throws Exception {
        loggedIn();
        // Destroys the activity but keeps the preferences, so the next launch must find the stored
        // session.
        app.controller.pause().stop().destroy();
        assertTrue(session().getString("refresh_token", "").length() > 0);
        // No login call follows this launch, so reaching the main screen depends on the stored
        // session alone.
        MainActivity activity = app.launch();
        settle(() -> destination(activity, R.id.nav_host_fragment) == R.id.mainFragment);
        assertTrue(activity.findViewById(R.id.bottom_nav).isShown());
    }

    @Test
    public void expiredTokenIsRenewedAndRequestRepeated() throws Exception {
        MainActivity activity = loggedIn();
        String first = session().getString("access_token", "");
        // Later requests with the old access token now fail, so the app must renew it with the
        // refresh token and repeat the profile request.
        app.server.expireAccessTokens();
        tap(activity, R.id.meFragment);
        settle(() -> ((TextView) activity.findViewById(R.id.employee_name)).getText().toString().equals("Aisyah Rahman"));
        String renewed = session().getString("access_token", "");
        assertTrue(renewed.startsWith("Bearer "));
        // The renewed token must differ from the first, which shows that a renewal really took
        // place.
        assertTrue(!renewed.equals(first));
    }

    @Test
    public void refusedRenewalReturnsToLogin() throws Exception {
        MainActivity activity = loggedIn();
        app.server.expireAccessTokens();
        // With both tokens refused, the app must fall back to the login screen and reset the
        // detail host.
        app.server.revokeRefreshTokens();
        tap(activity, R.id.meFragment);
        settle(() -> destination(activity, R.id.nav_host_fragment) == R.id.authFragment);
        assertEquals(R.id.placeHolderFragment, destination(activity, R.id.detail_nav_container));
        // An empty refresh token shows that the refused session was cleared from storage.
        assertEquals("", session().getString("refresh_token", ""));
    }

    @Test
    public void logoutClearsSessionAndShowsLogin() throws Exception {
        MainActivity activity = loggedIn();
        tap(activity, R.id.meFragment);
        tap(activity, R.id.logout_button);
        settle(() -> destination(activity, R.id.nav_host_fragment) == R.id.authFragment);
        assertTrue(activity.findViewById(R.id.login_button).isShown());
        // An empty refresh token shows that logging out also clears the stored session.
        assertEquals("", session().getString("refresh_token", ""));
    }
}
