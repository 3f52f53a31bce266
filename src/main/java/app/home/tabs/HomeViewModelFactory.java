package app.home.tabs;

import app.data.repository.ProjectRepository;

import k.b.c;

import l.a.a;

public final class HomeViewModelFactory implements c {
    public final a<ProjectRepository> repositoryProvider;

    public HomeViewModelFactory(a<ProjectRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call builds a new HomeViewModel from whatever repository the provider returns.
     */
    @Override public Object get() {
        ProjectRepository repository = repositoryProvider.get();
        return new HomeViewModel(repository);
    }
}
