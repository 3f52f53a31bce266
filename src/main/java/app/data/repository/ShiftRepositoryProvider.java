/*
 * Dagger factory that creates a new ShiftRepository on each get(), fetching the shift service from
 * its provider at that call.
 */
package app.data.repository;

import app.network.api.ShiftService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ShiftRepositoryProvider implements Factory {
  public final Provider<ShiftService> shiftServiceProvider;

  @Override
  public Object get() {
    return new ShiftRepository(shiftServiceProvider.get());
  }

  public ShiftRepositoryProvider(Provider<ShiftService> shiftServiceProvider) {
    this.shiftServiceProvider = shiftServiceProvider;
  }
}
