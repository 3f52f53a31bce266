package app.view.shift.form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ShiftRepository
import com.bravera.dorrizo.model.Project
import com.bravera.dorrizo.model.Shift
import kotlinx.coroutines.launch

class ShiftFormViewModel(private val shiftRepository: ShiftRepository) : ViewModel() {

    val isLoading = MutableLiveData(false)

    // Project
    val projectId = MutableLiveData(-1)
    val breakMinutes = MutableLiveData(0)
    val overtimeMinutes = MutableLiveData(0)
    val note = MutableLiveData("")
    val project = MutableLiveData(Project())
    val date = MutableLiveData("")
    val startTime = MutableLiveData("")
    val endTime = MutableLiveData("")
    val location = MutableLiveData("")

    val employeeNames = MutableLiveData<List<String>>(arrayListOf())
    val color = MutableLiveData(124)

    // Result
    val isSaved = MutableLiveData(false)

    /**
     * Replaced by the repository's result after each create or update.
     */
    val shiftDraft = MutableLiveData(Shift())

    fun createShift(shift: Shift) {
        viewModelScope.launch {
            // An id of -1 marks a shift not stored yet, so it is created; any other id updates the
            // existing record.
            shiftDraft.value = if (shift.id == -1) {
                shiftRepository.createShift(shift)
            } else {
                shiftRepository.updateShift(shift)
            }
        }
    }

}
