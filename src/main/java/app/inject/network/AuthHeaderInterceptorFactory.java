package app.inject.network;

import i.s.v;

import dorrizo.session.SessionManager;

public final class AuthHeaderInterceptorFactory implements k.b.c {
  public final NetworkModule module;
  
  public final l.a.a<SessionManager> sessionManagerProvider;
  
  public AuthHeaderInterceptorFactory(NetworkModule module, l.a.a<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }
  
  @Override
  public Object get() {
    SessionManager sessionManager = sessionManagerProvider.get();
    // Each call builds a new interceptor around the session manager supplied at that moment.
    AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor(sessionManager);
    v.b(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
