/*
 * Sends an old and a new password to the user service as a two-entry map and reports whether the
 * call completed without throwing.
 */
package app.data.repository

import java.util.HashMap
import app.network.api.changePassword

internal class UserChangePasswordCoroutine(private val repository: UserRepository, private val oldPassword: String, private val newPassword: String) {
    suspend operator fun invoke(): Boolean {
        return try {
            // The keys oldPassword and newPassword are the field names the request carries;
            // renaming them changes what the service receives.
            val passwords = HashMap<String, String>().apply {
                put("oldPassword", oldPassword)
                put("newPassword", newPassword)
            }
            repository.userService.changePassword(passwords)
            // Any return value of changePassword is ignored; only the absence of an exception
            // counts as success.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
