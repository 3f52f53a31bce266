package app.inject.network;

import com.bravera.dorrizo.model.ErrorResponse;
import com.bravera.dorrizo.model.RefreshToken;
import com.bravera.dorrizo.model.User;

import dorrizo.session.SessionManager;
import app.network.api.RefreshTokenService;

import app.log.Log;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import okhttp3.Authenticator;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Refreshes the session and retries the request when the server answers with error code 1002.
 */
public final class SessionAuthenticator implements Authenticator {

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
    public final JsonAdapter<ErrorResponse> errorAdapter;

    public final SessionManager sessionManager;
    public final RefreshTokenService refreshTokenService;

    public SessionAuthenticator(SessionManager sessionManager, RefreshTokenService refreshTokenService) {
        this.sessionManager = sessionManager;
        this.refreshTokenService = refreshTokenService;
        authHeaderKey = "Authorization";
        retryCountHeaderKey = "X-REQUEST-RETRY-COUNT";
        errorAdapter = new Moshi.Builder().build().adapter(ErrorResponse.class);
    }

    /**
     * Returns null to let the failure stand; a rebuilt request comes back only for code 1002, a
     * passing auth-header check and a first retry.
     */
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        ErrorResponse errorResponse;
        String message;
        Request requestNew = null;

        ResponseBody body = response.body();
        // A missing body is treated as an empty message.
        if (body != null) {
            BufferedSource source = body.source();
            try {
                MediaType mediaType = body.contentType();
                Charset charset = StandardCharsets.UTF_8;
                if (mediaType != null) {
                    try {
                        if (mediaType.charset() != null) {
                            charset = mediaType.charset();
                        }
                    } catch (IllegalArgumentException ignored) {
                        // Unknown charset: the default one is used
                    }
                }
                message = source.readString(Util.bomAwareCharset(source, charset));
            } finally {
                // The source is closed even when reading or decoding throws.
                Util.closeQuietly(source);
            }
            if (message == null) {
                message = "";
            }
        } else {
            message = "";
        }

        Buffer buffer = new Buffer();
        buffer.writeUtf8(message);
        JsonReader reader = JsonReader.of(buffer);
        try {
            errorResponse = errorAdapter.fromJson(reader);
            // The adapter is not lenient, so anything left after the parsed value raises a
            // JsonDataException ("JSON document was not fully consumed.") instead of
            // being ignored.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
        } catch (IOException | JsonDataException e) {
            // An empty or non-JSON body carries no error code, so the failure is left as it stands.
            errorResponse = null;
        }

        Log.log(errorResponse != null ? errorResponse.getError() : null);

        if (errorResponse != null && errorResponse.getCode() == 1002) {
            boolean isBearer;
            // The header is read from response.request(), the same request later copied for the
            // retry.
            String authHeaderResponse = response.request().header(authHeaderKey);
            if (authHeaderResponse == null) {
                authHeaderResponse = "";
            }
            isBearer = StringsKt.startsWith(authHeaderResponse, "Bearer ", false);

            if (isBearer) {
                Request requestOld;
                requestOld = response.request();
                int retryCount;
                // A request without the retry header counts as never retried; a non-numeric value
                // makes parseInt throw NumberFormatException.
                if ((requestOld != null ? requestOld.header(retryCountHeaderKey) : null) == null) {
                    retryCount = 0;
                } else {
                    retryCount = Integer.parseInt(requestOld.header(retryCountHeaderKey));
                }
                requestNew = refreshAndRetry(requestOld, retryCount);
            } else if (isBearer)
                throw new NoWhenBranchMatchedException();
        }
        return requestNew;
    }

    /**
     * Synchronized so concurrent failures refresh one at a time; each caller still makes its own
     * refresh call.
     */
    public final synchronized Request refreshAndRetry(Request requestFailed, int retryCount) throws IOException {
        // Checks maximum retry count
        if (retryCount > 0) {
            return null;
        }
        String tenantId = this.sessionManager.getTenantId();
        String refreshToken = this.sessionManager.getRefreshToken();
        RefreshToken refreshTokenReq = new RefreshToken(tenantId, refreshToken);
        retrofit2.Response<User> refreshResponse = refreshTokenService
                .refreshToken(refreshTokenReq)
                .execute();
        int statusCode = refreshResponse.code();

        // If status code is 200, we got the refresh token
        if (statusCode == 200) {
            User user = refreshResponse.body();
            // A 200 without a user falls through to clearing the session.
            if (user != null) {
                this.sessionManager.saveSession(user);

                String accessToken = user.getAccessToken();
                Request newRequest = null;

                // With no request to copy, the new session is still saved but nothing is retried.
                if (requestFailed != null) {
                    Request.Builder builder;
                    builder = requestFailed.newBuilder();

                    // String.valueOf sends a null token as the text "null".
                    builder.header(authHeaderKey, String.valueOf(accessToken));

                    builder.header(retryCountHeaderKey, String.valueOf(retryCount + 1));

                    newRequest = builder.build();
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
            listener.onSessionExpired();
        }
        return null;
    }
}
