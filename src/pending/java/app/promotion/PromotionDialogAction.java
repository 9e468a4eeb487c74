/*
 * A no-argument callback bound to a dialog. Based on its index, invoke either closes the dialog or
 * triggers the dialog's action button, then returns Unit.
 */
package app.promotion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.main.library.promotion.PromotionAppDetailDialog;

public final class PromotionDialogAction implements Function0 {

    /**
     * Indexes 0 and 2 close the dialog; 1 and any other value, such as 3, run
     * onActionButtonClicked.
     */
    public final int index;
    public final PromotionAppDetailDialog dialog;

    public PromotionDialogAction(PromotionAppDetailDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        int actionIndex = index;
        PromotionAppDetailDialog dialog = this.dialog;
        // The local taken from DEFAULT_INDEX in each branch does not change what the branch does.
        switch (actionIndex) {
            case 0:
                int defaultIndex = PromotionAppDetailDialog.DEFAULT_INDEX;
                dialog.closeDialog();
                return Unit.INSTANCE;
            case 1:
                defaultIndex = PromotionAppDetailDialog.DEFAULT_INDEX;
                dialog.onActionButtonClicked();
                return Unit.INSTANCE;
            case 2:
                defaultIndex = PromotionAppDetailDialog.DEFAULT_INDEX;
                dialog.closeDialog();
                return Unit.INSTANCE;
            default:
                defaultIndex = PromotionAppDetailDialog.DEFAULT_INDEX;
                dialog.onActionButtonClicked();
                return Unit.INSTANCE;
        }
    }
}
