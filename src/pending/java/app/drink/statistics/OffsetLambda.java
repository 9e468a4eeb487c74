/*
 * Suspend block that recomputes an offset from two Progress values and a radius, and writes it to
 * the offset state as a LazyItemScope when the display value is non-null. create builds a copy
 * bound to a new continuation, and invoke runs that copy with Unit. The two modes compute the same
 * offset and differ only in which fragment constant they read. With a null display value the
 * offset state is left unchanged. No path suspends.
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

import units.LazyItemScope;

public final class OffsetLambda extends SuspendLambda implements Function2 {
    public final int mode;
    public final MutableState2 $displayValue;
    /**
     * Divisor of the offset formula, supplied as the constructor's thumbRadius.
     */
    public final float $thumbRadiusFlexingDp;
    /**
     * Both Progress holders are read when the block runs, not at construction, so the offset
     * reflects their current values.
     */
    public final Progress $trackWidth;
    public final Progress $thumbTx;
    public final MutableState2 $offset$delegate;

    public OffsetLambda(MutableState2 displayValue, float thumbRadius, Progress trackWidth, Progress thumbTx, MutableState2 offsetState, Continuation2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.$displayValue = displayValue;
        this.$thumbRadiusFlexingDp = thumbRadius;
        this.$trackWidth = trackWidth;
        this.$thumbTx = thumbTx;
        this.$offset$delegate = offsetState;
    }

    /**
     * The scope value is ignored, and the copy shares all state holders with this instance, so
     * either one writes to the same offset state.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        switch (this.mode) {
            case 0: {
                MutableState2 offsetState = this.$offset$delegate;
                return new OffsetLambda(this.$displayValue, this.$thumbRadiusFlexingDp, this.$trackWidth, this.$thumbTx, offsetState, continuation, 0);
            }
            default: {
                MutableState2 offsetState = this.$offset$delegate;
                return new OffsetLambda(this.$displayValue, this.$thumbRadiusFlexingDp, this.$trackWidth, this.$thumbTx, offsetState, continuation, 1);
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        switch (this.mode) {
            case 0:
                return ((OffsetLambda) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((OffsetLambda) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        MutableState2 offsetState = this.$offset$delegate;
        Progress thumbTx = this.$thumbTx;
        Progress trackWidth = this.$trackWidth;
        float thumbRadius = this.$thumbRadiusFlexingDp;
        MutableState displayValue = this.$displayValue;
        switch (mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                int defaultIndex = DrinkStatisticsFragment.DEFAULT_INDEX;
                // A null display value skips the write completely, so any earlier offset stays in
                // place.
                if (displayValue.getValue() != null) {
                    // Only thumbTx is halved, because division binds before subtraction. Example:
                    // trackWidth 300, thumbTx 40 and radius 10 give (300 - 20) / 10 = 28. A radius
                    // of 0 produces Infinity or NaN in float arithmetic instead of an exception.
                    float offset = (trackWidth.getFloatValue() - thumbTx.getFloatValue() / 2) / thumbRadius;
                    offsetState.setValue(new LazyItemScope(offset));
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                int defaultIndex = TimerStatsFragment.INDEX_DEFAULT;
                if (displayValue.getValue() != null) {
                    // Same formula as mode 0. Mode 1 differs only in reading
                    // TimerStatsFragment.INDEX_DEFAULT above.
                    float offset = (trackWidth.getFloatValue() - thumbTx.getFloatValue() / 2) / thumbRadius;
                    offsetState.setValue(new LazyItemScope(offset));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
