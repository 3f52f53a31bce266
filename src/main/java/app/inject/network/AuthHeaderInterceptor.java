package app.inject.network;

import dorrizo.session.SessionManager;

import n.a0;
import n.e0;
import n.u;

/**
 * Adds the stored access token as "Authorization" header when one is present.
 */
public final class AuthHeaderInterceptor implements u {

    public final SessionManager sessionManager;

    public AuthHeaderInterceptor(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public final e0 a(u.a chain) {
        a0 request = ((n.j0.f.f) chain).f;
        // The header is added only when m.s.e.b rejects the stored token; otherwise the request
        // goes through unchanged. The token is read twice, so a change between reads sends the
        // newer value.
        if (!m.s.e.b(this.sessionManager.getAccessToken())) {
            a0.a builder = (new a0.a(request));
            String value = sessionManager.getAccessToken();
            builder.c.a("Authorization", value);
            request = builder.a();
        }

        return ((n.j0.f.f) chain).a(request);
    }
}
