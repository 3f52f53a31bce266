package app.employee.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.EmployeeRepository
import app.data.repository.GetEmployeeCoroutine
import com.bravera.dorrizo.model.Employee
import kotlinx.coroutines.launch
import javax.inject.Inject

class EmployeeViewModel
@Inject
constructor(
    private val employeeRepository: EmployeeRepository
) : ViewModel() {

    // One list per employee tab, indexed 0 and 1. Any other tab index throws.
    @JvmField val employeeLists = mutableListOf(
        MutableLiveData<MutableList<Employee>>(ArrayList()),
        MutableLiveData<MutableList<Employee>>(ArrayList())
    )

    // The flags are mutated in place, so observers of loadedStates are not notified of changes.
    @JvmField val loadedStates = MutableLiveData(mutableListOf(false, false))

    fun loadEmployees(tab: Int) {
        // Skips the call while a load for this tab is running, so one tab never has two
        // overlapping requests.
        if (isLoading(tab)) return

        setLoading(tab, true)

        viewModelScope.launch {
            // The repository takes tab + 2, so tab 0 requests 2 and tab 1 requests 3.
            val res = GetEmployeeCoroutine(employeeRepository, null, tab + 2)()

            setLoading(tab, false)

            employeeLists[tab].value?.clear()
            employeeLists[tab].value?.addAll(res)
            // Reassigning the same list is what notifies observers. clear and addAll alone change
            // the contents silently.
            employeeLists[tab].value = employeeLists[tab].value
        }
    }

    private fun setLoading(tab: Int, state: Boolean) {
        loadedStates.value?.set(tab, state)
    }

    fun isLoading(tab: Int): Boolean {
        return loadedStates.value?.get(tab) ?: false
    }
}
