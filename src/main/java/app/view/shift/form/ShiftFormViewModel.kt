/*
 * Holds the fields of a shift form as LiveData and saves a Shift through the repository.
 * createShift reads none of these fields, so the caller builds the Shift; the repository's
 * returned Shift is published in savedShift.
 */
package app.view.shift.form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ShiftRepository
import app.data.repository.createShift
import app.data.repository.updateShift
import com.bravera.dorrizo.model.Project
import com.bravera.dorrizo.model.Shift
import kotlinx.coroutines.launch

class ShiftFormViewModel(private val shiftRepository: ShiftRepository) : ViewModel() {

    @JvmField
    val formOpen = MutableLiveData(false)

    // Shift
    @JvmField
    val shiftId = MutableLiveData(-1)
    val breakMinutes = MutableLiveData(0)
    val overtimeMinutes = MutableLiveData(0)
    @JvmField
    val name = MutableLiveData("")
    @JvmField
    val project = MutableLiveData(Project())
    @JvmField
    val startDate = MutableLiveData("")
    @JvmField
    val startTime = MutableLiveData("")
    @JvmField
    val endTime = MutableLiveData("")
    @JvmField
    val endDate = MutableLiveData("")

    @JvmField
    val employeeUuids = MutableLiveData<List<String>>(arrayListOf())
    @JvmField
    val recurringDay = MutableLiveData(124)

    // Result
    @JvmField
    val isSaved = MutableLiveData(false)

    /**
     * Starts as a default Shift and is replaced by whatever the repository returns.
     */
    @JvmField
    val savedShift = MutableLiveData(Shift())

    fun createShift(shift: Shift) {
        viewModelScope.launch {
            // The id -1, also the default of shiftId, marks a new shift: id -1 goes to
            // createShift, while an id such as 7 goes to updateShift.
            savedShift.value = if (shift.id == -1) {
                shiftRepository.createShift(shift)
            } else {
                shiftRepository.updateShift(shift)
            }
        }
    }

}
