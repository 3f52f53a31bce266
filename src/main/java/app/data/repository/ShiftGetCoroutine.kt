package app.data.repository

import com.bravera.dorrizo.model.Shift
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ShiftGetCoroutine(private val repository: ShiftRepository, private val type: Int) {
    suspend operator fun invoke(): List<Shift> {
        return try {
            with (repository.shiftService) {
                // 0 selects ongoing, 1 upcoming and 2 past shifts. Any other value falls back to
                // ongoing shifts.
                when (type) {
                    0 -> suspendCoroutineUninterceptedOrReturn { getOngoingShifts(it) }
                    1 -> suspendCoroutineUninterceptedOrReturn { getUpcomingShifts(it) }
                    2 -> suspendCoroutineUninterceptedOrReturn { getPastShifts(it) }
                    else -> suspendCoroutineUninterceptedOrReturn { getOngoingShifts(it) }
                }
            }
        } catch (e: Exception) {
            // Failures are not logged and look the same as having no shifts.
            emptyList()
        }
    }
}
