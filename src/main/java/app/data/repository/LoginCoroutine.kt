package app.data.repository

import app.auth.state.Resource
import com.bravera.dorrizo.model.User
import com.bravera.dorrizo.model.UserCredential
import java.io.IOException
import app.network.api.login

/**
 * Login
 *
 * @property credential credential sent to the auth service
 */
class LoginCoroutine(
    private val repository: AuthRepository,
    private val credential: UserCredential,
) {

    /**
     * Logs in and saves a session for the user; an unreachable server yields a network error,
     * any other failure an unauthenticated result
     */
    suspend operator fun invoke(): Resource<User> {
        // An IOException (server unreachable) gives NetworkError; any other failure in login or
        // saveSession, such as a rejected login (HTTP 401), gives Unauthenticated. The cause is
        // dropped.
        return try {
            repository
                .authService
                .login(credential)
                .let { user ->
                    repository.sessionManager.saveSession(user)
                }
        } catch (e: IOException) {
            Resource.NetworkError()
        } catch (e: Exception) {
            Resource.Unauthenticated()
        }
    }
}
