/*
 * Zero-argument callback whose behavior is chosen by $id$0. Id 0 computes a day number from a
 * shared MutableState2 holding a StreakRange and from StreakStore's aim value; every other id
 * writes the captured int into that state.
 */
package app.streak;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core2.MutableState2;

public final class DayNumberProvider implements Function0 {
    public final int $id$0;
    public final MutableState2 this$0$1;
    public final int this$0$2;

    /**
     * The first int is the captured value, and the last one selects the behavior.
     */
    public DayNumberProvider(int i, MutableState2 mutableState2, int i2) {
        this.$id$0 = i2;
        this.this$0$2 = i;
        this.this$0$1 = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.$id$0) {
            case 0:
                int i = StreakDetailFragment.INITIAL_VALUE;
                StreakStore streakStore = StreakStore.INSTANCE;
                // An aim of 0 gives null instead of a number.
                if (streakStore.getAimStreak2() == 0) {
                    return null;
                }
                StreakRange streakRange = (StreakRange) this.this$0$1.getValue();
                // Starts from the range start, or from the captured int when the state holds null,
                // then adds aim - 1: start 10 with aim 7 gives 16, so the span 10 to 16 covers
                // seven days.
                return Integer.valueOf((streakRange != null ? streakRange.getStart() : this.this$0$2) + streakStore.getAimStreak2() + -1);
            case 1:
                // Id 1 and every other id write the same captured int.
                this.this$0$1.setValue(this.this$0$2);
                return Unit.INSTANCE;
            default:
                this.this$0$1.setValue(this.this$0$2);
                return Unit.INSTANCE;
        }
    }
}
