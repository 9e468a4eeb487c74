/*
 * Function0 adapter over an EditReminderDialog. Kinds 0 and 2 return e(). Kind 1 and any other
 * value, including 3 and above or negatives, return f().
 */
package app.alarm.edit;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.schedule.edit.EditReminderDialog;

public final class ReminderTextProvider implements Function0 {
    public final EditReminderDialog dialog;
    public final int kind;

    public ReminderTextProvider(EditReminderDialog reminderDialog, int i) {
        this.kind = i;
        this.dialog = reminderDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.dialog.e();
            case 1:
                return this.dialog.f();
            case 2:
                return this.dialog.e();
            default:
                return this.dialog.f();
        }
    }
}
