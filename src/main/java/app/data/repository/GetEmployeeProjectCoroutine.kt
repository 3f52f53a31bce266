package app.data.repository

import com.bravera.dorrizo.model.Project
import app.network.api.getEmployeeProjects

/**
 * Get employee project
 */
class GetEmployeeProjectCoroutine(
    private val repository: EmployeeRepository,
    private val employeeId: String,
) {

    /**
     * Returns the projects of the employee, or an empty list on failure
     */
    suspend operator fun invoke(): List<Project> = try {
        repository.employeeService.getEmployeeProjects(employeeId)
    } catch (e: Exception) {
        // The error is only printed, so callers cannot tell a failure from an employee with no
        // projects.
        e.printStackTrace()
        emptyList()
    }

}
