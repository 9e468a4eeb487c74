/*
 * Callback that dismisses the captured StreakFeedbackFragment and returns Unit; both id branches
 * do the same.
 */
package app.streak;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishAction implements Function0 {
    public final int $id$0;
    public final StreakFeedbackFragment this$0;

    /**
     * Here the id comes second, after the fragment.
     */
    public FinishAction(StreakFeedbackFragment streakFeedbackFragment, int i) {
        this.$id$0 = i;
        this.this$0 = streakFeedbackFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$id$0) {
            case 0:
                int i = StreakFeedbackFragment.DEFAULT_FLAGS;
                this.this$0.dismiss();
                return Unit.INSTANCE;
            default:
                int i2 = StreakFeedbackFragment.DEFAULT_FLAGS;
                this.this$0.dismiss();
                return Unit.INSTANCE;
        }
    }
}
