package app.data.repository

import app.log.Log
import com.bravera.dorrizo.model.Employee
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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
    suspend operator fun invoke(): List<Employee> = try {
        Log.log(projectId.toString())
        suspendCoroutineUninterceptedOrReturn { repository.employeeService.getProjectEmployees(projectId, it) }
    } catch (e: Exception) {
        // An exception from either call above ends here, so a failure looks like a project with no
        // employees.
        e.printStackTrace()
        emptyList()
    }

}
