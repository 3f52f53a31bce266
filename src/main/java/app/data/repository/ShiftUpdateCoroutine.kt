/*
 * Sends the given shift to the shift service under its own id and returns the result, or a
 * default-constructed Shift on any Exception.
 */
package app.data.repository

import com.bravera.dorrizo.model.Shift
import app.network.api.updateShift

internal class ShiftUpdateCoroutine(private val repository: ShiftRepository, private val shift: Shift) {
    suspend operator fun invoke(): Shift {
        return try {
            // The id comes from the shift object itself, so the shift passed in must carry the id
            // of the record to change.
            repository.shiftService.updateShift(shift.id, shift)
        } catch (e: Exception) {
            Shift()
        }
    }
}
