/*
 * Runs a password change on the IO dispatcher and stores its result in the view model's
 * passwordChanged LiveData, then logs that value.
 */
package app.me

import app.data.repository.UserChangePasswordCoroutine
import app.log.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangePasswordCoroutine(
    private val viewModel: MeViewModel,
    private val oldPassword: String,
    private val newPassword: String
) {
    suspend fun run() {
        // withContext resumes on the caller's dispatcher before this assignment, and LiveData
        // setValue needs the main thread.
        viewModel.passwordChanged.value = withContext(Dispatchers.IO) {
            UserChangePasswordCoroutine(
                viewModel.userRepository, oldPassword, newPassword
            )()
        }
        Log.log(viewModel.passwordChanged.value.toString())
    }
}
