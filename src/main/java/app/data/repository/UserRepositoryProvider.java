/*
 * Dagger factory that creates a new UserRepository on each get(), fetching the user service from
 * its provider at that call.
 */
package app.data.repository;

import app.network.api.UserService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserRepositoryProvider implements Factory {
  public final Provider<UserService> userServiceProvider;

  @Override
  public Object get() {
    return new UserRepository(userServiceProvider.get());
  }

  public UserRepositoryProvider(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }
}
