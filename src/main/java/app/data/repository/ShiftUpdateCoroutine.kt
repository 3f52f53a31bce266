package app.data.repository

import com.bravera.dorrizo.model.Shift
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ShiftUpdateCoroutine(private val repository: ShiftRepository, private val shift: Shift) {
    suspend operator fun invoke(): Shift {
        return try {
            // The id is sent separately and taken from the shift itself. Failure yields a default
            // Shift().
            suspendCoroutineUninterceptedOrReturn { repository.shiftService.updateShift(shift.id, shift, it) }
        } catch (e: Exception) {
            Shift()
        }
    }
}
