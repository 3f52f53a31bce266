/*
 * Fetches one project's employees on the IO dispatcher, then publishes the result to
 * viewModel.employees after returning to the caller's context.
 */
package app.selection

import app.data.repository.GetEmployeeByProjectCoroutine
import com.bravera.dorrizo.model.Employee
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadEmployees(viewModel : EmployeeSelectionViewModel, projectId : Int){

    viewModel.employees.value = withContext(Dispatchers.IO){

        GetEmployeeByProjectCoroutine(viewModel.employeeRepository,projectId)
            .invoke() as List<Employee>
    }
}
