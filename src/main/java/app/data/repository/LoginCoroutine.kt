package app.data.repository

import app.auth.state.Resource
import com.bravera.dorrizo.model.UserCredential

/**
 * Login
 *
 * @property credential credential sent to the auth service
 */
class LoginCoroutine(
    private val dependencies: AuthRepository,
    private val credential: UserCredential,
) {

    /**
     * Logs in and starts a session for the user; any failure yields an unauthenticated result
     */
    suspend operator fun invoke(): Resource<*> {
        // A failure in either login or startSession gives Unauthenticated, and the cause is
        // dropped.
        return try {
            dependencies
                .authService
                .login(credential)
                .let { user ->
                    dependencies.sessionManager.startSession(user)
                }
        } catch (e: Exception) {
            Resource.Unauthenticated()
        }
    }
}
