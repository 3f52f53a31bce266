/*
 * Groups the authentication API and the session manager into one injectable object, exposing both
 * as public final fields with no logic of its own.
 */
package app.data.repository;

import dorrizo.session.SessionManager;
import app.network.api.AuthService;

public final class AuthRepository {
    public final AuthService authService;
    public final SessionManager sessionManager;

    public AuthRepository(AuthService authService, SessionManager sessionManager) {
        this.authService = authService;
        this.sessionManager = sessionManager;
    }
}
