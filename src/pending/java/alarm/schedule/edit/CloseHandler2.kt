/*
 * Wraps one of two close flows as a no-argument action, and the constructor used decides kind. The
 * owner and callback fields are shared slots: kind 0 stores a check function and a tag in them,
 * and kind 1 stores a dialog and a follow-up action. invoke casts them back according to kind, so
 * kind must always match the constructor that filled them.
 */
package alarm.schedule.edit

import life.enerjoy.alarm.schedule.edit.EditGoalDialog
import routine.HabitTagData

/** Function reference to a screen's handleClose; [kind] selects the screen. */
class CloseHandler2 : kotlin.jvm.internal.o_2, () -> Unit {
    val kind: Int
    val hasCheck: Boolean
    val validator: () -> Any?
    val onFail: () -> Any?
    val owner: Any?
    val callback: Any?

    constructor(
        hasCheck: Boolean,
        validator: () -> Any?,
        onFail: () -> Any?,
        dialog: EditGoalDialog,
        callback: () -> Any?
    ) : super(
        0,
        kotlin.jvm.internal.q_2::class.java,
        "handleClose",
        "Screen\$handleClose(ZLkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;Llife/enerjoy/alarm/schedule/edit/EditGoalDialog;Lkotlin/jvm/functions/Function0;)V",
        0
    ) {
        kind = 1
        this.hasCheck = hasCheck
        this.validator = validator
        this.onFail = onFail
        owner = dialog
        this.callback = callback
    }

    constructor(
        hasCheck: Boolean,
        check: (Any?) -> Any?,
        tag: HabitTagData?,
        validator: () -> Any?,
        onFail: () -> Any?
    ) : super(
        0,
        kotlin.jvm.internal.q_2::class.java,
        "handleClose",
        "EditTagScreen\$handleClose(ZLkotlin/jvm/functions/Function1;Llife/enerjoy/alarm/routine/data/HabitTagData;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;)V",
        0
    ) {
        kind = 0
        this.hasCheck = hasCheck
        owner = check
        callback = tag
        this.validator = validator
        this.onFail = onFail
    }

    override fun invoke() {
        when (kind) {
            // With hasCheck true and check(tag) returning false, validator() runs. In every other
            // case, including hasCheck false, onFail() runs. The check result is cast to Boolean,
            // so a non-Boolean result throws.
            0 -> {
                val check = owner as (Any?) -> Any?
                val tag = callback as HabitTagData?
                if (hasCheck && !(check(tag) as Boolean)) {
                    validator()
                } else {
                    onFail()
                }
            }
            else -> {
                // Without hasCheck the goal is saved at once. With hasCheck, validator() must
                // return true for saveGoalThen to run, and a false result calls onFail() instead.
                val dialog = owner as EditGoalDialog
                val action = callback as () -> Any?
                if (hasCheck) {
                    if (!(validator() as Boolean)) {
                        onFail()
                    } else {
                        EditGoalDialog.saveGoalThen(dialog, action)
                    }
                } else {
                    EditGoalDialog.saveGoalThen(dialog, action)
                }
            }
        }
    }
}
