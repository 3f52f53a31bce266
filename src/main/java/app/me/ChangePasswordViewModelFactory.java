package app.me;

import dorrizo.session.SessionManager;
import app.data.repository.UserRepository;

import k.b.c;

import l.a.a;

public final class ChangePasswordViewModelFactory implements c {
    public final a<SessionManager> userProvider;
    public final a<UserRepository> repositoryProvider;

    /**
     * Builds a MeViewModel, not a password-specific model, from the session manager and repository
     * that each provider returns on this call.
     */
    @Override public Object get() {
        SessionManager user = userProvider.get();
        UserRepository repository = repositoryProvider.get();
        return new MeViewModel(user, repository);
    }

    public ChangePasswordViewModelFactory(a<SessionManager> userProvider, a<UserRepository> repositoryProvider) {
        this.userProvider = userProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
