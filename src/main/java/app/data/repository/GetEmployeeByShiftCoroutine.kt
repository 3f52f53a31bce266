package app.data.repository

import app.network.api.getShiftEmployees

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
    suspend operator fun invoke(): List<*> = try {
        repository.employeeService.getShiftEmployees(shiftId)
    } catch (e: Exception) {
        // The error is printed and swallowed, so an empty list also stands for a failed load.
        e.printStackTrace()
        emptyList<Any?>()
    }

}
