/*
 * Dagger factory that builds a new HomeViewModel on every get call, passing it the repository the
 * provider returns at that moment.
 */
package app.home.tabs;

import app.data.repository.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory {
    public final Provider<ProjectRepository> repositoryProvider;

    public HomeViewModelFactory(Provider<ProjectRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override public Object get() {
        return new HomeViewModel(repositoryProvider.get());
    }
}
