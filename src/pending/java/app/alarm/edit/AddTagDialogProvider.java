/*
 * Function0 adapter that, when invoked, returns the result of one of two calls on the held
 * EditAddTagDialog. The kind value chooses the call: 0 selects e(), and every other value selects
 * f().
 */
package app.alarm.edit;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.schedule.edit.EditAddTagDialog;

public final class AddTagDialogProvider implements Function0 {
    public final EditAddTagDialog dialog;
    public final int kind;

    public AddTagDialogProvider(EditAddTagDialog addTagDialog, int i) {
        this.kind = i;
        this.dialog = addTagDialog;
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
