/*
 * Holds the auth screen's login state as observable data and starts login attempts in the view
 * model's coroutine scope. When a refresh token is already stored, the state starts as a success
 * built from the stored session, so the screen can go past the login form at once.
 */
package app.auth.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.bravera.dorrizo.model.User;
import dorrizo.session.SessionManager;
import app.data.repository.AuthRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AuthViewModel extends ViewModel {

    public final MutableLiveData<Resource<User>> loginState;

    public AuthViewModel(AuthRepository authRepository, SessionManager sessionManager) {
        this.authRepository = authRepository;
        this.loginState = new MutableLiveData();
        // A blank or empty stored refresh token counts as no session, and the state then stays
        // unset until attemptLogin runs.
        if (!StringsKt.isBlank(sessionManager.getRefreshToken())) {
            this.loginState.setValue(new Resource.Success<>(
                    new User(sessionManager.getTenantId(),
                            sessionManager.getAccessToken(),
                            sessionManager.getRefreshToken())));
        }

    }

    public final AuthRepository authRepository;

    /**
     * Sets LOADING, then runs the login (LoginAttempt) in this view model's scope; its result
     * replaces the loading state.
     */
    public final void attemptLogin(String username, String password) {
        loginState.setValue(new Resource.Loading<>());
        // The coroutine is tied to viewModelScope, which cancels it when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new LoginAttempt(this, username, password).invoke(continuation));
    }

}
