/*
 * Creates the given shift through the repository's shift service and returns the shift it gives
 * back; any Exception yields a default-constructed Shift instead.
 */
package app.data.repository

import com.bravera.dorrizo.model.Shift
import app.network.api.createShift

internal class ShiftCreateCoroutine(private val repository: ShiftRepository, private val shift: Shift) {
    suspend operator fun invoke(): Shift {
        return try {
            repository.shiftService.createShift(shift)
        } catch (e: Exception) {
            // The exception is dropped without printing.
            Shift()
        }
    }
}
