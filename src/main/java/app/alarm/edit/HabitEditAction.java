/*
 * Adapts HabitEditDialog callbacks to a one-argument Kotlin function whose behaviour is fixed by
 * the mode given at construction. Mode 0 treats the argument as an Integer and forwards it with
 * the dialog to showEditStep. Any other mode treats it as a Boolean and calls the dialog's e0 only
 * when it is true. Each path returns Unit.INSTANCE.
 */
package app.alarm.edit;

import app.util6.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import life.enerjoy.alarm.schedule.edit.HabitEditDialog;

public final class HabitEditAction implements Function1 {
    /** Editor event: close the edit screen. */
    public static final Object Finish = new Object();
    /** Editor event: edits are pending; ask whether to save them before closing. */
    public static final Object ConfirmExit = new Object();

    /**
     * Selects the branch in invoke: 0 takes the Integer path, and every other value takes the
     * Boolean path.
     */
    public final int mode;
    public final HabitEditDialog dialog;

    public HabitEditAction(HabitEditDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        HabitEditDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                // Unboxing throws ClassCastException if a mode-0 caller passes anything but an
                // Integer, and NullPointerException on null.
                int intValue = ((Integer) obj).intValue();
                int stability = HabitEditDialog.stability;
                life.enerjoy.alarm.schedule.edit.HabitEditHostKt.showEditStep(dialog, intValue);
                return Unit.INSTANCE;

            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int stability2 = HabitEditDialog.stability;
                // A false argument does nothing, so e0 runs only on true.
                if (booleanValue) {
                    dialog.e0();
                }
                return Unit.INSTANCE;

            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                int stability3 = HabitEditDialog.stability;
                if (booleanValue2) {
                    dialog.e0();
                }
                return Unit.INSTANCE;
        }
    }
}
