/*
 * Fetches an Employee from the user service, falling back to a default-constructed Employee when
 * the call throws.
 */
package app.data.repository

import com.bravera.dorrizo.model.Employee
import app.network.api.getCurrentUser

internal class UserGetProfileCoroutine(private val repository: UserRepository) {
    suspend operator fun invoke(): Employee {
        return try {
            repository.userService.getCurrentUser()
        } catch (e: Exception) {
            // The exception is dropped without printing.
            Employee()
        }
    }
}
