/*
 * Backs a shift detail screen: it holds the selected shift, deletes it through the shift
 * repository and loads its employees through the employee repository, publishing results as
 * LiveData. Both methods read the id from selectedShift inside their coroutine, so the shift must
 * be set first.
 */
package app.view.shift.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.EmployeeRepository
import app.data.repository.ShiftRepository
import app.data.repository.deleteShift
import app.data.repository.getEmployeeByShift
import com.bravera.dorrizo.model.Employee
import com.bravera.dorrizo.model.Shift
import kotlinx.coroutines.launch

class ShiftDetailViewModel(
    private val employeeRepository: EmployeeRepository,
    private val shiftRepository: ShiftRepository
) : ViewModel() {

    val selectedShift = MutableLiveData(Shift())
    val employees = MutableLiveData(listOf<Employee>())
    /**
     * Delete status: 0 idle, 1 in progress, 2 deleted, 3 failed.
     */
    @JvmField
    val status = MutableLiveData(0)
    val isLoading = MutableLiveData(false)

    fun deleteShift() {
        viewModelScope.launch {
            val shiftId = selectedShift.value?.id ?: -1
            // A null selection or the default id -1 ends the call without changing status.
            if (shiftId == -1) return@launch
            val success = shiftRepository.deleteShift(shiftId)
            // 2 = deleted, 3 = delete failed
            status.value = if (success) 2 else 3
        }
    }

    // Loads the employees of the selected shift; the result is dropped if the selection changed meanwhile.
    fun getEmployeeByShift() {
        viewModelScope.launch {
            // Unlike deleteShift, a missing id is still queried as -1.
            val shiftId = selectedShift.value?.id ?: -1
            val result = employeeRepository.getEmployeeByShift(shiftId)
            // The loading flag is cleared even when the result is dropped below.
            isLoading.value = false
            if (shiftId == selectedShift.value?.id) employees.value = result
        }
    }
}
