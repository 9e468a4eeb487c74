/*
 * Function0 adapter over an EditChooseIconDialog. Kind 0 returns the dialog's e() result, and
 * every other kind value returns its f() result.
 */
package app.alarm.edit;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.schedule.edit.EditChooseIconDialog;

public final class IconChooserProvider implements Function0 {
    public final EditChooseIconDialog dialog;
    public final int kind;

    public IconChooserProvider(EditChooseIconDialog iconDialog, int i) {
        this.kind = i;
        this.dialog = iconDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.dialog.e();
            default:
                return this.dialog.f();
        }
    }
}
