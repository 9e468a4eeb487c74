/*
 * Drives a unit picker that offers built-in units plus a custom entry. It also keeps a
 * most-recently-used list of up to four units, saved as JSON in settings. The list is read once at
 * construction and rewritten on every toggle.
 */
package app.alarm.edit

import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import app.core.GsonHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UnitPickerViewModel(
    private val initUnit: GoalCountUnit
) : ViewModel() {
    private val unitState = MutableStateFlow(initUnit)
    val unitFlow = unitState.asStateFlow()

    val unitOptionsFlow: StateFlow<List<GoalCountUnit>>
    private val dialogShownState = MutableStateFlow(false)
    val dialogShownFlow = dialogShownState.asStateFlow()
    private val searchTextState = MutableStateFlow("")
    val searchTextFlow = searchTextState.asStateFlow()

    private val selectedUnitsState: MutableStateFlow<List<GoalCountUnit>>
    val selectedUnitsFlow: StateFlow<List<GoalCountUnit>>

    init {
        // Each map entry becomes a default unit, with the key as its text and the value as its
        // string resource id; the casts throw if the map holds other types. The customize option
        // is always appended last.
        val defaultUnits =
            HabitHelperSettings.getLazyMap().entries.map { (name, unitIndex) ->
                GoalCountUnit(type = GoalUnitKind.Default, unitResId = unitIndex as Int, unitString = name as String)
            } + GoalCountUnit(type = GoalUnitKind.Customize)
        // The option list is fixed for the life of this view model.
        unitOptionsFlow = MutableStateFlow(defaultUnits).asStateFlow()

        val gson = GsonHolder.gson
        val savedUnitsJson = HabitHelperSettings.goalRecentUnits
        var savedUnits: List<GoalCountUnit>? = null
        // Stored JSON that is null or blank leaves savedUnits null.
        if (!savedUnitsJson.isNullOrBlank()) {
            try {
                savedUnits = gson.fromJson(
                    savedUnitsJson,
                    object : TypeToken<List<GoalCountUnit>>() {}.type
                )
            } catch (e: Exception) {
            }
        }

        selectedUnitsState =
            MutableStateFlow(savedUnits ?: emptyList())
        selectedUnitsFlow = selectedUnitsState.asStateFlow()
    }

    fun toggleUnit(unit: GoalCountUnit) {
        // Most recently used unit first, keeping at most four entries.
        val selectedUnits = listOf(unit) + (selectedUnitsFlow.value
            .filter { it != unit })
        // With recent list [A, B, C, D], toggling C gives [C, A, B, D], and toggling E gives [E,
        // A, B, C], dropping D. A unit is never removed by toggling.
        val unitList = selectedUnits.take(4)
        this.selectedUnitsState.value = unitList
        val gson = GsonHolder.gson
        val newUnitsJson = gson.toJson(unitList)
        // Writes the same list shape that init reads back, so the order carries over to the next
        // view model.
        HabitHelperSettings.goalRecentUnits = newUnitsJson
    }
}
