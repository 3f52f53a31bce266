/*
 * Supplies an AuthService implemented by Retrofit: get asks the provider for a Retrofit instance
 * on every call, then has Retrofit create the implementation of the interface.
 */
package app.data;

import app.network.api.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/** Creates injected instance of auth service. */
public final class AuthServiceFactory implements Factory {
  public final ApiModule module;
  public final javax.inject.Provider<Retrofit> retrofitProvider;

  public AuthServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    Retrofit retrofit = retrofitProvider.get();
    AuthService authService = retrofit.create(AuthService.class);
    // Throws a NullPointerException with this message rather than handing a null service to the
    // caller.
    Preconditions.checkNotNull(authService, "Cannot return null from a non-@Nullable @Provides method");
    return authService;
  }
}
