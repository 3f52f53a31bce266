package app.data.repository

import com.bravera.dorrizo.model.Project
import app.network.api.updateEmployeeProjects

/**
 * Update employee project
 */
class UpdateEmployeeProjectCoroutine(
    private val repository: EmployeeRepository,
    private val employeeId: String,
    private val projects: List<Int>,
) {

    /**
     * Returns the updated projects of the employee, or an empty list on failure
     */
    suspend operator fun invoke(): List<Project> = try {
        repository.employeeService.updateEmployeeProjects(employeeId, projects)
    } catch (e: Exception) {
        // An empty list is returned on any exception, so it does not show which projects the
        // service now holds.
        e.printStackTrace()
        emptyList()
    }

}
