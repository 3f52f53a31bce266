package app.data.repository

import app.log.Log
import app.network.api.getProjectEmployees

/**
 * Get employee by project
 */
class GetEmployeeByProjectCoroutine(
    private val repository: EmployeeRepository,
    private val projectId: Int,
) {

    /**
     * Returns the employees of the project, or an empty list on failure
     */
    suspend operator fun invoke(): List<*> = try {
        Log.log(projectId.toString())
        repository.employeeService.getProjectEmployees(projectId)
    } catch (e: Exception) {
        // An exception from either call above ends here, so a failure looks like a project with no
        // employees.
        e.printStackTrace()
        emptyList<Any?>()
    }

}
