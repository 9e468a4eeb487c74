/*
 * Compose callback that calls one of two StreakDetailFragment composables again with a captured
 * modifier, StreakRange state and LocalTime: id 0 calls showMilestoneCard and any other id calls
 * showStreakCount. Both pass updateChangedFlags($$default | 1) first and the Composer last.
 */
package app.streak;

import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.Updater;
import A0.Modifier2;

public final class TimeContentLambda implements Function2 {
    public final Modifier2 $modifier;
    public final int $$default;
    public final int $id$0;
    public final LocalTime $time;
    public final StreakRange $timeState;
    public final StreakDetailFragment this$0;

    /**
     * This constructor, which takes StreakRange before LocalTime, always sets id 1 and so leads to
     * showStreakCount.
     */
    public TimeContentLambda(StreakDetailFragment streakDetailFragment, Modifier2 modifier2, StreakRange streakRange, LocalTime localTime, int i) {
        this.$id$0 = 1;
        this.this$0 = streakDetailFragment;
        this.$modifier = modifier2;
        this.$timeState = streakRange;
        this.$time = localTime;
        this.$$default = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id$0) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = StreakDetailFragment.INITIAL_VALUE;
                // Bit 0 of $$default is forced on, for example 2 becomes 3.
                this.this$0.showMilestoneCard(Updater.updateChangedFlags(this.$$default | 1), this.$modifier, this.$timeState, this.$time, composer);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = StreakDetailFragment.INITIAL_VALUE;
                this.this$0.showStreakCount(Updater.updateChangedFlags(this.$$default | 1), this.$modifier, this.$timeState, this.$time, composer2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Taking LocalTime before StreakRange selects id 0 and showMilestoneCard, so swapping the
     * argument order at a call site changes which card is shown.
     */
    public TimeContentLambda(StreakDetailFragment streakDetailFragment, Modifier2 modifier2, LocalTime localTime, StreakRange streakRange, int i) {
        this.$id$0 = 0;
        this.this$0 = streakDetailFragment;
        this.$modifier = modifier2;
        this.$time = localTime;
        this.$timeState = streakRange;
        this.$$default = i;
    }
}
