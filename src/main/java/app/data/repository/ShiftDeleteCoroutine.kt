package app.data.repository

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ShiftDeleteCoroutine(private val repository: ShiftRepository, private val shiftId: Int) {
    suspend operator fun invoke(): Boolean {
        return try {
            // The result of deleteShift is ignored; true only means no exception was thrown.
            suspendCoroutineUninterceptedOrReturn<Unit> { repository.shiftService.deleteShift(shiftId, it) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
