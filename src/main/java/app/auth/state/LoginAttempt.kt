/*
 * Runs a login with the given username and password on the IO dispatcher, then publishes the
 * resulting state to the view model's loginState.
 */
package app.auth.state

import app.data.repository.LoginCoroutine
import com.bravera.dorrizo.model.UserCredential
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginAttempt(
    private val viewModel: AuthViewModel,
    private val username: String,
    private val password: String,
) {

    suspend operator fun invoke() {
        viewModel.loginState.value = withContext(Dispatchers.IO) {
            LoginCoroutine(viewModel.authRepository, UserCredential(username, password))() }
    }
}
