/*
 * Fills edit-screen state by one of two paths, chosen by the constructor used. The habit path
 * copies a habit, its reminder, its subtasks and a date into a RoutineEditViewModel. The state
 * path builds health item groups from several Compose states and stores the result.
 */
package alarm.habit.edit

import app.routine.edit.EditAction
import app.routine.edit.RoutineEditViewModel
import app.habit.task.SubtaskEdit
import alarm.schedule.repeat.ReminderData
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.support2.AppUtilsKt
import callbacks.StateCallback
import config.DebugConfig
import goals.GoalSummary
import kotlinx.coroutines.launch
import life.enerjoy.alarm.schedule.db.RoomHabit
import loaders.DateSuspendLambda
import logging.EditLogger
import titles.TitleInfo
import java.time.LocalDate

/**
 * Every field is nullable because only one path's fields are set; label 1 marks the habit path and
 * label 0 the state path.
 */
class HabitLoadSuspendLambda private constructor(
    val label: Int,
    val selected: Boolean,
    val vm: RoutineEditViewModel?,
    val habit: RoomHabit?,
    val action: EditAction?,
    val date: LocalDate?,
    val reminderData: ReminderData?,
    val subtasks: ArrayList<SubtaskEdit>?,
    val name: String?,
    val checkListState: MutableState<List<String>>?,
    val items: List<*>?,
    val titleState: MutableState<TitleInfo>?,
    val position: Int,
    val isEnabledState: MutableState<Boolean>?,
    val goalState: MutableState<GoalSummary>?,
    val isSavingState: MutableState<Boolean>?,
    val cachedEmptyValue: MutableState<Any?>?,
) {
    /**
     * Sets label 1 and leaves the state-path fields null, with position 0.
     */
    constructor(
        vm: RoutineEditViewModel,
        selected: Boolean,
        habit: RoomHabit,
        action: EditAction,
        date: LocalDate,
        reminderData: ReminderData,
        subtasks: ArrayList<SubtaskEdit>,
        name: String,
    ) : this(
        1, selected, vm, habit, action, date, reminderData, subtasks, name,
        null, null, null, 0, null, null, null, null
    )

    /**
     * Sets label 0 and leaves every habit-path field null.
     */
    constructor(
        selected: Boolean,
        checkListState: MutableState<List<String>>,
        items: List<*>,
        titleState: MutableState<TitleInfo>,
        position: Int,
        isEnabledState: MutableState<Boolean>,
        goalState: MutableState<GoalSummary>,
        isSavingState: MutableState<Boolean>,
        cachedEmptyValue: MutableState<Any?>,
    ) : this(
        0, selected, null, null, null, null, null, null, null,
        checkListState, items, titleState, position, isEnabledState, goalState, isSavingState, cachedEmptyValue
    )

    suspend fun run() {
        // Any nonzero label takes the habit path, and the not-null assertions that follow rely on
        // the public constructors having set those fields.
        if (label != 0) {
            val vm = vm!!
            val habit = habit!!
            val action = action!!
            val date = date!!
            val reminderData = reminderData!!
            val subtasks = subtasks!!
            val name = name!!
            vm.isDirty = selected
            // Pending edits from an earlier load are cleared before the new values are applied.
            vm.pendingEdits.clear()

            // Initialize core state
            vm.habit = habit
            vm.editType = action
            vm.selectedDate = date
            vm.habitNameState.value = habit.name

            vm.iconState.value = habit.icon
            vm.colorState.value = habit.colorTheme
            vm.reminderState = reminderData
            vm.reminderFlow.value = reminderData
            vm.timeState.value = habit.startTime to habit.endTime
            vm.repeatState.value = habit.repeatRule
            vm.startDateState.value = habit.startDate
            vm.startDateStateAlias.value = habit.endDate
            vm.goalFlow.value = habit.goalInfo
            vm.tags = subtasks.map { it.subtask.habitID }
            vm.isSaving.value = true
            vm.tagsState.value = subtasks
            vm.habitTitle = name
            vm.listItemsState.value = vm.buildListItems()

            // A negative index such as -1 marks the habit as new; an index of zero or above marks
            // it as existing.
            vm.isNewHabit = habit.index < 0

            // For add and copy, the start date is cleared and a DateSuspendLambda is launched in
            // the view model scope, so run does not wait for it.
            if (action == EditAction.Add || action == EditAction.Copy) {
                vm.startDateState.value = null
                vm.viewModelScope.launch { DateSuspendLambda(vm, date, 8).run() }
                // Only references the logger when the flag is set
                if (DebugConfig.enabled) {
                    EditLogger
                }
            }

            // Every action except ImageAdd stops here, leaving tagsState holding the full subtask
            // list.
            if (action != EditAction.ImageAdd) {
                return
            }
            // For ImageAdd the list is emptied, then each subtask's habit ID goes to addSubtask in
            // order.
            vm.tagsState.value = emptyList()

            subtasks.forEach {
                vm.addSubtask(it.subtask.habitID)
            }
        } else {
            // Reads each state's current value once; the StateCallback receives the saving state
            // itself rather than its value.
            val isSavingState = isSavingState!!
            cachedEmptyValue!!.value = AppUtilsKt.buildHealthItemGroups(
                isEnabledState!!.value,
                goalState!!.value,
                selected,
                checkListState!!.value,
                items!!,
                titleState!!.value,
                isSavingState.value,
                StateCallback(25, isSavingState),
                position
            )
        }
    }
}
