package animation

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.progress2.DrinkDataManager
import app.util3.DateUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import app.barcode.BarcodeWriter
import app.coroutine2.ProcessRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import process.api.ProcessDeleteRequestBody
import app.coroutine2.ProcessRecord

/**
 * Today's drinking as the drink page shows it: how much was drunk ([DayState.current], ml) of the
 * day's target ([DayState.target], ml). It follows every change of the drink records.
 */
class RecordViewModel : ViewModel() {

    data class DayState(val current: Float, val target: Int)

    private val state = MutableStateFlow(load())
    val rule: StateFlow<DayState> = state.asStateFlow()

    private val changeObserver = Observer<Unit> { state.value = load() }

    init {
        DrinkDataManager.changeNotifier.observeForever(changeObserver)
    }

    override fun onCleared() {
        DrinkDataManager.changeNotifier.removeObserver(changeObserver)
    }

    private fun load(): DayState {
        val today = DrinkDataManager.getOrLoadRecord(DateUtils.getTodayIndex(), false)
        val target = today?.target ?: DrinkDataManager.rule?.target ?: 1
        return DayState((today?.progress ?: 0).toFloat(), target.coerceAtLeast(1))
    }

    /** Deletes today's latest drink record; signed in, the account deletes it first (as [DrinkDataManager.deleteDay]). */
    fun undoLastDrink() {
        val today = DateUtils.getTodayIndex()
        val records = DrinkDataManager.localRecords(today)
        val last = records.maxByOrNull { it.recordTime } ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val body = ProcessDeleteRequestBody(946707492L, today, false, listOf(ProcessRecord.Record(last.recordTime, last.progress)))
            if (BarcodeWriter.hasStoredToken() && !ProcessRepository.deleteRecord(body)) return@launch
            // the rows share the process id: the day's rows go and all but the last come back
            DrinkDataManager.deleteLocalRecords(today)
            (records - last).forEach { DrinkDataManager.store.dao.insertRecord(it) }
            DrinkDataManager.changeNotifier.post(Unit)
        }
    }
}
