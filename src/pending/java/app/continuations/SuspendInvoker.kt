/*
 * Implements one suspend flow step whose behaviour depends on caseIndex. Each case casts the
 * delegate to the type that case needs and derives a result from the incoming element. It then
 * emits that result, except case 3, which forwards a whole flow. Only cases 0 and 2 have typed
 * constructors, so every other case must use the primary constructor with a matching delegate.
 */
package app.continuations

import app.challenge.ChallengeViewModel
import app.compose.FlowSources
import app.content.ContentReader
import app.detail.compose.ArgLookupFunction
import app.discover.DefaultScreenTitle
import app.discover.ScreenTitle
import app.editor.EditorState
import app.editor.isUnchanged
import app.routine.edit.RoutineEditViewModel
import app.schedule.HabitListViewModel
import app.session.SessionCoordinator
import app.session.SessionDetailsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import life.enerjoy.alarm.schedule.db.RoomChallenge
import life.enerjoy.alarm.schedule.db.RoomHabit
import ui.lazylist.LazyListContent

/**
 * Flow step whose work is picked by [caseIndex]: it turns the incoming value
 * (or array of combined values) into a result and emits it to the collector.
 */
class SuspendInvoker(
    val caseIndex: Int,
    val delegate: Any?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    constructor(coordinator: SessionCoordinator) : this(2, coordinator)

    constructor(transform: suspend (Any?) -> Any?) : this(0, transform)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {
            // Case 0 maps one to one: each incoming value yields exactly one emission, even when
            // the result is null.
            0 -> collector.emit((delegate as suspend (Any?) -> Any?).invoke(value))
            1 -> {
                // Case 1 needs an array of at least four combined values, and a shorter array
                // fails on indexing.
                val args = value as Array<Any?>
                collector.emit(
                    (delegate as ArgLookupFunction).lookup(args[0], args[1], args[2], args[3])
                )
            }
            2 -> {
                // Case 2 receives a Throwable and emits a fresh state instead. That state is built
                // from the coordinator's stored sessions, with its other two fields null.
                val error = value as Throwable
                val state = SessionDetailsState(
                    (delegate as SessionCoordinator).sessionStore.sessions(null),
                    null,
                    null
                )
                error.message
                collector.emit(state)
            }
            3 -> {
                // A true value follows the content reader's flow, and false falls back to
                // ValueFlow(null, 0). emitAll forwards every item until the chosen flow completes.
                val template: Flow<Any?> = if (value as Boolean) {
                    FlowSources.observe(ContentReader(delegate as LazyListContent, 7))
                } else {
                    ValueFlow(null, 0)
                }
                collector.emitAll(template)
            }
            4 -> {
                val rooms = value as Array<RoomChallenge>
                // The array's contents are not read, so each new array only triggers a fresh
                // emission of the view model's current state.
                collector.emit((delegate as ChallengeViewModel).currentState())
            }

            5 -> {
                val viewModel = delegate as RoutineEditViewModel
                val reminderState = viewModel.reminderState
                val unchanged: Boolean
                // A habit that is not being edited counts as unchanged without any comparison.
                if (!viewModel.editingExisting) {
                    unchanged = true
                } else {
                    // The reminder check also passes when both the current and the initial
                    // reminder are disabled, even if their other settings differ. A null
                    // initialReminder fails both alternatives unless the current value equals
                    // null.
                    val habit: RoomHabit = viewModel.habit
                    // True only while every edited value still matches the stored habit.
                    unchanged = viewModel.iconState.value == habit.icon &&
                        viewModel.nameState.value == habit.name &&
                        viewModel.descriptionState.value == habit.description &&
                        viewModel.inputValid.value &&
                        viewModel.goalSettings == viewModel.savedGoalSettings &&
                        ((!reminderState.value.enabled && viewModel.initialReminder?.enabled == false) ||
                            reminderState.value == viewModel.initialReminder) &&
                        viewModel.repeatState.value == habit.repeat &&
                        viewModel.weekdaysState.value == habit.weekdays &&
                        viewModel.colorState.value == habit.color &&
                        viewModel.timeRangeState.value == Pair(habit.startTime, habit.endTime) &&
                        viewModel.scheduleState.value.matches(habit.schedule)
                }
                collector.emit(unchanged)
            }
            6 -> {
                val editor = delegate as EditorState
                // The || skips isUnchanged when there is no original to compare with, and emits
                // true in that case.
                collector.emit(editor.original == null || isUnchanged(editor))
            }

            else -> {
                // Any entry that is null or of the wrong type is replaced by a default. For
                // example, [title, null, 5, list] builds items from (title, false, "", list).
                val args = value as Array<Any?>
                collector.emit(
                    HabitListViewModel.buildItems(
                        args[0] as? ScreenTitle ?: DefaultScreenTitle,
                        args[1] as? Boolean ?: false,
                        args[2] as? String ?: "",
                        args[3] as? List<*> ?: emptyList<Any?>(),
                    )
                )
            }
        }
    }
}
