package editor

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.alarm.edit.EditGoalNumberArgs
import app.alarm.edit.EditGoalUnitArgs
import app.alarm.edit.EditGoalUnitDialog
import app.alarm.edit.EnterGoalNumberFragment
import app.alarm.edit.GoalCountSetting
import app.alarm.edit.GoalCountUnit
import app.alarm.edit.GoalSettings
import app.alarm.edit.GoalType
import app.core.WeakHolder
import app.dialog.BaseDialogFragment.Companion.show2
import app.routine.edit.RoutineEditViewModel
import guide.GuideState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import theme.ColorScheme
import java.lang.ref.WeakReference

/** How the goal editor was opened. */
class EditGoalArgs(val isOnboarding: Boolean)

/**
 * The goal editor: the goal being edited (on or off, timer or count, unit and target), starting
 * from [initial]. Counts, units, hours and minutes are entered in their own dialogs, whose results
 * come back through the activity's fragment results.
 */
class EditGoalViewModel(
    host: Fragment?,
    private val initial: GoalSettings,
    val args: EditGoalArgs,
) : ViewModel() {
    private val hostRef = WeakReference(host)

    val uiState = MutableStateFlow(initial)

    /** The count goal: target and unit (a timer goal shows the count it would start from). */
    val goalAmount: StateFlow<GoalCountSetting> =
        uiState.map { it.countSetting() }.stateIn(viewModelScope, SharingStarted.Eagerly, initial.countSetting())

    /** The timer goal in minutes. */
    val timerMinutes: StateFlow<Int> =
        uiState.map { it.timerMinutes() }.stateIn(viewModelScope, SharingStarted.Eagerly, initial.timerMinutes())

    /** The goal type being chosen; setting it switches the goal to that type. */
    val modeState = MutableStateFlow(initial.type)

    init {
        viewModelScope.launch { modeState.collect { selectType(it) } }
    }

    private var saving = false

    fun isSaving(): Boolean = saving

    fun setEnabled(enabled: Boolean) {
        uiState.value = uiState.value.copy(switch = enabled)
    }

    /** Switches between a timer and a count goal; the target starts at the type's default. */
    fun selectType(type: GoalType) {
        modeState.value = type
        val state = uiState.value
        if (state.type == type) return
        uiState.value =
            when (type) {
                GoalType.Timer -> state.copy(type = type, unit = null, target = DEFAULT_TIMER_MINUTES)
                else -> state.copy(type = type, unit = state.unit ?: GoalCountUnit(), target = DEFAULT_COUNT)
            }
    }

    /** Back to the goal the editor started with. */
    fun discardChanges() {
        uiState.value = initial
        modeState.value = initial.type
    }

    fun editGoalCount(amount: GoalCountSetting) {
        enterNumber(2131952844, amount.target, 1, MAX_COUNT, amount.unit) { number ->
            uiState.value = uiState.value.copy(target = number)
        }
    }

    fun editGoalUnit(amount: GoalCountSetting) {
        val activity = WeakHolder.instance?.get() ?: return
        val host = hostRef.get() ?: return
        activity.supportFragmentManager.setFragmentResultListener(EditGoalUnitDialog.activityKey, host) { _, bundle ->
            @Suppress("DEPRECATION")
            val unit = bundle.getParcelable<GoalCountUnit>("unit") ?: return@setFragmentResultListener
            uiState.value = uiState.value.copy(unit = unit)
        }
        EditGoalUnitDialog().show2(bundleOf("args" to EditGoalUnitArgs(amount.unit, color())))
    }

    fun editHours(hours: Int, minutes: Int) {
        enterNumber(2131952841, hours, 0, 23, null) { newHours ->
            uiState.value = uiState.value.copy(target = newHours * 60 + minutes)
        }
    }

    fun editMinutes(minutes: Int, hours: Int) {
        enterNumber(2131952842, minutes, 0, 59, null) { newMinutes ->
            uiState.value = uiState.value.copy(target = hours * 60 + newMinutes)
        }
    }

    /** Marks the save of the goal as running, so the sheet ignores a second confirm or back. */
    fun setSaving(value: Boolean) {
        saving = value
    }

    private fun color(): ColorScheme =
        hostRef.get()?.let { host ->
            ViewModelProvider(host.requireActivity())[RoutineEditViewModel::class.java].theme.value
        } ?: ColorScheme.BLUE

    private fun enterNumber(titleRes: Int, value: Int, min: Int, max: Int, unit: GoalCountUnit?, onNumber: (Int) -> Unit) {
        val activity = WeakHolder.instance?.get() ?: return
        val host = hostRef.get() ?: return
        activity.supportFragmentManager.setFragmentResultListener(NUMBER_RESULT, host) { _, bundle ->
            if (bundle.getInt("type") == 1) onNumber(bundle.getInt("number"))
        }
        val numberArgs = EditGoalNumberArgs(titleRes, value, min, max, 0, color(), unit, false, false, false)
        EnterGoalNumberFragment().show2(bundleOf("args" to numberArgs))
    }

    companion object {
        private const val NUMBER_RESULT = "EnterGoalNumber"
        private const val DEFAULT_TIMER_MINUTES = 30
        private const val DEFAULT_COUNT = 1
        private const val MAX_COUNT = 9999

        /** The editor for [fragment], starting from the goal of the habit the activity is editing. */
        fun factory(fragment: Fragment): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val shared = ViewModelProvider(fragment.requireActivity())[RoutineEditViewModel::class.java]
                    return EditGoalViewModel(fragment, shared.goalState.value, EditGoalArgs(GuideState.isInGuide())) as T
                }
            }
    }
}

private fun GoalSettings.countSetting(): GoalCountSetting =
    GoalCountSetting(if (type == GoalType.Count) target else 1, unit ?: GoalCountUnit())

private fun GoalSettings.timerMinutes(): Int = if (type == GoalType.Timer) target else 30

/** The recent goals the user set (JSON list of [GoalCountSetting]). */
object GoalPreferences {
    private val store = app.common.createPreferenceStore("goal_preferences")

    var recentGoals: String?
        get() = store.getString("recent_goals", null)
        set(value) {
            store.putString("recent_goals", value)
        }
}
