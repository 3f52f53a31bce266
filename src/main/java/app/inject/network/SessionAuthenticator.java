package app.inject.network;

import com.bravera.dorrizo.model.ErrorResponse;
import com.bravera.dorrizo.model.RefreshToken;
import com.bravera.dorrizo.model.User;

import dorrizo.session.SessionManager;
import app.network.api.RefreshTokenService;

import j.e.a.a0;
import j.e.a.m_2;
import j.e.a.q_2;
import j.e.a.t;
import j.e.a.u;

import java.nio.charset.Charset;

import n.e0;
import n.g0;
import n.h0;
import n.v;

import p.d0;

/**
 * Refreshes the session and retries the request when the server answers with error code 1002.
 */
public final class SessionAuthenticator implements n.b {

    /**
     * Key used to set/get auth header. Consistent across API calls.
     */
    public final String authHeaderKey;

    /**
     * Key used to set/get retry count in request. This is to keep track
     * of the number of retries made for the same request whenever it
     * goes through this authenticator. Only one retry is made.
     */
    public final String retryCountHeaderKey;

    /**
     * Adapter to parse error response.
     */
    public final m_2<ErrorResponse> errorAdapter;

    public final SessionManager sessionManager;
    public final RefreshTokenService reloginService;

    public SessionAuthenticator(SessionManager sessionManager, RefreshTokenService loginService) {
        this.sessionManager = sessionManager;
        reloginService = loginService;
        authHeaderKey = "Authorization";
        retryCountHeaderKey = "X-REQUEST-RETRY-COUNT";
        errorAdapter = new a0(new a0.a()).a(ErrorResponse.class);
    }

    /**
     * Returns null to let the failure stand; a rebuilt request comes back only for code 1002, a
     * passing auth-header check and a first retry.
     */
    @Override
    public n.a0 a(h0 route, e0 response) {
        ErrorResponse errorResponse;
        String message;
        n.a0 requestNew = null;

        m_2<ErrorResponse> adapter = errorAdapter;
        g0 body = response.k;
        // A missing body is treated as an empty message.
        if (body != null) {
            o.g source = body.g();
            try {
                v mediaType = body.d();
                Charset charset = n.j0.c.i;
                if (mediaType != null) {
                    try {
                        if (mediaType.c != null) {
                            charset = Charset.forName(mediaType.c);
                        }
                    } catch (IllegalArgumentException ignored) {
                        // Unknown charset: the default one is used
                    }
                }
                message = source.a(n.j0.c.a(source, charset));
            } finally {
                // The source is closed even when reading or decoding throws.
                n.j0.c.a(source);
            }
            if (message == null) {
                message = "";
            }
        } else {
            message = "";
        }

        o.e buffer = new o.e();
        buffer.a_5(message);
        t reader = new u(buffer);
        Object parsed = adapter.a(reader);
        // When adapter.a() is false, anything left after the parsed value raises q_2 instead of
        // being ignored.
        if (!adapter.a() && reader.s() != t.b.END_DOCUMENT) {
            throw new q_2("JSON document was not fully consumed.");
        }

        errorResponse = (ErrorResponse) parsed;

        q.a.a.a(errorResponse != null ? errorResponse.getError() : null);

        if (errorResponse != null && errorResponse.getCode() == 1002) {
            boolean isBearer;
            // The header is read from response.e, the same object later copied for the retry.
            String authHeaderResponse = response.e.a(authHeaderKey);
            if (authHeaderResponse == null) {
                authHeaderResponse = "";
            }
            isBearer = m.s.e.a(authHeaderResponse, "Bearer ", false, 2);

            if (isBearer) {
                n.a0 requestOld;
                requestOld = response.e;
                int retryCount;
                // A request without the retry header counts as never retried; a non-numeric value
                // makes parseInt throw NumberFormatException.
                if ((requestOld != null ? requestOld.a(retryCountHeaderKey) : null) == null) {
                    retryCount = 0;
                } else {
                    retryCount = Integer.parseInt(requestOld.a(retryCountHeaderKey));
                }
                requestNew = refreshAndRetry(requestOld, retryCount);
            } else if (isBearer)
                throw new m.d();
        }
        return requestNew;
    }

    /**
     * Synchronized so concurrent failures refresh one at a time; each caller still makes its own
     * refresh call.
     */
    public final synchronized n.a0 refreshAndRetry(n.a0 requestFailed, int retryCount) {
        // Checks maximum retry count
        if (retryCount > 0) {
            return null;
        }
        String token = this.sessionManager.getTenantId();
        String refreshToken = this.sessionManager.getRefreshToken();
        RefreshToken refreshTokenReq = new RefreshToken(token, refreshToken);
        d0<User> responseRelogin = reloginService
                .refreshToken(refreshTokenReq)
                .d();
        int statusCode = responseRelogin.a.g;

        // If status code is 200, we got the refresh token
        if (statusCode == 200) {
            User user = responseRelogin.b;
            // A 200 without a user falls through to clearing the session.
            if (user != null) {
                this.sessionManager.saveSession(user);

                String accessToken = user.getAccessToken();
                n.a0 newRequest = null;

                // With no request to copy, the new session is still saved but nothing is retried.
                if (requestFailed != null) {
                    n.a0.a builder;
                    builder = new n.a0.a(requestFailed);

                    // String.valueOf sends a null token as the text "null".
                    builder.a(authHeaderKey, String.valueOf(accessToken));

                    builder.a(retryCountHeaderKey, String.valueOf(retryCount + 1));

                    newRequest = builder.a();
                }
                return newRequest;
            }
        }

        // Any other status, or a 200 without a user, clears everything the editor holds; the
        // commit finishes before the listener is told.
        SessionManager manager = this.sessionManager;
        manager.editor.clear().commit();
        SessionManager.SessionListener listener = manager.listener;
        if (listener != null) {
            listener.onSessionCleared();
        }
        return null;
    }
}
