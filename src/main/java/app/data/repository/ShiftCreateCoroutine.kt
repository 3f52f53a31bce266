package app.data.repository

import com.bravera.dorrizo.model.Shift
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Any failure returns a default Shift() instead of throwing, and nothing is logged.
 */
internal class ShiftCreateCoroutine(private val repository: ShiftRepository, private val shift: Shift) {
    suspend operator fun invoke(): Shift {
        return try {
            suspendCoroutineUninterceptedOrReturn { repository.shiftService.createShift(shift, it) }
        } catch (e: Exception) {
            Shift()
        }
    }
}
