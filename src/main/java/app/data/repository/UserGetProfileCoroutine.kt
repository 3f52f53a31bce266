package app.data.repository

import com.bravera.dorrizo.model.Employee
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Any failure returns a default Employee() and is not logged.
 */
internal class UserGetProfileCoroutine(private val repository: UserRepository) {
    suspend operator fun invoke(): Employee {
        return try {
            suspendCoroutineUninterceptedOrReturn { repository.userService.getCurrentUser(it) }
        } catch (e: Exception) {
            Employee()
        }
    }
}
