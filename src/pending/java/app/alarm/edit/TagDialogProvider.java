/*
 * Function0 adapter over an EditTagDialog. Kind 0 returns the dialog's e() result, and every other
 * kind value returns its f() result.
 */
package app.alarm.edit;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.schedule.edit.EditTagDialog;

public final class TagDialogProvider implements Function0 {
    public final EditTagDialog dialog;
    public final int kind;

    public TagDialogProvider(EditTagDialog tagDialog, int i4) {
        this.kind = i4;
        this.dialog = tagDialog;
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
