package app.auth.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bravera.dorrizo.model.User;
import dorrizo.session.SessionManager;
import app.data.repository.AuthRepository;

import kotlin.text.StringsKt;

public final class AuthViewModel extends ViewModel {

    public final MutableLiveData<Resource<User>> loginState;

    public AuthViewModel(AuthRepository authRepository, SessionManager sessionManager) {
        this.authRepository = authRepository;
        this.loginState = new MutableLiveData();
        // A non-blank stored refresh token starts the state as Success, so the observer navigates
        // on without a new login.
        if (!StringsKt.isBlank(sessionManager.getRefreshToken())) {
            this.loginState.setValue(new Resource.Success<>(
                    new User(sessionManager.getTenantId(),
                            sessionManager.getAccessToken(),
                            sessionManager.getRefreshToken())));
        }

    }

    public final AuthRepository authRepository;

}
