package app.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.ProjectRepository
import app.data.repository.ReportRepository
import com.bravera.dorrizo.model.Option
import dorrizo.session.SessionManager

/**
 * Shares its repositories and session with the top-level report coroutines, which reach them
 * through this view model.
 */
class ReportViewModel(val reportRepository :ReportRepository,
                      val projectRepository:ProjectRepository,
                      val sessionManager: SessionManager) : ViewModel() {

    companion object{
    }

    val options : MutableLiveData<List<Option>> = MutableLiveData(listOf())

    val selectedOption : MutableLiveData<Option> = MutableLiveData(Option())

    val reports : MutableLiveData<List<Option>> = MutableLiveData(listOf())

    val pins : MutableLiveData<List<Option>> = MutableLiveData(listOf())

    val selectedPosition : MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Both indices start at -1, which is never a valid list position.
     */
    val pinIndex : MutableLiveData<Int> = MutableLiveData(-1)
    val reportIndex : MutableLiveData<Int> = MutableLiveData(-1)





    fun resetStates(){
        reports.value = listOf()
        pins.value = listOf()
        // A reset uses -2, not the initial -1, so a reset state can be told apart from a never-set
        // one.
        pinIndex.value = -2
        reportIndex.value = -2
    }

}
