/*
 * Defers one of four two-action composables until a Composer calls it, each receiving the first
 * and second action in the order stored.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.challenge.ChallengeUiKt;
import app.core2.Composer;
import app.core2.Updater;
import app.influencer.InfluencerCodeScreen;
import app.support2.AppUtilsKt;

public final class PairActionFunction2
implements Function2 {
    public final int id;
    public final Function0 firstAction;
    public final Function0 secondAction;

    /**
     * Only n is kept, as the id that chooses the composable.
     */
    public PairActionFunction2(Function0 function0, Function0 function02, int f, int n) {
        this.id = n;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    public final Object invoke(Object object, Object object2) {
        // Id 0 falls out of the switch to ConfirmDialogContent, 1 picks GiveUpConfirmContent, 2
        // picks FeedbackButtons, and any other id, such as 3, uses showConfirmDialog.
        switch (this.id) {
            default: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                // The flag seeds differ by branch: 55 here, 49 for ids 0 and 2, and 1 for id 1;
                // keep each seed with its composable when moving cases.
                int flags = Updater.changedFlags(55);
                ChallengeUiKt.showConfirmDialog(this.firstAction, this.secondAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(49);
                AppUtilsKt.FeedbackButtons(this.firstAction, this.secondAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                InfluencerCodeScreen.GiveUpConfirmContent(this.firstAction, this.secondAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int flags = Updater.changedFlags(49);
        EditScreens.ConfirmDialogContent(this.firstAction, this.secondAction, composer, flags);
        return Unit.INSTANCE;
    }
}
