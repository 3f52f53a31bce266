package app.report

import android.app.DownloadManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ProjectRepository
import app.data.repository.ReportRepository
import com.bravera.dorrizo.model.Option
import dorrizo.session.SessionManager
import kotlinx.coroutines.launch

/**
 * Shares its repositories and session with the top-level report coroutines, which reach them
 * through this view model.
 */
class ReportViewModel(val reportRepository :ReportRepository,
                      val projectRepository:ProjectRepository,
                      val sessionManager: SessionManager) : ViewModel() {

    companion object{
    }

    @JvmField
    val options : MutableLiveData<List<Option>> = MutableLiveData(listOf())

    @JvmField
    val selectedOption : MutableLiveData<Option> = MutableLiveData(Option())

    @JvmField
    val states : MutableLiveData<List<Option>> = MutableLiveData(listOf())

    val pins : MutableLiveData<List<Option>> = MutableLiveData(listOf())

    val dateField : MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Both start at -1, which no state option has as its id. reportIndex is only ever set, here and
     * in reset(); nothing reads it.
     */
    @JvmField
    val stateId : MutableLiveData<Int> = MutableLiveData(-1)
    val reportIndex : MutableLiveData<Int> = MutableLiveData(-1)

    /**
     * Which selection the single-selection screen is open for: 2 state, 3 pin. Null until one
     * opens.
     */
    @JvmField
    val selectionType : MutableLiveData<Int> = MutableLiveData()

    /**
     * The chosen pin's id; null until one is chosen.
     */
    @JvmField
    val pin : MutableLiveData<Int> = MutableLiveData()

    fun loadPins() {
        viewModelScope.launch { app.report.loadPins(this@ReportViewModel) }
    }

    fun download(fileName: String, url: String, downloadManager: DownloadManager) {
        viewModelScope.launch { downloadReport(this@ReportViewModel, url, fileName, downloadManager) }
    }



    fun reset(){
        states.value = listOf()
        pins.value = listOf()
        // A reset uses -2, not the initial -1, so a reset state can be told apart from a never-set
        // one.
        stateId.value = -2
        reportIndex.value = -2
    }

}
