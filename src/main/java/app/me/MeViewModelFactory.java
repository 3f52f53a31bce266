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
        SessionManager sessionManager = sessionManagerProvider.get();
        UserRepository repository = repositoryProvider.get();
        return new MeViewModel(sessionManager, repository);
    }

    public MeViewModelFactory(Provider<SessionManager> sessionManagerProvider, Provider<UserRepository> repositoryProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
