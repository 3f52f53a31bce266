/*
 * Dagger factory whose only state is the ProjectService provider given to its constructor; get()
 * asks that provider and passes its result straight to the ProjectRepository constructor.
 */
package app.data.repository;

import app.network.api.ProjectService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProjectRepositoryProvider implements Factory {
  public final Provider<ProjectService> projectServiceProvider;

  @Override
  public Object get() {
    // Each call builds a new ProjectRepository around the provider's current ProjectService.
    return new ProjectRepository(projectServiceProvider.get());
  }

  public ProjectRepositoryProvider(Provider<ProjectService> projectServiceProvider) {
    this.projectServiceProvider = projectServiceProvider;
  }
}
