/*
 * Dagger factory that creates a new ReportRepository on each get(), fetching the report service
 * from its provider at that call.
 */
package app.data.repository;

import app.network.api.ReportService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReportRepositoryProvider implements Factory {
  public final Provider<ReportService> reportServiceProvider;

  @Override
  public Object get() {
    return new ReportRepository(reportServiceProvider.get());
  }

  public ReportRepositoryProvider(Provider<ReportService> reportServiceProvider) {
    this.reportServiceProvider = reportServiceProvider;
  }
}
