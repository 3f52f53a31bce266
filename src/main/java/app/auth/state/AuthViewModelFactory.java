/*
 * Dagger factory that creates a fresh AuthViewModel on every get(), pulling the repository and
 * session manager from their providers at that moment. It caches nothing, so any sharing depends
 * on the providers' scopes.
 */
package app.auth.state;

import dorrizo.session.SessionManager;
import app.data.repository.AuthRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthViewModelFactory implements Factory {
  public final Provider<AuthRepository> authRepositoryProvider;
  public final Provider<SessionManager> sessionManagerProvider;

  @Override
  public Object get() {
    return new AuthViewModel(authRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public AuthViewModelFactory(Provider<AuthRepository> authRepositoryProvider, Provider<SessionManager> sessionManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }
}
