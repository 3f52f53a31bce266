/*
 * Supplies a ShiftService by getting a Retrofit instance from the provider on each get call and
 * having Retrofit create the implementation of the interface.
 */
package app.data;

import app.network.api.ShiftService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ShiftServiceFactory implements Factory {
  public final ApiModule module;

  public ShiftServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Although it is declared below the constructor, this final field is still set exactly once
   * inside it.
   */
  public final javax.inject.Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {
    Retrofit retrofit = retrofitProvider.get();
    ShiftService shiftService = retrofit.create(ShiftService.class);
    Preconditions.checkNotNull(shiftService, "Cannot return null from a non-@Nullable @Provides method");
    return shiftService;
  }
}
