/*
 * Dagger factory that constructs a ProjectViewModel on each get, giving it the project repository
 * that the stored provider returns at that call.
 */
package app.ui.project;

import app.data.repository.ProjectRepository;

public final class ProjectViewModelFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<ProjectRepository> projectRepositoryProvider;

    public ProjectViewModelFactory(javax.inject.Provider<ProjectRepository> projectRepositoryProvider) {
        this.projectRepositoryProvider = projectRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ProjectViewModel(projectRepositoryProvider.get());
    }
}
