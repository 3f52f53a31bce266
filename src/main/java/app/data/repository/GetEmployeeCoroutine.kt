package app.data.repository

import app.network.api.searchEmployees

/**
 * Get employee
 *
 * @property query name to search for, spaces are removed before the search
 */
class GetEmployeeCoroutine(
    private val repository: EmployeeRepository,
    private val query: String?,
    private val type: Int,
) {

    /**
     * Returns the matching employees, or an empty list on failure
     */
    suspend operator fun invoke(): List<*> = try {
        // Every space is removed, so "Ann Lee" is searched as "AnnLee". A null query stays null.
        repository.employeeService.searchEmployees(
            keyword = query?.replace(" ", "", false),
            type = type,
        )
    } catch (e: Exception) {
        // The error is only printed, so callers see the same empty list as for no matches.
        e.printStackTrace()
        emptyList<Any?>()
    }
}
