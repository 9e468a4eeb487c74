/*
 * Callback that launches a coroutine in the captured scope to run StreakRevealAnimation over the
 * captured Animatable and StreakProDialog. It returns Unit at once without waiting for the
 * animation.
 */
package app.streak;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineBuilders;
import anim.core.Animatable;
import app.reflect.CallableBase;

public final class StreakStartAction implements Function0 {
    public final int $id$0;
    public final CoroutineScope $rootCoroutineScope;
    public final StreakProDialog this$0;
    public final Animatable this$0$1;

    /**
     * Fields differ from argument names: the Animatable goes to this$0$1, the dialog to this$0,
     * and the last int is the id.
     */
    public StreakStartAction(CoroutineScope coroutineScope, Animatable animatable, StreakProDialog streakProDialog, int i) {
        this.$id$0 = i;
        this.$rootCoroutineScope = coroutineScope;
        this.this$0$1 = animatable;
        this.this$0 = streakProDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.$id$0) {
            case 0:
                CallableBase[] delegates = StreakProDialog.propertyDelegates;
                // Id 0 builds the animation with variant 1, and every other id with variant 0, so
                // the mapping is inverted.
                CoroutineBuilders.launch(this.$rootCoroutineScope, null, null, new StreakRevealAnimation(this.this$0$1, this.this$0, null, 1), 3);
                return Unit.INSTANCE;
            default:
                CallableBase[] delegates2 = StreakProDialog.propertyDelegates;
                CoroutineBuilders.launch(this.$rootCoroutineScope, null, null, new StreakRevealAnimation(this.this$0$1, this.this$0, null, 0), 3);
                return Unit.INSTANCE;
        }
    }
}
