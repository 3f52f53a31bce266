/*
 * Builds the OkHttpClient used for authenticated calls. Each get() takes an Interceptor and a
 * SessionAuthenticator from their providers, then assembles a new client around them with a
 * one-request dispatcher and 30-second timeouts. Because every call builds a separate client,
 * settings on one never reach another.
 */
package app.inject.network;

import java.util.concurrent.TimeUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory {
  public final NetworkModule module;
  
  public final Provider<Interceptor> headerInterceptorProvider;
  
  public final Provider<SessionAuthenticator> authenticatorProvider;
  
  public OkHttpClientFactory(NetworkModule module, Provider<Interceptor> headerInterceptorProvider, Provider<SessionAuthenticator> authenticatorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }
  
  @Override
  public Object get() {
    Interceptor headerInterceptor = headerInterceptorProvider.get();
    SessionAuthenticator authenticator = authenticatorProvider.get();
    // A new Dispatcher per get() means the cap is per client: with setMaxRequests(1), a second
    // enqueued call waits until the first one finishes.
    Dispatcher dispatcher = new Dispatcher();
    dispatcher.setMaxRequests(1);
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.dispatcher(dispatcher);
    // Connecting, reading and writing each give up after 30 seconds.
    builder.connectTimeout(30L, TimeUnit.SECONDS);
    builder.readTimeout(30L, TimeUnit.SECONDS);
    builder.writeTimeout(30L, TimeUnit.SECONDS);
    // Every request from this client gets the stored token and the session authenticator; the
    // refresh client in RefreshTokenServiceFactory has neither, so refresh calls never pass
    // through them.
    builder.addInterceptor(headerInterceptor);
    builder.authenticator(authenticator);
    OkHttpClient client = builder.build();
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
