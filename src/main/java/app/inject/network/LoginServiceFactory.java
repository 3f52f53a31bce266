package app.inject.network;

import i.s.v;

import app.network.api.RefreshTokenService;
import j.e.a.a0;

import java.util.List;
import java.util.concurrent.TimeUnit;

import n.x;

import p.e0;
import p.i0;
import p.j_2;

public final class LoginServiceFactory implements k.b.c {
  public final NetworkModule module;
  
  public LoginServiceFactory(NetworkModule module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    // A separate client with 15-second timeouts and no interceptor or authenticator, so a failing
    // refresh cannot re-enter SessionAuthenticator.
    x.b clientBuilder = new x.b();
    clientBuilder.x_2 = n.j0.c.a("timeout", 15L, TimeUnit.SECONDS);
    clientBuilder.y = n.j0.c.a("timeout", 15L, TimeUnit.SECONDS);
    clientBuilder.z = n.j0.c.a("timeout", 15L, TimeUnit.SECONDS);
    x client = new x(clientBuilder);
    e0.b retrofitBuilder = new e0.b();
    retrofitBuilder.a("https://admin.example/api/");
    i0.a(client, "factory == null");
    retrofitBuilder.b = client;
    a0.a moshiBuilder = new a0.a();
    a0 moshi = new a0(moshiBuilder);
    p.j0.a.a converterFactory = new p.j0.a.a(moshi, false, false, false);
    List<j_2.a> converterFactories = retrofitBuilder.d;
    i0.a(converterFactory, "factory == null");
    converterFactories.add(converterFactory);
    // A new client, converter and service are built on every call.
    Object service = retrofitBuilder.a().a(RefreshTokenService.class);
    RefreshTokenService reloginService = (RefreshTokenService) service;
    v.b(reloginService, "Cannot return null from a non-@Nullable @Provides method");
    return reloginService;
  }
}
