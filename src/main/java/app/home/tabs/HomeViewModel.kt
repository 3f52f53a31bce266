package app.home.tabs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.getAlert
import app.data.repository.ProjectRepository
import com.bravera.dorrizo.model.Alert
import kotlinx.coroutines.launch
import javax.inject.Inject

class HomeViewModel
@Inject
constructor(
    private val projectRepository: ProjectRepository
) : ViewModel() {

    // One accumulating alert list per home tab, indexed 0 to 3.
    val alertLists = mutableListOf(
        MutableLiveData<MutableList<Alert>>(ArrayList()),
        MutableLiveData<MutableList<Alert>>(ArrayList()),
        MutableLiveData<MutableList<Alert>>(ArrayList()),
        MutableLiveData<MutableList<Alert>>(ArrayList())
    )

    val loadingStates = MutableLiveData(mutableListOf(false, false, false, false))


    // Passed to the repository with every alert request. It stays null until something sets it.
    val projectId = MutableLiveData<Int?>(null)

    fun loadAlerts(tab: Int) {
        if (isLoading(tab)) return

        setLoading(tab, true)

        viewModelScope.launch {
            val flags = loadingStates.value
            // The startTime of the last loaded alert acts as the paging cursor. It is null when
            // the list is empty, so the first request starts from the beginning.
            val startTime = alertLists[tab].value?.lastOrNull()?.startTime
            val res = projectRepository.getAlert(startTime, tab, projectId.value)

            // A reset replaced the flags while this page loaded: it belongs to the cleared lists,
            // and the flag of this tab is the new request's.
            if (flags !== loadingStates.value) return@launch
            setLoading(tab, false)
            // A refresh emptied the list while this page loaded and its own load was skipped, so
            // the list is loaded again from its start instead.
            if (startTime != alertLists[tab].value?.lastOrNull()?.startTime) {
                loadAlerts(tab)
                return@launch
            }
            // Appends rather than replaces, so pages accumulate until reset.
            alertLists[tab].value?.addAll(res)
            alertLists[tab].value = alertLists[tab].value
        }
    }

    private fun setLoading(tab: Int, state: Boolean) {
        loadingStates.value?.set(tab, state)
    }

    fun isLoading(tab: Int): Boolean {
        return loadingStates.value?.get(tab) ?: false
    }

    fun reset() {
        alertLists.forEach {
            it.value?.clear()
            // Reassigning the cleared list notifies observers that it is now empty.
            it.value = it.value
        }

        // New flags let every tab fetch again, even if an earlier request has not finished; that
        // request's page is then dropped.
        loadingStates.value = mutableListOf(false, false, false, false)
    }
}
