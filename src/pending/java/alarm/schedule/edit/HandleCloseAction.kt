/*
 * Decides what a close request does in the reminder or time editor. When confirmation is required
 * and the edited value differs from the habit's current one, it calls onUnsavedChanges. Otherwise
 * it commits the edit and closes.
 */
package alarm.schedule.edit

import alarm.schedule.timeedit.EditTimeViewModel
import app.alarm.edit.HabitEditViewModel
import kotlin.jvm.functions.Function0

/**
 * Kind 0 compares and applies the reminder. Any other kind compares the time and delegates to
 * handleSave.
 */
class HandleCloseAction(
    val confirmBeforeClose: Boolean,
    val habitViewModel: HabitEditViewModel,
    val timeViewModel: EditTimeViewModel,
    val onUnsavedChanges: Function0<Unit>,
    val onClose: Function0<Unit>,
    // Selects which of the merged lambda bodies runs.
    val kind: Int,
) : kotlin.jvm.internal.o_2(
    0,
    kotlin.jvm.internal.q_2::class.java,
    "handleClose",
    if (kind == 1) {
        "EditTimeScreen\$handleClose(ZLlife/enerjoy/alarm/schedule/HabitEditViewModel;Llife/enerjoy/alarm/schedule/edit/EditTimeViewModel;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;)V"
    } else {
        "EditReminderScreen\$handleClose(ZLlife/enerjoy/alarm/schedule/HabitEditViewModel;Llife/enerjoy/alarm/schedule/edit/EditTimeViewModel;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;)V"
    },
    0,
), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // With confirmBeforeClose false, no comparison is made: the reminder is applied
                // and onClose runs even when the values differ.
                if (confirmBeforeClose && !habitViewModel.matchesReminder(timeViewModel)) {
                    onUnsavedChanges()
                } else {
                    habitViewModel.applyReminder(timeViewModel)
                    onClose()
                }
            }
            else -> {
                if (confirmBeforeClose && !habitViewModel.matchesTime(timeViewModel)) {
                    onUnsavedChanges()
                } else {
                    // onClose is handed to handleSave here rather than called directly.
                    EditReminderScreenKt.handleSave(habitViewModel, timeViewModel, onClose)
                }
            }
        }
    }
}
