package app.data.repository

import app.network.api.getEmployeeAlerts

/**
 * Get employee alert
 */
class GetEmployeeAlertCoroutine(
    private val repository: EmployeeRepository,
    private val employeeId: String,
    private val startTime: String?,
) {

    /**
     * Returns the employee alerts, or an empty list on failure
     */
    suspend operator fun invoke(): List<*> = try {
        repository.employeeService.getEmployeeAlerts(employeeId, startTime)
    } catch (e: Exception) {
        // Errors are only printed, so an empty list can mean either no alerts or a failed call.
        e.printStackTrace()
        emptyList<Any?>()
    }

}
