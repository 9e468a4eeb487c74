/*
 * Compose callback that draws one part of a StreakProDialog, chosen by $id$0: 0 calls FlameIcons,
 * 1 LottieAnimations, 2 FireAnimation, and any other id StreakDigits. Each call gets the captured
 * Modifier2 and the Composer, and each passes updateChangedFlags(1) whatever the constructor was
 * given.
 */
package app.streak;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.Updater;
import app.reflect.CallableBase;
import A0.Modifier2;

public final class StreakContentLambda implements Function2 {
    public final int $id$0;
    public final StreakProDialog this$0;
    public final Modifier2 $state;

    /**
     * The int i is not stored; only the dialog, the modifier and the id from i2 are kept.
     */
    public StreakContentLambda(StreakProDialog streakProDialog, Modifier2 modifier2, int i, int i2) {
        this.$id$0 = i2;
        this.this$0 = streakProDialog;
        this.$state = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id$0) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CallableBase[] delegates = StreakProDialog.propertyDelegates;
                this.this$0.FlameIcons(this.$state, composer, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CallableBase[] delegates2 = StreakProDialog.propertyDelegates;
                this.this$0.LottieAnimations(this.$state, composer2, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                CallableBase[] delegates3 = StreakProDialog.propertyDelegates;
                this.this$0.FireAnimation(this.$state, composer3, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                CallableBase[] delegates4 = StreakProDialog.propertyDelegates;
                this.this$0.StreakDigits(this.$state, composer4, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
