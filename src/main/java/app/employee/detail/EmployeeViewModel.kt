/*
 * Keeps two per-tab employee lists as LiveData and fills each from EmployeeRepository in
 * viewModelScope. A per-tab flag drops repeated calls while that tab is loading.
 */
package app.employee.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.EmployeeRepository
import app.data.repository.getEmployee
import com.bravera.dorrizo.model.Employee
import kotlinx.coroutines.launch
import javax.inject.Inject

class EmployeeViewModel
@Inject
constructor(
    private val employeeRepository: EmployeeRepository
) : ViewModel() {

    // Each LiveData keeps one list instance that is cleared and refilled in place, so the valid
    // tab indexes are 0 and 1.
    @JvmField
    val employeesByTab = mutableListOf(
        MutableLiveData<MutableList<Employee>>(ArrayList()),
        MutableLiveData<MutableList<Employee>>(ArrayList())
    )

    @JvmField
    val loadingStates = MutableLiveData(mutableListOf(false, false))

    fun getEmployee(tab: Int) {
        if (isLoading(tab)) return

        setLoading(tab, true)

        viewModelScope.launch {
            val flags = loadingStates.value
            // The repository is asked for tab + 2, so tab 0 requests 2 and tab 1 requests 3.
            val res = employeeRepository.getEmployee(tab + 2)

            // The lists were reset with new flags while this request ran: its employees are stale
            // and the flag of this tab is the new request's.
            if (flags !== loadingStates.value) return@launch
            setLoading(tab, false)

            employeesByTab[tab].value?.clear()
            employeesByTab[tab].value?.addAll(res)
            // Reassigning the same instance is what notifies observers; clear and addAll alone do
            // not.
            employeesByTab[tab].value = employeesByTab[tab].value
        }
    }

    private fun setLoading(tab: Int, state: Boolean) {
        loadingStates.value?.set(tab, state)
    }

    fun isLoading(tab: Int): Boolean {
        return loadingStates.value?.get(tab) ?: false
    }
}
