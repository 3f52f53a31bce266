/*
 * Holds an employee detail screen's state as LiveData and pages that employee's alerts. The loader
 * and updater classes set projects and allProjects from coroutines. loadAlert fetches alert pages
 * on the IO dispatcher and appends them to one list that is kept and changed in place.
 */
package app.employee.detail

import androidx.lifecycle.viewModelScope
import app.data.repository.EmployeeRepository
import app.data.repository.GetEmployeeAlertCoroutine
import app.data.repository.ProjectRepository
import com.bravera.dorrizo.model.Alert
import com.bravera.dorrizo.model.Employee
import com.bravera.dorrizo.model.Project
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmployeeDetailViewModel(
    val employeeRepository: EmployeeRepository,
    val projectRepository: ProjectRepository,
) : ViewModel() {

    @JvmField val employee = MutableLiveData(Employee())
    val alerts = MutableLiveData<MutableList<Alert>>(ArrayList())
    @JvmField val projects = MutableLiveData<List<Project>>(emptyList())
    val allProjects = MutableLiveData<List<Project>>(emptyList())
    val loading = MutableLiveData(false)
    @JvmField val updating = MutableLiveData(false)

    fun loadAlert() {
        if (loading.value == true) return
        loading.value = true
        // Pages are keyed by the last alert's startTime, read before launching; an empty list
        // gives null and so asks for the first page.
        val startTime = alerts.value?.lastOrNull()?.startTime
        viewModelScope.launch {
            val uuid = employee.value?.uuid ?: ""
            val list = withContext(Dispatchers.IO,
                { GetEmployeeAlertCoroutine(employeeRepository, uuid, startTime)() as List<Alert> })
            // Cleared before the check, so a dropped page still frees the guard.
            loading.value = false
            // Drop the result if another employee was selected meanwhile, or if the list no longer
            // ends where this page starts because it was cleared while the page loaded.
            if (uuid == employee.value?.uuid && startTime == alerts.value?.lastOrNull()?.startTime) {
                alerts.value?.addAll(list)
                // Setting the same list again makes observers fire after the in-place addAll.
                alerts.value = alerts.value
            }
        }
    }
}
