/*
 * Deletes the shift with the stored id through the shift service and reports the outcome as a
 * Boolean.
 */
package app.data.repository

import app.network.api.deleteShift

internal class ShiftDeleteCoroutine(private val repository: ShiftRepository, private val shiftId: Int) {
    suspend operator fun invoke(): Boolean {
        return try {
            repository.shiftService.deleteShift(shiftId)
            // Reaching here means deleteShift threw nothing; its return value is ignored.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
