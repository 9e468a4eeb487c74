/*
 * Suspend block, run with a coroutine scope, that resets a progress value to 0 when the display
 * value is null. create copies the captured state and mode into a new instance bound to the given
 * continuation, and invoke builds that copy and runs invokeSuspend with Unit. Both modes do the
 * same work: mode 0 reads DrinkStatisticsFragment.DEFAULT_INDEX and mode 1 reads
 * TimerStatsFragment.INDEX_DEFAULT, and neither value is used. Every path returns Unit, so the
 * block never suspends.
 */
package app.drink.statistics;

import app.core2.MutableState;
import app.core2.MutableState2;
import app.core2.Progress;
import app.coroutines.CoroutineScope;
import app.util4.AppHelpers;

import coroutine.CoroutineSingletons;
import coroutines.Continuation2;
import focus.TimerStatsFragment;
import suspending.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimateLambda extends SuspendLambda implements Function2 {
    public final int mode;
    public final MutableState2 $displayValue;
    public final Progress $progress;

    public AnimateLambda(MutableState2 mutableState2, Progress progress, Continuation2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.$displayValue = mutableState2;
        this.$progress = progress;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        switch (this.mode) {
            case 0: {
                MutableState2 mutableState2 = this.$displayValue;
                return new AnimateLambda(mutableState2, this.$progress, continuation, 0);
            }
            default: {
                MutableState2 mutableState2 = this.$displayValue;
                return new AnimateLambda(mutableState2, this.$progress, continuation, 1);
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        switch (this.mode) {
            case 0:
                return ((AnimateLambda) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AnimateLambda) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Progress progress = this.$progress;
        MutableState displayValue = this.$displayValue;
        switch (mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                int defaultIndex = DrinkStatisticsFragment.DEFAULT_INDEX;
                // When the display value is null, the progress is set to 0.0. With any non-null
                // value, the progress keeps whatever it held before.
                if (displayValue.getValue() == null) {
                    progress.setFloatValue(0.0f);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Mode 1 applies the same check and reset as mode 0. Only the constant read on the
                // next line differs.
                AppHelpers.throwOnFailure(result);
                int defaultIndex = TimerStatsFragment.INDEX_DEFAULT;
                if (displayValue.getValue() == null) {
                    progress.setFloatValue(0.0f);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
