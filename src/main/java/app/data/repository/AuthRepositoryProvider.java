/*
 * Dagger factory that builds a new AuthRepository on each get(), resolving the auth service and
 * session manager from their providers each time. Any sharing of those two comes from the
 * providers' own scoping.
 */
package app.data.repository;

import dorrizo.session.SessionManager;
import app.network.api.AuthService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthRepositoryProvider implements Factory {
    public final Provider<AuthService> authServiceProvider;
    public final Provider<SessionManager> sessionManagerProvider;

    @Override
    public Object get() {
        return new AuthRepository(authServiceProvider.get(), sessionManagerProvider.get());
    }

    public AuthRepositoryProvider(Provider<AuthService> authServiceProvider, Provider<SessionManager> sessionManagerProvider) {
        this.authServiceProvider = authServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }
}
