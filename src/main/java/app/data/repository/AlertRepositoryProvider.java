package app.data.repository;

import app.network.api.AlertService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AlertRepositoryProvider implements Factory {
  public final Provider<AlertService> alertServiceProvider;

  @Override
  public Object get() {
    // Despite the class name, this returns a ProjectRepository built on the alert service.
    return new ProjectRepository(alertServiceProvider.get());
  }

  public AlertRepositoryProvider(Provider<AlertService> alertServiceProvider) {
    this.alertServiceProvider = alertServiceProvider;
  }
}
