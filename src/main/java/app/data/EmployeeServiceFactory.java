/*
 * Supplies an EmployeeService by fetching a Retrofit instance from its provider on each get call
 * and letting Retrofit generate the implementation of the interface.
 */
package app.data;

import app.network.api.EmployeeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class EmployeeServiceFactory implements Factory {
  public final ApiModule module;
  public final javax.inject.Provider<Retrofit> retrofitProvider;

  public EmployeeServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    Retrofit retrofit = retrofitProvider.get();
    EmployeeService employeeService = retrofit.create(EmployeeService.class);
    // A null result stops here with a NullPointerException carrying this message instead of
    // reaching the injection site.
    Preconditions.checkNotNull(employeeService, "Cannot return null from a non-@Nullable @Provides method");
    return employeeService;
  }
}
