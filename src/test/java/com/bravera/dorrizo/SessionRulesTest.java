/*
 * Drives SessionAuthenticator directly with hand-built 401 responses, not through a real HTTP
 * call, after logging in at the harness's server so that SessionManager holds a live access token
 * and refresh token. Each case checks two things: whether authenticate returns a retry request or
 * null, and whether the stored access token changed. The order of the cases matters: the refused
 * cases run first and must leave the login token in place, and only then does the renewing case
 * replace it.
 */
package com.bravera.dorrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.inject.network.RefreshTokenServiceFactory;
import app.inject.network.NetworkModule;
import app.inject.network.SessionAuthenticator;
import app.network.api.RefreshTokenService;
import com.bravera.dorrizo.model.User;
import dorrizo.session.SessionManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SessionAuthenticator's renew-and-retry rule that every API call rests on. */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {
    private AppHarness app;
    private SessionManager sessionManager;
    private SessionAuthenticator authenticator;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
        // Built on the Robolectric application, and handed to the authenticator as the same
        // instance, so the tokens storeSession saves are the ones the authenticator reads and
        // replaces.
        sessionManager = new SessionManager(RuntimeEnvironment.getApplication());
        RefreshTokenService refresh = (RefreshTokenService) new RefreshTokenServiceFactory(new NetworkModule()).get();
        authenticator = new SessionAuthenticator(sessionManager, refresh);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Logs in at the stub server directly and stores the session as the app does. */
    private void storeSession() throws Exception {
        // The credentials must match a seeded account at the server; otherwise login answers 401
        // with an error body instead of the token fields User is parsed from.
        String body = "{\"username\":\"admin\",\"password\":\"admin123\"}";
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(app.server.baseUrl() + "user/login")
                .post(RequestBody.create(MediaType.get("application/json"), body)).build()).execute()) {
            // string() consumes the body once; the try-with-resources closes the response
            // afterwards.
            String json = response.body().string();
            User user = new com.squareup.moshi.Moshi.Builder().build().adapter(User.class).fromJson(json);
            sessionManager.saveSession(user);
        }
    }

    private static Response unauthorized(String authorization, String retries, int code) {
        // For example, code 1002 gives the body {"code":1002,"error":"e"}; the error text is never
        // checked.
        return unauthorized(authorization, retries, "{\"code\":" + code + ",\"error\":\"e\"}");
    }

    private static Response unauthorized(String authorization, String retries, String body) {
        // Only the headers of the request carried by the response matter to the authenticator, and
        // the URL just has to parse; a null argument leaves its header out.
        Request.Builder request = new Request.Builder().url("http://127.0.0.1/api/user");
        if (authorization != null) request.header("Authorization", authorization);
        if (retries != null) request.header("X-REQUEST-RETRY-COUNT", retries);
        // OkHttp's Response.Builder refuses to build without a request, a protocol and a message,
        // so an empty message is still set.
        return new Response.Builder().request(request.build()).protocol(Protocol.HTTP_1_1).code(401).message("")
                .body(ResponseBody.create(MediaType.get("application/json"), body))
                .build();
    }

    @Test
    public void renewsOnceOnlyForAnExpiredBearerToken() throws Exception {
        storeSession();
        String oldToken = sessionManager.getAccessToken();
        // Other failures, a token that is not a bearer token, and a request already retried once
        // are left to fail.
        assertNull(authenticator.authenticate(null, unauthorized(oldToken, null, 1001)));
        // "plain" lacks the "Bearer " prefix that access tokens carry.
        assertNull(authenticator.authenticate(null, unauthorized("plain", null, 1002)));
        // A retry count of "1" marks a request that has already been retried once.
        assertNull(authenticator.authenticate(null, unauthorized(oldToken, "1", 1002)));
        // None of the three refused cases may renew, so the login token is still stored.
        assertEquals(oldToken, sessionManager.getAccessToken());

        // 1002 is the server's code for an expired or unknown access token, the one case that
        // renews.
        Request retry = authenticator.authenticate(null, unauthorized(oldToken, null, 1002));
        assertNotNull(retry);
        assertTrue(!oldToken.equals(sessionManager.getAccessToken()));
        assertEquals(sessionManager.getAccessToken(), retry.header("Authorization"));
        // The retry carries count "1", so a further 401 on it is refused, like the retried case
        // above.
        assertEquals("1", retry.header("X-REQUEST-RETRY-COUNT"));

        // An answer with no JSON error in its body is left to fail as it stands.
        assertNull(authenticator.authenticate(null, unauthorized(retry.header("Authorization"), null, "")));
        // Plain text that is not JSON is treated the same as an empty body.
        assertNull(authenticator.authenticate(null, unauthorized(retry.header("Authorization"), null, "Unauthorized")));
    }
}
