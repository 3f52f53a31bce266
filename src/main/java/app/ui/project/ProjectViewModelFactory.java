package app.ui.project;

import app.data.repository.ProjectRepository;

/**
 * Each get() builds a new view model, using whatever repository the provider returns at that call.
 */
public final class ProjectViewModelFactory implements k.b.c {

    public final l.a.a<ProjectRepository> projectRepositoryProvider;

    public ProjectViewModelFactory(l.a.a<ProjectRepository> projectRepositoryProvider) {
        this.projectRepositoryProvider = projectRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ProjectViewModel(projectRepositoryProvider.get());
    }
}
