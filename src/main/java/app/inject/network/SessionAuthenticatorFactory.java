/*
 * Builds a SessionAuthenticator for injection: each get() takes a SessionManager and a
 * RefreshTokenService from their providers and returns a new authenticator, which
 * OkHttpClientFactory receives through its Provider<SessionAuthenticator> and attaches to its
 * client.
 */
package app.inject.network;

import dorrizo.session.SessionManager;
import app.network.api.RefreshTokenService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionAuthenticatorFactory implements Factory {
  public final Provider<SessionManager> sessionManagerProvider;
  
  public final Provider<RefreshTokenService> refreshTokenServiceProvider;
  
  public SessionAuthenticatorFactory(Provider<SessionManager> sessionManagerProvider, Provider<RefreshTokenService> refreshTokenServiceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.refreshTokenServiceProvider = refreshTokenServiceProvider;
  }
  
  @Override
  public Object get() {
    return new SessionAuthenticator(sessionManagerProvider.get(), refreshTokenServiceProvider.get());
  }
}
