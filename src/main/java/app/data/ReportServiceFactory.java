/*
 * Supplies a ReportService by taking a Retrofit instance from the provider on every get call and
 * asking Retrofit to create the implementation of the interface.
 */
package app.data;

import app.network.api.ReportService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ReportServiceFactory implements Factory {
  public final ApiModule module;
  public final javax.inject.Provider<Retrofit> retrofitProvider;

  public ReportServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    Retrofit retrofit = retrofitProvider.get();
    ReportService reportService = retrofit.create(ReportService.class);
    // A null from create would end here in a NullPointerException with this message.
    Preconditions.checkNotNull(reportService, "Cannot return null from a non-@Nullable @Provides method");
    return reportService;
  }
}
