/*
 * Holds one habit item's state for one day and writes its changes back through
 * HabitRoutineRepository. Construction loads the record's finished flag and subtasks. It also
 * registers an observer on the repository's widget refresh count, which onCleared removes.
 * syncCompletion steps lastCount by one and saves it, while toggleSubtask rewrites the record's
 * finished subtask ids. The secondary constructor serves the goal timer, whose clock ticks
 * elapsedSeconds up to totalSeconds in viewModelScope, and the aliases near the end let onCheckbox
 * drive the same busy, count and finished flows and store its job.
 */
package app.habit.detail

import alarm.schedule.repeat.RecordStatus
import alarm.schedule.repeat.SubtaskData
import alarm.schedule.repeat.SubtaskRef
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.CallbackObserver
import app.context.AppContext
import habit.model.HabitItemData
import app.habit3.HabitRoutineRepository
import app.sync.onCheckbox
import app.util3.DateUtils
import life.enerjoy.alarm.app.AlarmApplication
import app.util.Helpers
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import toast.ToastUtils
import life.enerjoy.alarm.schedule.db.id

class HabitItemViewModel(
    var itemData: HabitItemData,
    val recordType: Int,
) : ViewModel() {
    /**
     * Job of the running timed completion, also reachable as launchedTask; stop cancels it.
     */
    var launchedJob: Job? = null

    /**
     * Registered with observeForever in init, so it stays attached until onCleared removes it;
     * without that removal the LiveData keeps a reference to this model.
     */
    private val observer = CallbackObserver(this, 10)

    private val _subtasks = MutableStateFlow<List<SubtaskData>>(emptyList())
    val subtasks: StateFlow<List<SubtaskData>> = _subtasks

    /**
     * Last count saved or seen: it starts from the record's cycleTarget, or 0 with no record, is
     * stepped by syncCompletion, written by updateRecord and compared by refreshIfChanged.
     */
    private var lastCount = itemData.record?.cycleTarget ?: 0

    private val _count = MutableStateFlow(lastCount)
    val countFlow: StateFlow<Int> = _count.asStateFlow()

    private val _duration = MutableStateFlow(
        itemData.record?.duration ?: itemData.habit.duration
    )
    val durationFlow: StateFlow<Int> = _duration.asStateFlow()

    private val _busyState = MutableStateFlow<Boolean>(false)
    val busyFlow: StateFlow<Boolean> = _busyState.asStateFlow()

    /**
     * Last seen finished state, kept apart from _finished so refreshIfChanged can tell when the
     * flow moved; loadRecord updates only the flow.
     */
    private var finished = itemData.record?.finishStatus == RecordStatus.Finished
    private val _finished = MutableStateFlow(finished)
    val finishedFlow: StateFlow<Boolean> = _finished.asStateFlow()

    private val _saving = MutableStateFlow(false)
    val savingFlow: StateFlow<Boolean> = _saving.asStateFlow()

    private val _refresh = MutableStateFlow(false)
    val refreshFlow: StateFlow<Boolean> = _refresh.asStateFlow()

    val _dialogState = MutableStateFlow(false)
    val dialogFlow: StateFlow<Boolean> = _dialogState.asStateFlow()

    /**
     * Kotlin runs initializers in declaration order, so this block runs before the goal timer
     * fields below exist and nothing called from here may touch them.
     */
    init {
        HabitRoutineRepository.widgetRefreshCount.observeForever(observer)
        loadRecord(null)
    }

    /** The goal timer's model (GoalTimerFragment, record type 2): its clock runs from the start. */
    constructor(item: HabitItemData) : this(item, 2) {
        // The secondary constructor body runs after every property initializer, so goal,
        // totalSeconds and elapsedSeconds are set before the clock starts.
        setRunning(true)
    }

    // The goal timer: the goal's minutes counted a second at a time from the minutes already done.
    val goal = MutableStateFlow(itemData.record?.goalTarget ?: itemData.habit.getGoalTarget())
    /**
     * Derived once from goal: a 30-minute goal gives 1800 seconds, and 10 minutes already done
     * start elapsedSeconds at 600, leaving 1200 ticks.
     */
    val totalSeconds = MutableStateFlow(goal.value * 60)
    val elapsedSeconds = MutableStateFlow((itemData.record?.goalProcess ?: 0) * 60)
    val running = MutableStateFlow(false)
    val completed = MutableStateFlow(false)
    val note = MutableStateFlow("")
    val sessionEnded = MutableStateFlow(false)
    val closeRequested = MutableStateFlow(false)
    private var clock: Job? = null

    /** Starts or pauses the clock; reaching the goal completes it and ends the session. */
    fun setRunning(on: Boolean) {
        running.value = on
        // Cancelling the previous clock first keeps a single loop; a repeated setRunning(true)
        // would otherwise count two seconds per second.
        clock?.cancel()
        if (!on) return
        clock = viewModelScope.launch {
            // If elapsed already reaches the total, the loop is skipped and the goal completes at
            // once.
            while (elapsedSeconds.value < totalSeconds.value) {
                delay(1000)
                elapsedSeconds.value += 1
            }
            running.value = false
            completed.value = true
            sessionEnded.value = true
        }
    }

    /** Leaves the timer: the clock stops, the session ends and the screen closes. */
    fun quit() {
        setRunning(false)
        // completed is left as it was, so quitting before the goal ends the session without
        // marking it completed.
        sessionEnded.value = true
        closeRequested.value = true
    }

    // Flags a refresh when the count or finished state differs from the last seen values.
    fun refreshIfChanged() {
        if (lastCount == _count.value && finished == _finished.value) {
            return
        }
        // The snapshot moves forward before flagging, so a repeated call with no new change
        // returns early.
        lastCount = _count.value
        finished = _finished.value
        _refresh.value = true
    }

    // The states the check-box toggle (onCheckbox, app/sync/HabitSyncCoroutine.kt) and its tick read.
    val progressState get() = _busyState
    val pendingState = MutableStateFlow(false)
    val finishedState get() = _finished
    val countState get() = _count
    val durationState get() = _duration
    /**
     * Delegates to launchedJob through a property reference, so both names read and write the same
     * Job.
     */
    var launchedTask by this::launchedJob

    /** A timed completion starts: the count ticks up once a second until the duration, busy meanwhile. */
    fun start() = onCheckbox(viewModelScope, this, false)

    /** The timed completion ends; with [complete] it counts as one increase. */
    fun stop(complete: Boolean) {
        launchedJob?.cancel()
        _busyState.value = false
        // A stop without complete leaves lastCount and the saved record unchanged.
        if (complete) syncCompletion(true)
    }

    override fun onCleared() {
        HabitRoutineRepository.widgetRefreshCount.removeObserver(observer)
        // Still busy means a timed completion was cut short; it is saved as one increase in a
        // fresh main scope because viewModelScope is already cancelled when onCleared runs.
        if (_busyState.value) {
            syncCompletionIn(CoroutineScope(Dispatchers.Main.immediate), true)
        }
    }

    fun reloadRecords() {
        viewModelScope.launch {
            val records = HabitRoutineRepository.getRecords(
                itemData.dayInt,
                listOf(itemData.habit.id),
                true
            )
            // An empty result does not clear the state, since loadRecord(null) falls back to
            // findRecord; otherwise only the first record is used.
            if (records.isEmpty()) {
                loadRecord(null)
            } else {
                loadRecord(records[0])
            }
        }
    }

    /**
     * @param record nullable
     */
    fun loadRecord(record: RoomHabitRecord?) {
        // A passed record wins; null triggers a synchronous findRecord lookup for this day and
        // habit.
        val r = run {
            record ?: HabitRoutineRepository.findRecord(
                itemData.dayInt,
                itemData.habit.id,
                false,
            )
        }
        _finished.value = r?.finishStatus == RecordStatus.Finished
        // A day after today shows the habit's template subtasks; today or earlier uses the
        // record's stored subtasks, and none when there is no record or it stores none.
        val sublists = if (itemData.dayInt > DateUtils.getTodayIndex()) {
            itemData.habit.getSubTasks()
        } else if (r != null) {
            r.getSublists() ?: listOf()
        } else {
            listOf()
        }
        // The list is published from a coroutine on viewModelScope, while _finished above is set
        // at once.
        viewModelScope.launch {
            _subtasks.value = sublists.map { sub ->
                SubtaskData(
                    subtask = sub.subtask,
                    isFinished = sub.status == RecordStatus.Finished,
                )
            }
        }
    }

    suspend fun toggleSubtask(subtaskId: Long): Boolean {
        if (itemData.dayInt > DateUtils.getTodayIndex()) {
            // future days
            ToastUtils.showToast(R.string.error_complete_subtask_future_date, 0, AppContext.get())
            return false
        }
        // itemData.record only supplies the day and habit id; the record is read again so the copy
        // below starts from its current fields.
        val data = itemData.record
        val r = if (data == null) {
            // A missing record throws in the main process and returns false in any other.
            if (AlarmApplication.instance.isMainProcess()) {
                throw Exception("record is null")
            }
            return false
        } else {
            HabitRoutineRepository.getRecord(data.day, data.habitID)
        }
        if (r == null) {
            if (AlarmApplication.instance.isMainProcess()) {
                throw Exception("record is null")
            }
            return false
        }
        val result = mutableListOf<SubtaskData>()
        val list = _subtasks.value
        // Only the subtask with the given id flips; an unknown id leaves the list as it is, yet it
        // is still saved.
        for (st in list) {
            val sub = st.subtask
            if (sub.id == subtaskId) {
                val status = !st.isFinished
                result += SubtaskData(sub, status)
            } else {
                result += st
            }
        }

        _subtasks.value = result

        // Only finished subtasks are stored, as their ids serialized with the repository's Gson.
        val sl = mutableListOf<SubtaskRef>()
        for (st in result) {
            if (st.isFinished) {
                sl += SubtaskRef(st.subtask.id)
            }
        }

        // The goal timer's record also keeps the higher cycle count: stored 3 and current 5 save
        // 5, stored 5 and current 3 keep 5.
        if (recordType == 2) {
            HabitRoutineRepository.updateRecord(
                r.copy(sublistFinishedIDs = HabitRoutineRepository.getGson().toJson(sl),
                cycleTarget = max(r.cycleTarget, _count.value)))
        } else {
            HabitRoutineRepository.updateRecord(
                r.copy(sublistFinishedIDs = HabitRoutineRepository.getGson().toJson(sl))
            )
        }

        return true
    }

    fun syncCompletion(increase: Boolean) = syncCompletionIn(viewModelScope, increase)

    /**
     * Reading and stepping lastCount happen inside the launched coroutine: with lastCount 2, an
     * increase saves 3 and a decrease saves 1.
     */
    private fun syncCompletionIn(scope: CoroutineScope, increase: Boolean) = scope.launch {
        val old = lastCount
        lastCount = if (increase) lastCount + 1 else lastCount - 1

        HabitRoutineRepository.updateRecord(
            itemData,
            lastCount,
            recordType,
            savedData = null,
            updateStatus = false,
            alwaysSave = true)

        HabitRoutineRepository.reminderFlow.saveCallback(itemData, lastCount)

        // Widgets refresh when the count steps away from the habit's cycleCount, such as 3 to 4 or
        // 3 to 2 with cycleCount 3, or whenever minusDay() returns 0.
        if (old == itemData.habit.cycleCount) {
            HabitRoutineRepository.updateWidgetsDelayed()
        } else if (itemData.minusDay() == 0) {
            HabitRoutineRepository.updateWidgetsDelayed()
        }
    }

    /**
     * Saves lastCount as it stands, not countFlow's value, with updateStatus true, then passes
     * check and the count to reminderFlow.
     */
    fun updateRecord(check: Boolean) = viewModelScope.launch {
        HabitRoutineRepository.updateRecord(
            itemData,
            lastCount,
            recordType,
            savedData = null,
            updateStatus = true,
            alwaysSave = true)
        HabitRoutineRepository.reminderFlow.changeAction(itemData.habit, itemData.minusDay(), check, lastCount)
        if (itemData.habit.isWidgetChanged(null)) {
            HabitRoutineRepository.updateWidgetsDelayed()
        }
        if (itemData.minusDay() == 0) {
            Helpers.updateShortcuts()
        }
    }
}
