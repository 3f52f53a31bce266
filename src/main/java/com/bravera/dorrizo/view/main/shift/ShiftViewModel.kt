package com.bravera.dorrizo.view.main.shift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ShiftRepository
import app.data.repository.getShifts
import com.bravera.dorrizo.model.Shift
import kotlinx.coroutines.launch

class ShiftViewModel(private val shiftRepository: ShiftRepository) : ViewModel() {

    /**
     * Indexed by tab; tab must be 0, 1 or 2.
     */
    val shiftLists = List(3) { MutableLiveData<List<Shift>>(mutableListOf()) }

    // Separate loading flags for each tab.
    private val loadingFlags = MutableLiveData(mutableListOf(false, false, false))

    fun loadShifts(tab: Int) {
        // A tab already loading is skipped, so each tab runs one request at a time.
        if (isLoading(tab)) return
        setLoading(tab, true)

        viewModelScope.launch {
            val flags = loadingFlags.value
            val shifts = shiftRepository.getShifts(tab)
            // A reset replaced the flags while this request ran: its shifts are stale and the
            // flag of this tab is the new request's.
            if (flags !== loadingFlags.value) return@launch
            setLoading(tab, false)
            shiftLists[tab].value = shifts.toMutableList()
        }
    }

    fun setLoading(tab: Int, loading: Boolean) {
        // Changes the list in place; observers are not notified.
        loadingFlags.value?.set(tab, loading)
    }

    fun isLoading(tab: Int): Boolean {
        return loadingFlags.value?.get(tab) == true
    }

    fun reset() {
        shiftLists.forEach { list ->
            list.value = mutableListOf()
        }
        loadingFlags.value = mutableListOf(false, false, false)
    }
}
