/*
 * Sends the chosen project ids for the current employee on the IO dispatcher and stores the
 * returned list in projects; a missing employee or uuid sends empty text.
 */
package app.employee.detail

import app.data.repository.UpdateEmployeeProjectCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectUpdater(
    private val viewModel: EmployeeDetailViewModel,
    private val projectIds: List<Int>
) {

    suspend operator fun invoke() {
        val uuid = viewModel.employee.value?.uuid ?: ""
        val list = withContext(Dispatchers.IO,
            { UpdateEmployeeProjectCoroutine(viewModel.employeeRepository, uuid, projectIds)() })
        viewModel.projects.value = list
    }

}
