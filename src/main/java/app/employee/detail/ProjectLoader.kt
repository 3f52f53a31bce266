/*
 * Fetches the current employee's projects on the IO dispatcher and stores them in projects. The
 * check fails only when the employee or its uuid is null, because the fallback empty text never
 * equals null.
 */
package app.employee.detail

import app.data.repository.GetEmployeeProjectCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectLoader(
    private val viewModel: EmployeeDetailViewModel
) {

    suspend operator fun invoke() {
        val uuid = viewModel.employee.value?.uuid ?: ""
        if (uuid == viewModel.employee.value?.uuid) {
            val projects = withContext(Dispatchers.IO,
                { GetEmployeeProjectCoroutine(viewModel.employeeRepository, uuid)() })
            viewModel.projects.value = projects
        }
    }

}
