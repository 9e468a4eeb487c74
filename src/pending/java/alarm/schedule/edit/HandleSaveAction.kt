/*
 * Commits the editor's value to the habit view model. It either applies the reminder itself or
 * delegates to handleSave, passing onSaved along.
 */
package alarm.schedule.edit

import alarm.schedule.timeedit.EditTimeViewModel
import app.alarm.edit.HabitEditViewModel
import kotlin.jvm.functions.Function0

class HandleSaveAction(
    val habitViewModel: HabitEditViewModel,
    val timeViewModel: EditTimeViewModel,
    val onSaved: Function0<Unit>,
    // Selects which of the merged lambda bodies runs.
    val kind: Int,
) : kotlin.jvm.internal.o_2(
    0,
    kotlin.jvm.internal.q_2::class.java,
    "handleSave",
    if (kind == 1) {
        "EditTimeScreen\$handleSave(Llife/enerjoy/alarm/schedule/HabitEditViewModel;Llife/enerjoy/alarm/schedule/edit/EditTimeViewModel;Lkotlin/jvm/functions/Function0;)V"
    } else {
        "EditReminderScreen\$handleSave(Llife/enerjoy/alarm/schedule/HabitEditViewModel;Llife/enerjoy/alarm/schedule/edit/EditTimeViewModel;Lkotlin/jvm/functions/Function0;)V"
    },
    0,
), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The reminder is applied before onSaved runs, so the callback sees the updated
                // habit.
                habitViewModel.applyReminder(timeViewModel)
                onSaved()
            }
            else -> {
                // Other kinds do not call onSaved here; it is passed into handleSave.
                EditReminderScreenKt.handleSave(habitViewModel, timeViewModel, onSaved)
            }
        }
    }
}
