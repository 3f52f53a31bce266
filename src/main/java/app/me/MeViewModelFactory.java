package app.me;

import dorrizo.session.SessionManager;
import app.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeViewModelFactory implements Factory {
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<UserRepository> repositoryProvider;

    /**
     * Builds a MeViewModel from the session manager and repository
     * that each provider returns on this call.
     */
    @Override public Object get() {
        return new MeViewModel(sessionManagerProvider.get(), repositoryProvider.get());
    }

    public MeViewModelFactory(Provider<SessionManager> sessionManagerProvider, Provider<UserRepository> repositoryProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
