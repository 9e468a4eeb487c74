package app.drink.statistics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.CallbackObserver
import app.coroutine2.ProcessRepository
import app.coroutine2.ProcessRecord
import app.progress2.DrinkDataManager
import app.progress2.ProgressData
import app.session.AccountManager
import app.util3.DateUtils
import app.util3.LocaleUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import process.api.ProcessDeleteRequestBody
import java.text.SimpleDateFormat
import java.time.LocalDate

class WeekViewModel : ViewModel() {

    // Most recent Sunday (today if it is Sunday)
    private val startDate = LocalDate.now().let { it.minusDays((it.dayOfWeek.value % 7).toLong()) }

    /**
     * dayOfWeek.value runs from 1 (Monday) to 7 (Sunday), so % 7 subtracts 3 days on a Wednesday
     * and 0 on a Sunday.
     */
    val weekStartState = MutableStateFlow(startDate)
    val weekStartLive = weekStartState
    val dayCountState = MutableStateFlow(0)
    val dayCountLive = dayCountState
    val weekDaysState = MutableStateFlow(emptyMap<Int, ProgressData>())
    val weekDaysLive = weekDaysState
    val completedCountState = MutableStateFlow(0)
    val completedCountLive = completedCountState
    val totalCountState = MutableStateFlow(0)
    val totalCountLive = totalCountState
    val goalCountState = MutableStateFlow(0)
    val goalCountLive = goalCountState
    val todayCheckedState = MutableStateFlow(false)
    val todayCheckedLive = todayCheckedState

    val recordObserver = CallbackObserver(this, 3)

    /**
     * Property initialisers and init run in declaration order, so recordObserver must stay above
     * this block. If it moved below, observeForever would receive it before it is assigned.
     */
    init {
        loadWeek(weekStartLive.value)
        DrinkDataManager.changeNotifier.observeForever(recordObserver)
    }

    /**
     * These flows re-emit only when weekStartLive changes. They read dayCountLive and
     * todayCheckedLive at that moment and ignore later updates to them.
     */
    val weekStatusFlow = weekStartLive.map { dayCountLive.value }.stateIn(
        CoroutineScope(Dispatchers.Main),
        SharingStarted.Eagerly, false
    )
    val weekLoadingFlow = weekStartLive.map { todayCheckedLive.value }.stateIn(
        CoroutineScope(Dispatchers.Main),
        SharingStarted.Eagerly, false
    )

    /**
     * This must remove the same instance registered with observeForever in init.
     */
    override fun onCleared() {
        DrinkDataManager.changeNotifier.removeObserver(recordObserver)
    }

    companion object {
        fun formatDate(localDate: LocalDate): String {
            val dayIndex = with(DateUtils) { localDate.toDayIndex() }
            val date = DateUtils.dayIndexToDate(dayIndex)
            val locale = LocaleUtils.getSupportedLocale()
            val sdf = SimpleDateFormat("MMM d, yyyy", locale)
            return sdf.format(date)
        }
    }

    suspend fun checkInDay(dayIndex: Int): Boolean {
        // Today's records are handled by syncRecords. Other days are deleted on the server first
        // when logged in.
        if (DateUtils.getTodayIndex() == dayIndex) {
            return syncRecords()
        } else if (AccountManager.isLogin()) {
            // todayCheckedState is true only while the server delete is pending. A failed delete
            // returns before any local data changes.
            todayCheckedState.value = true
            val delete = ProcessRepository.deleteRecord(
                ProcessDeleteRequestBody(day = dayIndex, deleteTarget = true, recordList = emptyList())
            )
            todayCheckedState.value = false
            if (!delete) return false
        }

        // The local delete, reload, notification and week reload run only after a server success,
        // or straight away when logged out.
        DrinkDataManager.deleteLocalRecords(dayIndex)
        DrinkDataManager.getOrLoadRecord(dayIndex, true)
        DrinkDataManager.changeNotifier.value = Unit
        loadWeek(weekStartLive.value)

        return true
    }

    suspend fun syncRecords(): Boolean {
        val todayIndex = DateUtils.getTodayIndex()

        if (AccountManager.isLogin()) {
            todayCheckedState.value = true

            // Today's local records are read here, before deleteDayRecords removes them, so the
            // server request can carry them.
            val db = DrinkDataManager.localRecords(todayIndex)
            DrinkDataManager.getOrLoadRecord(todayIndex, true)
            DrinkDataManager.changeNotifier.value = Unit

            val process = db.map { item ->
                ProcessRecord.Record(
                    progress = item.progress,
                    recordTime = item.recordTime
                )
            }
            val delete = ProcessRepository.deleteRecord(
                ProcessDeleteRequestBody(day = todayIndex, deleteTarget = false, recordList = process)
            )
            todayCheckedState.value = false
            if (!delete) return false
        }

        DrinkDataManager.deleteLocalRecords(todayIndex)
        DrinkDataManager.getOrLoadRecord(todayIndex, true)
        DrinkDataManager.changeNotifier.value = Unit
        loadWeek(weekStartLive.value)

        return true
    }

    /**
     * Each call launches its own loader, so overlapping calls can finish in any order and the last
     * to finish sets the state.
     */
    fun loadWeek(date: LocalDate) {
        val scope = viewModelScope
        scope.launch {
            WeekStatsLoader(viewModel = this@WeekViewModel, date = date).run()
        }
    }
}
