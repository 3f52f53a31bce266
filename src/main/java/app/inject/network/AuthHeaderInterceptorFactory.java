/*
 * Builds an AuthHeaderInterceptor for injection: each get() takes a SessionManager from its
 * provider and wraps it in a new interceptor, which then reads tokens from that session.
 */
package app.inject.network;

import dorrizo.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthHeaderInterceptorFactory implements Factory {
  public final NetworkModule module;
  
  public final Provider<SessionManager> sessionManagerProvider;
  
  public AuthHeaderInterceptorFactory(NetworkModule module, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }
  
  @Override
  public Object get() {
    AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor(sessionManagerProvider.get());
    // checkNotNull throws a NullPointerException carrying this message when the value is null;
    // otherwise the interceptor is returned unchanged.
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
