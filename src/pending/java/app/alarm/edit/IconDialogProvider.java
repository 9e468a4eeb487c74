/*
 * Function0 acting on an EditChooseIconDialog through its x2.n_2 type, returning Unit in both
 * cases. Kind 0 calls e0() at once. Any other kind posts a q3.j_2 runnable that wraps the dialog
 * to AppContext.mainHandler with a 100L delay.
 */
package app.alarm.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.schedule.edit.EditChooseIconDialog;

import app.context.AppContext;

public final class IconDialogProvider implements Function0 {
    public final EditChooseIconDialog dialog;
    public final int kind;

    public IconDialogProvider(EditChooseIconDialog iconDialog, int i) {
        this.kind = i;
        this.dialog = iconDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        x2.n_2 dialogFragment = this.dialog;
        switch (i) {
            case 0: {
                int index = EditChooseIconDialog.DEFAULT_INDEX;
                dialogFragment.e0();
                return Unit.INSTANCE;
            }
            default: {
                int index = EditChooseIconDialog.DEFAULT_INDEX;
                // Because the runnable is posted rather than run inline, its work happens after
                // invoke has already returned.
                AppContext.mainHandler.postDelayed(new q3.j_2(dialogFragment, 12), 100L);
                return Unit.INSTANCE;
            }
        }
    }
}
