package app.inject.network;

import dorrizo.session.SessionManager;

import java.io.IOException;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored access token as "Authorization" header when one is present.
 */
public final class AuthHeaderInterceptor implements Interceptor {

    public final SessionManager sessionManager;

    public AuthHeaderInterceptor(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The header is added only when the stored token is not blank; otherwise the request
        // goes through unchanged. The token is read twice, so a change between reads sends the
        // newer value.
        if (!StringsKt.isBlank(this.sessionManager.getAccessToken())) {
            Request.Builder builder = request.newBuilder();
            builder.addHeader("Authorization", sessionManager.getAccessToken());
            request = builder.build();
        }

        return chain.proceed(request);
    }
}
