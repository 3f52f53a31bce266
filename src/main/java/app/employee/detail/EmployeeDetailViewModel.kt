package app.employee.detail

import androidx.lifecycle.viewModelScope
import app.data.repository.EmployeeRepository
import app.data.repository.GetEmployeeAlertCoroutine
import app.data.repository.ProjectRepository
import com.bravera.dorrizo.model.Alert
import com.bravera.dorrizo.model.Employee
import com.bravera.dorrizo.model.Project
import i.m.q_2
import i.m.w
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmployeeDetailViewModel(
    val employeeRepository: EmployeeRepository,
    val projectRepository: ProjectRepository,
) : w() {

    val employee = q_2(Employee())
    val alerts = q_2<MutableList<Alert>>(ArrayList())
    val projects = q_2<List<Project>>(emptyList())
    val allProjects = q_2<List<Project>>(emptyList())
    val loading = q_2(false)
    val updating = q_2(false)

    fun loadAlert() {
        // Guard against overlapping loads; a call made while one is running is dropped.
        if (loading.a() == true) return
        loading.a(true)
        // The last alert's startTime is the paging cursor; an empty list gives null and fetches
        // the first page.
        val startTime = alerts.a()?.lastOrNull()?.startTime
        viewModelScope.launch {
            val uuid = employee.a()?.uuid ?: ""
            val list = withContext(Dispatchers.IO,
                GetEmployeeAlertCoroutine(employeeRepository, uuid, startTime, null))
            // Reset before the uuid check so a dropped result still frees the next load.
            loading.a(false)
            // Drop the result if another employee was selected meanwhile
            if (uuid == employee.a()?.uuid) {
                // The list is changed in place and then handed back to alerts.
                alerts.a()?.addAll(list)
                alerts.a(alerts.a())
            }
        }
    }
}
