/*
 * Keeps the title switch, goal type, timer interval and count setting of a goal as separate state
 * flows, and merges them into one settings object for the UI. The interval and the count are
 * stored apart. The merged object takes only the one that matches the current type.
 */
package app.alarm.edit

import life.enerjoy.alarm.R

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlin.math.max

class TimerSettingsViewModel(
    private val settings: GoalSettings
) : ViewModel() {
    /**
     * Starts from the saved target only when the goal is already a timer, raised to at least 1.
     * Any other type starts at 1200, so a Count goal with target 5 gives 1200.
     */
    private val intervalState =
        MutableStateFlow(if (settings.type == GoalType.Timer)
            max(settings.target, 1)
        else
            1200)
    /**
     * A Count goal keeps its target, raised to at least 1, and its saved unit, or a default
     * "times" unit when none is saved. Any other type starts at 1 time.
     */
    private val countState = MutableStateFlow(
        if (settings.type == GoalType.Count)
            GoalCountSetting(
                max(settings.target, 1),
                settings.unit ?: GoalCountUnit(type = GoalUnitKind.Default, unitResId = R.string.times, unitString = "times")
            )
        else
            GoalCountSetting(1, GoalCountUnit(type = GoalUnitKind.Default, unitResId = R.string.times, unitString = "times"))
    )
    private val modeState = MutableStateFlow(settings.type)
    private val titleState = MutableStateFlow(settings.switch)
    val intervalFlow = intervalState.asStateFlow()
    val countFlow = countState.asStateFlow()

    /**
     * Builds a fresh copy of the original settings whenever any of the four flows changes. It is
     * shared eagerly in viewModelScope, and the unmodified settings serve as its value before the
     * first merge.
     */
    val uiStateFlow = combine(
        titleState,
        modeState,
        intervalState,
        countState
    ) { enabled, type, interval, count ->
        when (type) {
            // Timer goals clear the unit, since only counts carry one.
            GoalType.Timer -> settings.copy(
                switch = enabled,
                type = GoalType.Timer,
                target = interval,
                unit = null
            )

            GoalType.Count -> settings.copy(
                switch = enabled,
                type = GoalType.Count,
                target = count.target,
                unit = count.unit
            )

            else -> throw UnsupportedOperationException()
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, settings)
}
