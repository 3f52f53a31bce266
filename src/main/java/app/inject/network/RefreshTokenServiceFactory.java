/*
 * Assembles the Retrofit service for token refresh entirely inside get(): an OkHttpClient, a base
 * URL taken from the api.base.url system property with a fixed fallback, and a Moshi converter
 * with no custom adapters. Nothing is kept between calls.
 */
package app.inject.network;

import app.network.api.RefreshTokenService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RefreshTokenServiceFactory implements Factory {
  public final NetworkModule module;
  
  public RefreshTokenServiceFactory(NetworkModule module) {
    this.module = module;
  }
  
  @Override
  public Object get() {
    // A separate client with 15-second timeouts and no interceptor or authenticator, so a failing
    // refresh cannot re-enter SessionAuthenticator.
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
    clientBuilder.readTimeout(15L, TimeUnit.SECONDS);
    clientBuilder.writeTimeout(15L, TimeUnit.SECONDS);
    OkHttpClient client = clientBuilder.build();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    // The property is read on each call, so changing it affects only services built afterwards;
    // Retrofit rejects a base URL whose path lacks a trailing slash.
    retrofitBuilder.baseUrl(System.getProperty("api.base.url", "https://admin.example/api/"));
    retrofitBuilder.callFactory(client);
    Moshi.Builder moshiBuilder = new Moshi.Builder();
    Moshi moshi = moshiBuilder.build();
    MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);
    // converterFactories() exposes the builder's own list, so adding to it registers Moshi for
    // bodies just as addConverterFactory would.
    List<Converter.Factory> converterFactories = retrofitBuilder.converterFactories();
    converterFactories.add(converterFactory);
    // A new client, converter and service are built on every call.
    Object service = retrofitBuilder.build().create(RefreshTokenService.class);
    RefreshTokenService reloginService = (RefreshTokenService) service;
    // Keeps Dagger's rule that a non-nullable provision fails at once instead of injecting null.
    Preconditions.checkNotNull(reloginService, "Cannot return null from a non-@Nullable @Provides method");
    return reloginService;
  }
}
