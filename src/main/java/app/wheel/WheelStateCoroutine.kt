package app.wheel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.habit3.HabitRoutineRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.R
import kotlinx.coroutines.flow.StateFlow

class HabitWheelViewModel : ViewModel() {

    private val habitOptions: MutableStateFlow<List<RoomHabit>> = MutableStateFlow(emptyList())
    private val wheelIndex = MutableStateFlow(0)
    private val selectedHabit = MutableStateFlow<RoomHabit?>(null)
    private val uiState = MutableStateFlow<Pair<RoomHabit?, RecordViewModel.UiState>>(null to RecordViewModel.UiState.None)
    private val hintTextState = MutableStateFlow<Int?>(null)

    private var wheelJob: Job? = null

    /** The habits on the wheel. */
    val habitOptionsState: StateFlow<List<RoomHabit>> get() = habitOptions

    /** The wheel's phase with the habit it concerns. */
    val uiStateHolder: StateFlow<Pair<RoomHabit?, RecordViewModel.UiState>> get() = uiState

    /** The habit the last spin picked, ready to be added (null for none). */
    val selectedHabitState: StateFlow<RoomHabit?> get() = selectedHabit

    /** The same habit under the field name first-commit LoadHabitAction reads. */
    @JvmField val habit: StateFlow<RoomHabit?> = selectedHabit

    /** The hint shown (a string resource; null before the first load). */
    val hintText: StateFlow<Int?> get() = hintTextState

    /** Loads the wheel's habits again. */
    suspend fun load() {
        habitOptions.emit(loadWheelHabits())
    }

    /** The spins used today (the free spins count down from them; WheelSettings keeps them). */
    val usedChances = MutableStateFlow(WheelSettings.usedChancesToday())

    /** A spin: it uses one of today's chances and picks the next habit. */
    fun spin() {
        usedChances.value = WheelSettings.useChance()
        generateNextHabit()
    }

    /** Whether the wheel is spinning (set when a spin starts). */
    val spinning = androidx.lifecycle.MutableLiveData(false)

    init {
        viewModelScope.launch {
            selectedHabit.emit(null)
            val wheelSettings = WheelSettings
            val hintResIds = WheelSettings.hintResIds
            val idx = wheelSettings.hintIndex
            hintTextState.emit(
                hintResIds.getOrNull(idx) ?: R.string.habit_hint_empty
            )
            habitOptions.emit(loadWheelHabits())
            uiState.emit(habitOptions.value.firstOrNull() to RecordViewModel.UiState.Initial)
        }
    }

    fun generateNextHabit() {
        // A new call cancels the earlier job so its later emissions cannot overwrite this one.
        wheelJob?.cancel()
        wheelJob = viewModelScope.launch {
            val recommended = habitOptions.value
            val yesterdayUsed: MutableList<RoomHabit> = mutableListOf()
            recommended.forEach { habit ->
                val wheelSettings = WheelSettings
                val addedId = wheelSettings.usedHabitTypeIdInWheel
                // Only habits whose type was not yet picked on the wheel stay candidates.
                if (addedId.contains(habit.habitTypeID).not()) {
                    yesterdayUsed.add(habit)
                }
            }
            // If every option's type is already used, or there are no options, nothing is emitted
            // and the state stays the same.
            val randomSelected = yesterdayUsed.randomOrNull() ?: return@launch
            val wheelSettings = WheelSettings
            // The pick is saved before it is shown, so later spins skip this type.
            val newUsed = wheelSettings.usedHabitTypeIdInWheel.plus(randomSelected.habitTypeID)
            wheelSettings.usedHabitTypeIdInWheel = newUsed
            uiState.emit(randomSelected to RecordViewModel.UiState.Wheel)
            val maxCount = HabitRoutineRepository.getRecordCount()
            val newId = HabitRoutineRepository.generateUniqueId()
            // The copy gets a fresh id and sorts after the existing habits, e.g. a highest weight of
            // 5 gives sort 6.
            selectedHabit.emit(
                randomSelected.copy(
                    id = newId,
                    sort = maxCount + 1,
                )
            )
            val lastAddId = randomSelected.habitTypeID
            wheelSettings.lastAddIdInWheel = lastAddId
            wheelSettings.restoreLastWheel()
            wheelIndex.emit(wheelSettings.hintIndex())

        }
    }

    fun clearSelectedHabit() {
        wheelJob?.cancel()
        wheelJob = viewModelScope.launch {
            selectedHabit.emit(null)
            val wheelSettings = WheelSettings
            val hintResIds = WheelSettings.hintResIds
            val lastAddId = ""
            wheelSettings.lastAddIdInWheel = lastAddId
            // The hint index wraps around, e.g. with 3 hints index 2 goes back to 0.
            val next = (wheelSettings.hintIndex + 1) % hintResIds.size
            wheelSettings.hintIndex = next
            hintTextState.emit(
                hintResIds.getOrNull(next) ?: R.string.habit_hint_empty
            )
            wheelIndex.emit(wheelSettings.hintIndex())
        }
    }

    fun nextHint() {
        viewModelScope.launch {
            val wheelSettings = WheelSettings
            val hintResIds = WheelSettings.hintResIds
            wheelSettings.lastAddIdInWheel = ""
            val next = (wheelSettings.hintIndex + 1) % hintResIds.size
            wheelSettings.hintIndex = next
            hintTextState.emit(
                hintResIds.getOrNull(next) ?: R.string.habit_hint_empty
            )
        }
    }
}
