package app.data.repository

import com.bravera.dorrizo.model.Employee
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Get employee by shift
 */
class GetEmployeeByShiftCoroutine(
    private val repository: EmployeeRepository,
    private val shiftId: Int,
) {

    /**
     * Returns the employees of the shift, or an empty list on failure
     */
    suspend operator fun invoke(): List<Employee> = try {
        suspendCoroutineUninterceptedOrReturn { repository.employeeService.getShiftEmployees(shiftId, it) }
    } catch (e: Exception) {
        // The error is printed and swallowed, so an empty list also stands for a failed load.
        e.printStackTrace()
        emptyList()
    }

}
