/*
 * Snaps a scroll offset to a grid of stepSize when enabledState is true, clearing the flag and
 * launching a TimerCoroutine in the given scope that drives the scroller by the computed distance.
 */
package app.progress2;

import app.core2.Defaults;
import app.core2.MutableState;
import app.core2.MutableState2;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;

import app.dispatch3.AnimatedState;

import app.math.RoundingUtils;

import pomodoro.ui.TimerCoroutine;

public final class AutoSnap implements Defaults {
        public final MutableState2 enabledState;
        public final MutableState offsetState;
        public final float stepSize;
        public final CoroutineScope scope;
        public final AnimatedState scroller;

    public AutoSnap(MutableState2 state, MutableState animatable, float interval, CoroutineScope coroutineScope, AnimatedState smoothScroller) {
        enabledState= state;
        offsetState = animatable;
        stepSize = interval;
        scope = coroutineScope;
        scroller = smoothScroller;
    }
    // Animates the offset by the distance to the nearest multiple of stepSize.
    @Override
    public void snapToNearest() {
        // The flag acts as a one-shot guard: later calls do nothing until some other code sets it
        // back to true.
        if (((Boolean)enabledState.getValue()).booleanValue()) {
            MutableState2 mutableState = enabledState;
            // Cleared before the launch, so a second call during the animation cannot start
            // another snap.
            mutableState.setValue(Boolean.valueOf(false));
            float currentValue = ((Number)offsetState.getValue()).floatValue();
            // Signed distance to the nearest multiple, e.g. stepSize 10 and offset 23 give
            // round(2.3)=2, so 20 - 23 = -3; stepSize must be nonzero, as zero yields an infinite
            // or NaN quotient.
            float snappedValue = (RoundingUtils.roundToInt(currentValue / stepSize) * stepSize) - currentValue;
            TimerCoroutine timerCoroutine = new TimerCoroutine(scroller, snappedValue, null, 1);
            // The coroutine runs asynchronously in scope, so snapToNearest returns before the
            // offset moves.
            CoroutineBuilders.launch(scope, null, null, timerCoroutine, 3);
        }
    }
}
