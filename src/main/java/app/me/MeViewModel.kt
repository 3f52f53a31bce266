/*
 * Holds the Me page's state as LiveData that the coroutine classes write: the user profile, the
 * latest password-change result and the open screen.
 */
package app.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dorrizo.session.SessionManager
import app.data.repository.UserRepository
import com.bravera.dorrizo.model.Employee

class MeViewModel(
    val sessionManager: SessionManager,
    val userRepository: UserRepository
) : ViewModel() {
    @JvmField
    val user = MutableLiveData(Employee())
    @JvmField
    val passwordChanged = MutableLiveData(true)

    /**
     * Which screen the Me page opened: 0 none, 1 change password, 2 report.
     */
    @JvmField
    val openedScreen = MutableLiveData(0)

    companion object
}
