package app.alarm.edit

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.core.GsonHolder
import app.core.WeakHolder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * State of the goal-unit picker: the recently used units and all preset units (plus the
 * "customize" entry), the unit picked so far, and the search panel where a custom unit is typed.
 * Saving remembers the unit among the recent ones and hands it to the editor as the fragment
 * result "EditGoalUnit" (key "unit").
 */
class EditGoalUnitViewModel(args: EditGoalUnitArgs) : ViewModel() {
    val initialUnit: GoalCountUnit = args.initUnit

    val unitState = MutableStateFlow(initialUnit)
    val selectedUnitFlow: StateFlow<GoalCountUnit> = unitState

    val dialogShownState = MutableStateFlow(false)
    val dialogShownFlow: StateFlow<Boolean> = dialogShownState

    val searchTextState = MutableStateFlow("")
    val searchTextFlow: StateFlow<String> = searchTextState

    private val recentUnits: List<GoalCountUnit> = runCatching {
        GsonHolder.gson.fromJson<List<GoalCountUnit>>(
            HabitHelperSettings.goalRecentUnits,
            object : TypeToken<List<GoalCountUnit>>() {}.type,
        )
    }.getOrNull().orEmpty()

    private val presetUnits: List<GoalCountUnit> =
        HabitHelperSettings.getLazyMap().entries.map { (name, resId) ->
            GoalCountUnit(GoalUnitKind.Default, resId as Int, name as String)
        } + GoalCountUnit(GoalUnitKind.Customize)

    /** The unit groups shown, each as a titled section; the recent group only when it has units. */
    val groupsFlow: StateFlow<List<GoalCountUnitGroup>> = MutableStateFlow(
        if (recentUnits.isEmpty()) listOf(GoalCountUnitGroup.UnitSelection) else GoalCountUnitGroup.entries.toList()
    )

    /** The units of each group. */
    val unitFlow: StateFlow<Map<GoalCountUnitGroup, List<GoalCountUnit>>> = MutableStateFlow(
        mapOf(GoalCountUnitGroup.Recently to recentUnits, GoalCountUnitGroup.UnitSelection to presetUnits)
    )

    init {
        // Text typed in the search panel becomes the picked custom unit.
        viewModelScope.launch {
            searchTextState.collect { text ->
                if (text.isNotBlank()) unitState.value = GoalCountUnit(GoalUnitKind.Custom, 0, text.trim())
            }
        }
    }

    /** Keeps [unit] first among the (at most four) recent units and returns it to the editor. */
    fun save(unit: GoalCountUnit) {
        val recents = (listOf(unit) + recentUnits.filter { !it.isSameUnit(unit) }).take(4)
        HabitHelperSettings.goalRecentUnits = GsonHolder.gson.toJson(recents)
        WeakHolder.instance?.get()?.supportFragmentManager
            ?.setFragmentResult(EditGoalUnitDialog.activityKey, bundleOf("unit" to unit))
    }

    class Factory(private val args: EditGoalUnitArgs) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = EditGoalUnitViewModel(args) as T
    }
}
