/*
 * Supplies a ProjectService: get takes a Retrofit instance from the provider each time it runs and
 * has Retrofit build the implementation of the service interface.
 */
package app.data;

import app.network.api.ProjectService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/** Creates injected instance of project service. */
public final class ProjectServiceFactory implements Factory {
  public final ApiModule module;
  public final Provider<Retrofit> retrofitProvider;

  public ProjectServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    Retrofit retrofit = retrofitProvider.get();
    ProjectService projectService = retrofit.create(ProjectService.class);
    // Guards the provided value, throwing a NullPointerException with this message if create gave
    // back null.
    Preconditions.checkNotNull(projectService, "Cannot return null from a non-@Nullable @Provides method");
    return projectService;
  }
}
