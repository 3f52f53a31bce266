/*
 * Loads the user profile on the IO dispatcher, then assigns it to the view model's user LiveData
 * back on the caller's dispatcher.
 */
package app.me

import app.data.repository.UserGetProfileCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserCoroutine(
    private val viewModel: MeViewModel
) {
    suspend fun run() {
        viewModel.user.value = withContext(Dispatchers.IO) {
            UserGetProfileCoroutine(viewModel.userRepository)()
        }
    }
}
