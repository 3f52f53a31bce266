/*
 * Loads one list of shifts chosen by an integer type code given at construction, returning an
 * empty list when the service call throws.
 */
package app.data.repository

import com.bravera.dorrizo.model.Shift
import app.network.api.getOngoingShifts
import app.network.api.getPastShifts
import app.network.api.getUpcomingShifts

internal class ShiftGetCoroutine(private val repository: ShiftRepository, private val type: Int) {
    suspend operator fun invoke(): List<Shift> {
        return try {
            with (repository.shiftService) {
                // Codes map 0 to ongoing, 1 to upcoming and 2 to past; any other value, such as 5
                // or -1, falls back to ongoing.
                when (type) {
                    0 -> getOngoingShifts()
                    1 -> getUpcomingShifts()
                    2 -> getPastShifts()
                    else -> getOngoingShifts()
                }
            }
        } catch (e: Exception) {
            // The exception is dropped without printing.
            emptyList()
        }
    }
}
