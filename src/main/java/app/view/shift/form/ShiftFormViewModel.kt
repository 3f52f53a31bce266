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
    val isLoading = MutableLiveData(false)

    // Project
    @JvmField
    val projectId = MutableLiveData(-1)
    val breakMinutes = MutableLiveData(0)
    val overtimeMinutes = MutableLiveData(0)
    @JvmField
    val note = MutableLiveData("")
    @JvmField
    val project = MutableLiveData(Project())
    @JvmField
    val date = MutableLiveData("")
    @JvmField
    val startTime = MutableLiveData("")
    @JvmField
    val endTime = MutableLiveData("")
    @JvmField
    val endDate = MutableLiveData("")

    @JvmField
    val employeeNames = MutableLiveData<List<String>>(arrayListOf())
    @JvmField
    val color = MutableLiveData(124)

    // Result
    @JvmField
    val isSaved = MutableLiveData(false)

    /**
     * Replaced by the repository's result after each create or update.
     */
    @JvmField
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
