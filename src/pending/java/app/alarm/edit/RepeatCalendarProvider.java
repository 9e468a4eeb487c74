/*
 * Function0 adapter over an EditRepeatCalendarDialog. Kinds 0 and 2 return e(). Kind 1 and every
 * other value, including 3 and above or negatives, return f().
 */
package app.alarm.edit;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.schedule.edit.EditRepeatCalendarDialog;

public final class RepeatCalendarProvider implements Function0 {
    public final int kind;
    public final EditRepeatCalendarDialog dialog;

    public RepeatCalendarProvider(EditRepeatCalendarDialog calendarDialog, int i) {
        this.kind = i;
        this.dialog = calendarDialog;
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
