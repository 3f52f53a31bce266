package app.me;

import dorrizo.session.SessionManager;
import app.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeViewModelFactory implements Factory {
    public final Provider<SessionManager> userProvider;
    public final Provider<UserRepository> repositoryProvider;

    /**
     * Builds a MeViewModel, not a password-specific model, from the session manager and repository
     * that each provider returns on this call.
     */
    @Override public Object get() {
        SessionManager user = userProvider.get();
        UserRepository repository = repositoryProvider.get();
        return new MeViewModel(user, repository);
    }

    public MeViewModelFactory(Provider<SessionManager> userProvider, Provider<UserRepository> repositoryProvider) {
        this.userProvider = userProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
