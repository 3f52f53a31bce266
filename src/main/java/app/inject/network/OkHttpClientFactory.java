package app.inject.network;

import i.s.v;

import java.util.concurrent.TimeUnit;

import n.m_2;
import n.u;
import n.x;

public final class OkHttpClientFactory implements k.b.c {
  public final NetworkModule module;
  
  public final l.a.a<u> headerInterceptorProvider;
  
  public final l.a.a<SessionAuthenticator> authenticatorProvider;
  
  public OkHttpClientFactory(NetworkModule module, l.a.a<u> headerInterceptorProvider, l.a.a<SessionAuthenticator> authenticatorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }
  
  @Override
  public Object get() {
    u headerInterceptor = headerInterceptorProvider.get();
    SessionAuthenticator authenticator = authenticatorProvider.get();
    m_2 dispatcher = new m_2();
    dispatcher.a(1);
    x.b builder = new x.b();
    builder.a = dispatcher;
    // All three timeouts are 30 seconds here, against 15 for the refresh client.
    builder.x_2 = n.j0.c.a("timeout", 30L, TimeUnit.SECONDS);
    builder.y = n.j0.c.a("timeout", 30L, TimeUnit.SECONDS);
    builder.z = n.j0.c.a("timeout", 30L, TimeUnit.SECONDS);
    // Every request from this client gets the stored token and the session authenticator; the
    // refresh client in LoginServiceFactory has neither, so refresh calls never pass through them.
    builder.e.add(headerInterceptor);
    builder.q = authenticator;
    x client = new x(builder);
    v.b(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
