/*
 * Supplies a UserService: every get call fetches Retrofit from its provider and lets Retrofit
 * generate the implementation of the interface.
 */
package app.data;

import app.network.api.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class UserServiceFactory implements Factory {
  public final ApiModule module;

  public UserServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public final javax.inject.Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {
    Retrofit retrofit = retrofitProvider.get();
    UserService userService = retrofit.create(UserService.class);
    // Stops with a NullPointerException carrying this message if create returned null.
    Preconditions.checkNotNull(userService, "Cannot return null from a non-@Nullable @Provides method");
    return userService;
  }
}
