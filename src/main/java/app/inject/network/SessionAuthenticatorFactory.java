package app.inject.network;

import dorrizo.session.SessionManager;
import app.network.api.RefreshTokenService;

public final class SessionAuthenticatorFactory implements k.b.c {
  public final l.a.a<SessionManager> sessionManagerProvider;
  
  public final l.a.a<RefreshTokenService> reloginServiceProvider;
  
  public SessionAuthenticatorFactory(l.a.a<SessionManager> sessionManagerProvider, l.a.a<RefreshTokenService> reloginServiceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.reloginServiceProvider = reloginServiceProvider;
  }
  
  @Override
  public Object get() {
    // Each call creates a new SessionAuthenticator, taking both dependencies from their providers
    // at that moment.
    return new SessionAuthenticator(sessionManagerProvider.get(), reloginServiceProvider.get());
  }
}
